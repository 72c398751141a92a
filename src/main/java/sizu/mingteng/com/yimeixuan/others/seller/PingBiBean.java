package sizu.mingteng.com.yimeixuan.others.seller;

/**
 * Answer of a block (屏蔽), report or delete request.
 */
public class PingBiBean {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
