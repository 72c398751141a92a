/*
 * Holds a reply whose data is a list of order ids. The class and DataBean implement Serializable,
 * and data is declared as ArrayList, a serializable type, so the whole reply can go through Java
 * serialization.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Orders made, one a shop.
 */
public class OrderResultBean implements Serializable {
    private int code;
    private String message;
    private ArrayList<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int orderId;

        public int getOrderId() {
            return orderId;
        }
    }
}
