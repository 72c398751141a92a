// Alipay SDK, plain stand-in of the Alipay payment service (not rebuilt). The served
// com.alipay.sdk:alipaysdk-android (15.8.40) loads and answers at once offline under Robolectric, but only ever
// with resultStatus 5000 ("重复请求"), and leaves a test no way to see an order paid; so this stand-in answers
// every order unpaid, as a user who backs out of the Alipay page (6001), unless a test's own call to
// setNextResultStatus sets the answer to the next order alone (9000: paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String sNextResultStatus;

    public PayTask(Activity activity) {
    }

    /** For tests: the resultStatus of the next order (e.g. "9000" for paid). */
    public static synchronized void setNextResultStatus(String resultStatus) {
        sNextResultStatus = resultStatus;
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = sNextResultStatus != null ? sNextResultStatus : "6001";
            sNextResultStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "9000".equals(status) ? "" : "用户中途取消");
        return result;
    }
}
