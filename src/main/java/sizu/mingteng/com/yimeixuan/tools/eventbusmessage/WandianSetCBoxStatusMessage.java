/*
 * Event value holding one list position, set at construction and read through getPosition.
 */
package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

public class WandianSetCBoxStatusMessage {
    private int position;

    public int getPosition() {
        return position;
    }

    public WandianSetCBoxStatusMessage(int position) {
        this.position = position;
    }
}
