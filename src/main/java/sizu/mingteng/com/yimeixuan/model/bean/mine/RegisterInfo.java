/*
 * Holds a response carrying only an int status and a message, with no payload.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

/**
 * 注册接口 /api/reg 的返回
 */
public class RegisterInfo {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
