/*
 * Stores one position given to the constructor and returns it through getPosition.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

public class WandianSetCBoxStatusMessage {
    private int position;

    public int getPosition() {
        return position;
    }

    public WandianSetCBoxStatusMessage(int position) {
        this.position = position;
    }
}
