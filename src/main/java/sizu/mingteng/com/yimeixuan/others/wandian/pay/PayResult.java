/*
 * Copies three entries of the payment result map into fields. A null map leaves all three fields
 * null. toString joins them for logging.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.pay;

import java.util.Map;

/**
 * The answer of the Alipay SDK's PayTask.payV2: resultStatus "9000" is paid, "8000" pending,
 * "6001" cancelled, anything else failed.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    /**
     * Missing keys simply leave the matching field null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // For example, status 9000 with memo m and result r gives
        // "resultStatus={9000};memo={m};result={r}".
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
