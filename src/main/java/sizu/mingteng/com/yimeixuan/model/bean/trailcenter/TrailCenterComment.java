/*
 * Holds only the code and message returned for a comment request; there is no data part to read.
 */
package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

/**
 * 试用中心：晒单评论的结果
 */
public class TrailCenterComment {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
