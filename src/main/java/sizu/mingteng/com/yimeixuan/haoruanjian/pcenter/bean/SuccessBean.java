/*
 * Holds only a result code and a message, each read through a getter with no setter.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean;

/**
 * 只带结果码和提示的返回（换背景图、兑奖等）
 */
public class SuccessBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
