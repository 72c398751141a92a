/*
 * Handles a tap on one share-board item by sending the content captured at construction to the
 * chosen platform through the Share helpers. Sina is handled differently: if the user hasn't
 * authorized Sina yet, the tap only starts OAuth with an AuthListener and shares nothing, so a
 * second tap is needed after authorization. An authorized Sina share sends only the content and
 * target URL, without title or image. The other five platforms pick the image or no-image overload
 * of Share.share by whether the image URL is null.
 */
package sizu.mingteng.com.yimeixuan.tools.share;

import android.app.Activity;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

class BoardListener implements ShareBoardlistener {

    private Activity mActivity;
    private Action mShareAction;

    private String mTitle;
    private String mContent;
    /**
     * Null means share without an image; only null is tested, not an empty string.
     */
    private String mImageUrl;
    private String mTargetUrl;

    BoardListener(Activity activity, Action shareAction, String title, String content, String imageUrl, String targetUrl) {
        mActivity = activity;
        mShareAction = shareAction;

        mTitle = title;
        mContent = content;
        mImageUrl = imageUrl;
        mTargetUrl = targetUrl;
    }

    @Override
    public void onclick(SnsPlatform platform, SHARE_MEDIA share_media) {
        UMShareAPI umShareAPI = UMShareAPI.get(mActivity);
        // A platform outside these six cases does nothing on tap.
        switch (share_media) {

            //新浪
            case SINA:
                // Authorization is checked afresh on every tap, so nothing about it is cached
                // here.
                if (!umShareAPI.isAuthorize(mActivity, SHARE_MEDIA.SINA)) {
                    umShareAPI.doOauthVerify(mActivity, SHARE_MEDIA.SINA, new AuthListener(mActivity));
                } else {
                    // The title and image URL are not passed for Sina, even when they are set.
                    Share.share(mShareAction, SHARE_MEDIA.SINA, mActivity, mContent, mTargetUrl);
                }
                break;

            //QQ
            case QQ:
                // In the image branch, Share wraps the URL in a UMImage created with this
                // activity.
                if (mImageUrl == null)
                    Share.share(mShareAction, SHARE_MEDIA.QQ, mActivity, mTitle, mContent, mTargetUrl);
                else
                    Share.share(mShareAction, SHARE_MEDIA.QQ, mActivity, mTitle, mContent, mImageUrl, mTargetUrl);
                break;

            //空间
            case QZONE:
                if (mImageUrl == null)
                    Share.share(mShareAction, SHARE_MEDIA.QZONE, mActivity, mTitle, mContent, mTargetUrl);
                else
                    Share.share(mShareAction, SHARE_MEDIA.QZONE, mActivity, mTitle, mContent, mImageUrl, mTargetUrl);
                break;

            //微信
            case WEIXIN:
                if (mImageUrl == null)
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN, mActivity, mTitle, mContent, mTargetUrl);
                else
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN, mActivity, mTitle, mContent, mImageUrl, mTargetUrl);
                break;

            //朋友圈
            case WEIXIN_CIRCLE:
                if (mImageUrl == null)
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN_CIRCLE, mActivity, mTitle, mContent, mTargetUrl);
                else
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN_CIRCLE, mActivity, mTitle, mContent, mImageUrl, mTargetUrl);
                break;

            //收藏
            case WEIXIN_FAVORITE:
                if (mImageUrl == null)
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN_FAVORITE, mActivity, mTitle, mContent, mTargetUrl);
                else
                    Share.share(mShareAction, SHARE_MEDIA.WEIXIN_FAVORITE, mActivity, mTitle, mContent, mImageUrl, mTargetUrl);
                break;
        }
    }
}
