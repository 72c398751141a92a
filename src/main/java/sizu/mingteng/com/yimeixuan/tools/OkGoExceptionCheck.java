package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 网络请求失败（OkGo 的 onError）时，按异常告诉用户出了什么错。
 */
public class OkGoExceptionCheck {

    /** 用 Toast 提示 */
    public static void checkExceptionShowToast(Context context, Exception e) {
        if (context != null) {
            Toast.makeText(context, getMessage(e), Toast.LENGTH_SHORT).show();
        }
    }

    /** 支付时用对话框提示 */
    public static void checkPayExceptionShowSweetDialog(Context context, Exception e) {
        FengSweetDialog.showError(context, getMessage(e));
    }

    static String getMessage(Exception e) {
        if (e == null) {
            return "网络异常";
        }
        // 服务器返回的不是 2xx
        if (HttpUrl.HOST_DATA_EXCEPTION.equals(e.toString())) {
            return "服务器数据异常！";
        }
        if (e instanceof SocketTimeoutException) {
            return "网络连接超时，请稍后再试";
        }
        if (e instanceof UnknownHostException || e instanceof ConnectException) {
            return "网络连接失败，请检查网络";
        }
        return "网络异常";
    }
}
