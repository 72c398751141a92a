/*
 * Carries a banner flag and an image index, both fixed in the constructor. The index is stored
 * whatever the flag says, so readers decide when to use it.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

public class WandianEditImageMessage {
    /**
     * 是否进行banner编辑
     */
    private boolean isBanner;

    /**
     * 如果不是，需要修改的是第几张
     */
    private int index;

    public WandianEditImageMessage(boolean isBanner, int index) {
        this.isBanner = isBanner;
        this.index = index;
    }

    public boolean isBanner() {
        return isBanner;
    }

    public int getIndex() {
        return index;
    }
}
