/*
 * Holds a code, a message and a data string. message has no getter, so only code and data are
 * readable.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

/**
 * 支付宝签名的返回：data 是交给 AliPay 的已签名订单串
 */
public class AlSign {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
