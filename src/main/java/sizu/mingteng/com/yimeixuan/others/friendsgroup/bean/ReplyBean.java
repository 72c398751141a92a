/*
 * Wraps a reply as message, data and code. Check getData() for null before reading
 * getCommentsId(), whose int reads 0 if never filled.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.bean;

/**
 * 发表评论或回复的结果，data 带新评论的 id
 */
public class ReplyBean {

    private String message;
    private DataBean data;
    private int code;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private int commentsId;

        public int getCommentsId() {
            return commentsId;
        }
    }
}
