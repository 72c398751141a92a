/*
 * Shared constants: a WeChat app id, picture view modes, and the Handler message code and Bundle
 * keys that the comment layouts use to ask their host to show a reply box.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.tool;

public class Constants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";//微信APP_ID

    /**
     * RecycleView单条说说布局类型
     */
    public static final int TYPE_BROWSE = 1;//设置图片状态为浏览模式
    public static final int TYPE_BROWSE_AND_SELECTED = 2;//设置图片状态为可以选择

    public static final int HANDLER_FLAG_SHOW_EDITTEXT = 1001;
    public static final String BUNDLE_KEY_SEND_ID = "COMMENTS_ID";
    public static final String BUNDLE_KEY_SHUOSHUO_POS = "SHUOSHUO_POS";
    public static final String BUNDLE_KEY_TO_USER = "TO_USER";
}
