/*
 * Read-only result of that request: a text message and a numeric code, each with a getter only.
 */
package sizu.mingteng.com.yimeixuan.wxapi;

/**
 * Answer of the bind-WeChat request.
 */
public class BoundWxBean {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
