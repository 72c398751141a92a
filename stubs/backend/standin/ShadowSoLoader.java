// Host setting (not a stand-in of the backend): Robolectric runs no native libraries and gives the app no
// native library folder, so SoLoader.init (called by Fresco.initialize) is shadowed to SoLoader's own test
// mode, in which loading a library does nothing. Named in robolectric.properties.
package standin;

import android.content.Context;

import com.facebook.soloader.SoLoader;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(SoLoader.class)
public class ShadowSoLoader {

    @Implementation
    protected static void init(Context context, int flags) {
        SoLoader.setInTestMode();
    }
}
