/*
 * Event value holding one boolean fixed at construction and exposed through isBanner.
 */
package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

public class WandianBannerPhotoMessage {
    private boolean isBanner;

    public boolean isBanner() {
        return isBanner;
    }

    public WandianBannerPhotoMessage(boolean isBanner) {
        this.isBanner = isBanner;
    }
}
