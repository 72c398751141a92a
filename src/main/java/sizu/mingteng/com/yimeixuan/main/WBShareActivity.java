package sizu.mingteng.com.yimeixuan.main;

import com.umeng.socialize.media.WBShareCallBackActivity;

/**
 *  关于新浪微博分享的回调
 *
 */
public class WBShareActivity extends WBShareCallBackActivity {
}
