// Host setting (not a stand-in of the backend): Robolectric's own shadow answers "is this a numeric address"
// by looking the name up, so with the stand-in's hosts file every host name counts as an IP address. The OSS
// SDK then sends an upload for a custom endpoint host as if to an IP, with no Host header, and fails. Here, as
// on a device, only an IPv4 or IPv6 literal is numeric. Named in robolectric.properties.
package standin;

import android.net.InetAddresses;

import java.net.InetAddress;
import java.net.UnknownHostException;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(InetAddresses.class)
public class ShadowInetAddresses {

    @Implementation
    protected static boolean isNumericAddress(String address) {
        if (!address.matches("\\d{1,3}(\\.\\d{1,3}){3}|[0-9a-fA-F.]*:[0-9a-fA-F:.]*")) return false;
        try {
            InetAddress.getByName(address);
            return true;
        } catch (UnknownHostException e) {
            return false;
        }
    }
}
