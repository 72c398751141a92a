/*
 * Wraps a single int count as data, next to the status code and message; a missing count reads as
 * 0.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

/**
 * 微推新消息数（/api/social/indexMessageCount）
 */
public class TwitterNewMessageBean {
    private int code;
    private String message;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
