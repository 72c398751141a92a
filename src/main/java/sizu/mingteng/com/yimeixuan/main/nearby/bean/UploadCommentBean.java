package sizu.mingteng.com.yimeixuan.main.nearby.bean;

/**
 * Answer of a comment, report or trial-report upload.
 */
public class UploadCommentBean {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
