/*
 * Reads the reply to placing an offline exchange order. Beside the status envelope, DataBean holds
 * only the id of the new order.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean;

/**
 * 线下兑换下单 /api/coordinateRecord/createOrder 的返回：新订单的 id
 */
public class NewOrderBean {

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
        /**
         * An int that stays at Java's default of 0 if it is never set.
         */
        private int orderId;

        public int getOrderId() {
            return orderId;
        }
    }
}
