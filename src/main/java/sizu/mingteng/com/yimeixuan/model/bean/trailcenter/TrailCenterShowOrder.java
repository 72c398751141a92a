/*
 * A reply with just code and message and no data part; they read 0 and null when absent.
 */
package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

/**
 * 试用中心：晒单的结果
 */
public class TrailCenterShowOrder {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
