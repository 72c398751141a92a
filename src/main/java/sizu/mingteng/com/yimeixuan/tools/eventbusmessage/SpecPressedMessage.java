/*
 * Event value carrying a spec id and an optional list position, both fixed at construction.
 */
package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

public class SpecPressedMessage {
    private int specId;
    private int position;

    public SpecPressedMessage(int specId, int position) {
        this.position = position;
        this.specId = specId;
    }

    public int getPosition() {
        return position;
    }

    public SpecPressedMessage(int specId) {

        // Position stays 0 when only a spec id is given.
        this.specId = specId;
    }

    public int getSpecId() {
        return specId;
    }
}
