/*
 * A ProgressDialog preset with a fixed loading message. The user cannot cancel it with back or an
 * outside tap.
 */
package sizu.mingteng.com.yimeixuan.view;

import android.app.ProgressDialog;
import android.content.Context;

public class SimpleProgressDialog extends ProgressDialog {
    public SimpleProgressDialog(Context context) {
        super(context);
        setMessage("正在努力加载数据");
        setCancelable(false);
    }
}
