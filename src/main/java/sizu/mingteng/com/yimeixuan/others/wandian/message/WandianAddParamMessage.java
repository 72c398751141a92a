/*
 * Holds a single position, set once at construction and returned by getPosition.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

public class WandianAddParamMessage {
    private int position;

    public int getPosition() {
        return position;
    }

    public WandianAddParamMessage(int position) {
        this.position=position;
    }
}
