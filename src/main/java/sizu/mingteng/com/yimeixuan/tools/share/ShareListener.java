/*
 * Share result callback that shows a toast for success, failure or cancellation. Share creates a
 * new one for every share, and the package-private constructor limits its creation to this
 * package.
 */
package sizu.mingteng.com.yimeixuan.tools.share;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import sizu.mingteng.com.yimeixuan.tools.LogUtils;

public class ShareListener implements UMShareListener {

    private Activity mActivity;

    ShareListener(Activity activity) {
        mActivity = activity;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        Toast.makeText(mActivity, "分享成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
        Toast.makeText(mActivity, "分享失败", Toast.LENGTH_SHORT).show();
        // Errors are also logged with the throwable's string form; the toast carries no detail, so
        // the log is the only record of the cause.
        LogUtils.e("分享Error：" + throwable.toString());
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        Toast.makeText(mActivity, "取消分享", Toast.LENGTH_SHORT).show();
    }
}
