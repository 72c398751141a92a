/*
 * Carries a color id and an optional position, both fixed at construction and read through
 * getters.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

public class ColorPressedMessage {
    private int colorId;

    public int getPosition() {
        return position;
    }

    private int position;

    public ColorPressedMessage(int colorId,int position) {
        this.colorId = colorId;
        this.position=position;
    }

    /**
     * Leaves position at its default 0, so getPosition cannot tell this case apart from an
     * explicit position 0.
     */
    public ColorPressedMessage(int colorId) {
        this.colorId = colorId;
    }

    public int getColorId() {
        return colorId;
    }
}
