/*
 * Holds one banner flag, fixed at construction and read back through isBanner.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

public class WandianBannerPhotoMessage {
    private boolean isBanner;

    public boolean isBanner() {
        return isBanner;
    }

    public WandianBannerPhotoMessage(boolean isBanner) {

        this.isBanner = isBanner;
    }
}
