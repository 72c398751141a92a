// GalleryFinal (image picker), working replacement: how the picker shows a thumbnail; the app hands one in
// through CoreConfig (with Glide, Fresco, ... as it likes).
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

public interface ImageLoader {

    void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height);

    void clearMemoryCache();
}
