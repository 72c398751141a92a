/*
 * Holds a result code, a message and one string payload, each read through a getter; the class has
 * no setters.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.bean;

/**
 * 修改头像 /api/changeHeadImg 的返回：data 是新头像的路径
 */
public class ChangeHeadImg {

    private int code;
    private String message;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
