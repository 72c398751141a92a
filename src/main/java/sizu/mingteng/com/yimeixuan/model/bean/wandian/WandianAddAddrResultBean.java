package sizu.mingteng.com.yimeixuan.model.bean.wandian;

/**
 * Answer to adding an address: the new address id.
 */
public class WandianAddAddrResultBean {
    private int code;
    private String message;
    private int data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getData() {
        return data;
    }
}
