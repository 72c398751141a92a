package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class CallPhone {

    /** 打开拨号界面，号码已填好 */
    public static void call(Context context, String phone) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
