/*
 * Holds a response's status code, message and a list of order counts. These values are only read
 * through getters here; nothing in this class sets them.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.bena;

import java.util.List;

/**
 * Number of orders in each status.
 */
public class OrderCountBean {
    private int code;
    private String message;
    private List<Integer> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<Integer> getData() {
        return data;
    }
}
