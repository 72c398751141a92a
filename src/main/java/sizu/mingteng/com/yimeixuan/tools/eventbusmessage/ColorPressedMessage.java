/*
 * Event value carrying a color id and, optionally, a list position; both are set only in the
 * constructors.
 */
package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

public class ColorPressedMessage {
    private int colorId;
    private int position;

    public int getPosition() {
        return position;
    }

    /**
     * @param colorId  颜色
     */
    public ColorPressedMessage(int colorId, int position) {
        this.colorId = colorId;
        this.position = position;
    }

    /**
     * @param colorId 颜色
     */
    public ColorPressedMessage(int colorId) {

        // Position stays 0 here, so a receiver cannot tell it apart from a real first position.
        this.colorId = colorId;
    }

    public int getColorId() {
        return colorId;
    }
}
