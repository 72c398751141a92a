package sizu.mingteng.com.yimeixuan.main.news.bean;

/**
 * Answer of a comment or reply request: data is the id of the new comment.
 */
public class PLBean {

    private String message;
    private int code;
    private int data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
