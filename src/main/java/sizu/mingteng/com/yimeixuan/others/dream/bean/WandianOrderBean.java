/*
 * Wraps a reply as code, message and data. getData() may be null, so check it before reading
 * getOrderId(), whose int defaults to 0.
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

/**
 * 下单结果：data.orderId 是新订单的 id
 */
public class WandianOrderBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int orderId;

        public int getOrderId() {
            return orderId;
        }
    }
}
