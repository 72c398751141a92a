package sizu.mingteng.com.yimeixuan.others.msg.activity;

/**
 * Answer of the mark-all-read and similar one-shot requests.
 */
public class WholeReadInfo {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
