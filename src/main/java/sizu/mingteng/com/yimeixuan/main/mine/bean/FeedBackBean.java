/*
 * Carries only code and message, and neither has a setter.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

/**
 * 意见反馈的应答。
 */
public class FeedBackBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
