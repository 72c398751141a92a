/*
 * Reads back only a status code and a message; code is 0 if the JSON lacks it.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

/**
 * 确认收货的应答。
 */
public class ShuoHouBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
