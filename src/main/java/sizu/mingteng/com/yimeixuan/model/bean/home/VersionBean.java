package sizu.mingteng.com.yimeixuan.model.bean.home;

/**
 * Answer of the version check: data is the latest version code, message the download address.
 */
public class VersionBean {

    private String message;
    private int code;
    private int data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public int getData() {
        return data;
    }
}
