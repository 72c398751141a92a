/*
 * Carries only the status code and message of the reply to publishing a post, with no data
 * payload.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

/**
 * 发布动态的回复（/api/social/addTopic）
 */
public class UpLoadTwitterInfo {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
