/*
 * Share action preset to show Sina, QQ, Qzone, WeChat, WeChat Moments and WeChat Favorites on its
 * board. setData attaches a BoardListener holding the content, and that listener handles the tap
 * on a board item.
 */
package sizu.mingteng.com.yimeixuan.tools.share;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class Action extends ShareAction {

    private Activity mActivity;

    public Action(Activity activity) {
        super(activity);
        // Kept so setData can hand the activity to BoardListener for authorization, sharing and
        // toasts.
        mActivity = activity;
        setDisplayList(SHARE_MEDIA.SINA, SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN_FAVORITE);
    }

    /**
     *
     * @param title 标题（新浪无标题）
     * @param content 内容
     * @param imageUrl 网络图片url (为空则不含图片)
     * @param targetUrl 跳转url
     */
    public void setData(String title, String content, String imageUrl, String targetUrl) {
        // Each call builds a new listener that carries this call's content.
        BoardListener boardListener = new BoardListener(mActivity, this, title, content, imageUrl, targetUrl);
        setShareboardclickCallback(boardListener);
    }
}
