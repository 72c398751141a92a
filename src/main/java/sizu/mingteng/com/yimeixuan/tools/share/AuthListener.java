/*
 * Authorization callback that only reports the outcome to the user with a short toast for success,
 * failure or cancellation; it starts no share after authorization succeeds.
 */
package sizu.mingteng.com.yimeixuan.tools.share;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class AuthListener implements UMAuthListener {

    private Activity mActivity;

    public AuthListener(Activity activity) {
        mActivity = activity;
    }

    /**
     * The returned map and status code are ignored; only the toast reports success.
     */
    @Override
    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
        Toast.makeText(mActivity, "授权成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
        // The throwable is not logged here, unlike in ShareListener.onError.
        Toast.makeText(mActivity, "授权失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media, int i) {
        Toast.makeText(mActivity, "取消授权", Toast.LENGTH_SHORT).show();
    }
}
