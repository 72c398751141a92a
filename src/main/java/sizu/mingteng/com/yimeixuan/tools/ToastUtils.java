/*
 * Shows a message as a short-duration toast in the given context.
 */
package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    /** 短时间显示一条提示 */
    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
