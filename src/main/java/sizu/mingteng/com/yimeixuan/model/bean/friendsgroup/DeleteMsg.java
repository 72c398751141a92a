/*
 * Read-only code and message pair; code stays 0 and message null until filled.
 */
package sizu.mingteng.com.yimeixuan.model.bean.friendsgroup;

/**
 * 朋友圈：删除看看的结果
 */
public class DeleteMsg {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
