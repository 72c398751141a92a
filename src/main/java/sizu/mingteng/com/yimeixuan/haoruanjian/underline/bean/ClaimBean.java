/*
 * Holds only the status code and message of the reply to a shop claim request; no data comes with
 * it.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean;

/**
 * 认领店铺 /api/coordinateRecord/claimApply 的返回
 */
public class ClaimBean {

    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
