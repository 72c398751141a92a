/*
 * A reply with only code and message, which read 0 and null when the reply omits them.
 */
package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

/**
 * 试用中心：申请试用的结果
 */
public class TrailCenterOrder {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
