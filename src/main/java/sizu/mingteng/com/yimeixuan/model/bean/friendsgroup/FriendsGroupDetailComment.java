/*
 * Read-only code and message; if nothing fills them, getCode returns 0 and getMessage returns
 * null.
 */
package sizu.mingteng.com.yimeixuan.model.bean.friendsgroup;

/**
 * 朋友圈：朋友圈评论的结果
 */
public class FriendsGroupDetailComment {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
