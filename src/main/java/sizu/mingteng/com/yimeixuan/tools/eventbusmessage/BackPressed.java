/*
 * Marker event with no state; getInfo returns true for every instance.
 */
package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

public class BackPressed {
    public boolean getInfo() {
        return true;
    }
}
