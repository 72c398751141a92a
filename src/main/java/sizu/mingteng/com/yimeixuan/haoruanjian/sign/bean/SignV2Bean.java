/*
 * Holds only a result code and a message for the sign action, read through getters.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean;

/**
 * 每日签到 /api/sign/sign/v2 的返回
 */
public class SignV2Bean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
