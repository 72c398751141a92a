/*
 * Holds a server reply made of a message, a status code and a data field that is a single integer.
 */
package sizu.mingteng.com.yimeixuan.model.bean.msg;

public class NotReadSystemMsgBean {

    private String message;
    private int data;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }

    public int getCode() {
        return code;
    }


}
