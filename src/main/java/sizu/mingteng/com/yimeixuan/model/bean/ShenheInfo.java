/*
 * Holds only a code and a message. Neither is set in this class, so if nothing fills them they
 * stay 0 and null.
 */
package sizu.mingteng.com.yimeixuan.model.bean;

/**
 * /api/systemMessage/examine 的回答：审核（通过 / 不通过）的结果
 */
public class ShenheInfo {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
