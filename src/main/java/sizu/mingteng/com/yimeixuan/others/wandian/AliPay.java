/*
 * Runs an Alipay payment and routes its outcome to a Handler. Callers may register a handler with
 * setAliPay first; otherwise a main-thread handler shows a short toast. The result map travels
 * from the worker thread to that handler as msg.obj, with what set to SDK_PAY_FLAG.
 */
package sizu.mingteng.com.yimeixuan.others.wandian;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import sizu.mingteng.com.yimeixuan.others.wandian.pay.PayResult;

/**
 * 支付宝支付：用服务器签好的订单串调起支付宝。PayTask 会一直等到支付结束，所以在子线程里调用，
 * 结果（PayTask 返回的 Map，在 msg.obj 里）发回主线程。
 */
public class AliPay {

    private static final int SDK_PAY_FLAG = 1;
    private static Handler sHandler;

    /** 下一笔支付的结果交给 handler 处理，只用一次；不设时只提示支付结果 */
    public static void setAliPay(Handler handler) {
        sHandler = handler;
    }

    public static void aliPay(final Activity activity, final String orderInfo) {
        // The registered handler is read and the static field cleared at once, so it serves only
        // this payment. The next aliPay without setAliPay falls back to the toast.
        final Handler handler = sHandler != null ? sHandler : new ResultToastHandler(activity);
        sHandler = null;
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the user finishes in the Alipay screen, so it must stay off
                // the main thread. Passing true asks the SDK to show its loading indicator.
                Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        }).start();
    }

    /** 9000 支付成功，6001 取消支付，其他都是支付失败 */
    private static class ResultToastHandler extends Handler {
        private final Context context;

        ResultToastHandler(Context context) {
            // Bound to the main looper so the toast runs on the UI thread even though the message
            // comes from the worker thread. Keeping the application context avoids holding the
            // activity.
            super(Looper.getMainLooper());
            this.context = context.getApplicationContext();
        }

        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            String resultStatus = new PayResult((Map<String, String>) msg.obj).getResultStatus();
            String text;
            if ("9000".equals(resultStatus)) {
                text = "支付成功";
            } else if ("6001".equals(resultStatus)) {
                text = "取消支付";
            } else {
                text = "支付失败";
            }
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
        }
    }
}
