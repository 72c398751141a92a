package sizu.mingteng.com.yimeixuan.tools;

import android.util.Log;

/**
 * 日志，统一用一个 tag。
 */
public class LogUtils {

    private static final String TAG = "yimeixuan";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
