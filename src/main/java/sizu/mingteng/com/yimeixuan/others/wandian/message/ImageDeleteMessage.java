/*
 * Pairs a banner flag with a position. Both are set once in the constructor and read through
 * getters; there are no setters.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

public class ImageDeleteMessage {
    /**
     * 是否为banner：true是 false否
     */
    private boolean isBanner;

    private int position;

    public boolean isBanner() {
        return isBanner;
    }

    public int getPosition() {
        return position;
    }

    public ImageDeleteMessage(boolean isBanner, int position) {
        this.isBanner = isBanner;
        this.position = position;
    }
}
