package sizu.mingteng.com.yimeixuan.model.bean.wandian;

/**
 * Answer with code and message only.
 */
public class SimpleResultBean {

    private String message;
    private int code;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }
}
