package sizu.mingteng.com.yimeixuan.model.bean.wandian;

/**
 * Answer whose data is a single id.
 */
public class IntDataResultBean {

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
