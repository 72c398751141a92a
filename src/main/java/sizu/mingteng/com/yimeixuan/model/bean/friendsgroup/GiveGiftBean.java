/*
 * Same shape as the other code-and-message answers: two read-only fields that default to 0 and
 * null.
 */
package sizu.mingteng.com.yimeixuan.model.bean.friendsgroup;

/**
 * 朋友圈：赠送礼物的结果
 */
public class GiveGiftBean {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
