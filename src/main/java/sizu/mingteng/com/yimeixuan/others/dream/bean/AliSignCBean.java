/*
 * Holds only code and message, with no data, and nothing here reads or checks code.
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

/**
 * 验证码支付的结果
 */
public class AliSignCBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
