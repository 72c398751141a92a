/*
 * Three overloads that configure the given ShareAction with a platform, a fresh ShareListener
 * callback and content, then start the share. They differ only in whether a title and an image are
 * attached, and BoardListener chooses among them by platform and by whether an image URL is null.
 */
package sizu.mingteng.com.yimeixuan.tools.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class Share {

    /**
     * Full variant: the image URL becomes a UMImage; BoardListener uses it when an image URL is
     * given.
     */
    public static void share(ShareAction shareAction, SHARE_MEDIA share_media, Activity activity, String title, String content, String imageUrl, String targetUrl) {
        shareAction
                .setPlatform(share_media)
                .setCallback(new ShareListener(activity))
                .withTitle(title)
                .withText(content)
                .withMedia(new UMImage(activity, imageUrl))
                .withTargetUrl(targetUrl)
                .share();
    }

    /**
     * Text and link only, with no title or media; BoardListener uses this one for an authorized
     * Sina share.
     */
    public static void share(ShareAction shareAction, SHARE_MEDIA share_media, Activity activity, String content, String targetUrl) {
        shareAction
                .setPlatform(share_media)
                .setCallback(new ShareListener(activity))
                .withText(content)
                .withTargetUrl(targetUrl)
                .share();
    }

    /**
     * Title, text and link without media, for non-Sina platforms when the image URL is null.
     */
    public static void share(ShareAction shareAction, SHARE_MEDIA share_media, Activity activity, String title, String content, String targetUrl) {
        shareAction
                .setPlatform(share_media)
                .setCallback(new ShareListener(activity))
                .withTitle(title)
                .withText(content)
                .withTargetUrl(targetUrl)
                .share();
    }
}
