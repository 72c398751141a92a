package sizu.mingteng.com.yimeixuan.model.bean;

/**
 * Answer to cancelling or deleting an order.
 */
public class DeleteOrderBean {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
