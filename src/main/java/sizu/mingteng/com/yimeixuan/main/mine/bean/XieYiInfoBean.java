package sizu.mingteng.com.yimeixuan.main.mine.bean;

/**
 * Answer of an agreement or rules request: data is the text.
 */
public class XieYiInfoBean {

    private String message;
    private int code;
    private String data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
