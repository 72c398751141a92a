/*
 * Read-only result of a follow request: a status code, a message, and the follow state in data.
 * There are no setters, so the fields are filled only by parsing.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

/**
 * 关注/取消关注的回复：data 为操作后是否已关注（/api/social/follow）
 */
public class FollowBean {
    private int code;
    private String message;
    private boolean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isData() {
        return data;
    }
}
