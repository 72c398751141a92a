/*
 * Holds a price list response: code, message and a list of Data tiers, each with number, price and
 * pnId as ints that default to 0 when absent. There are no setters.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

public class GroupPurchasePrice {

    private int code;
    private String message;
    private List<Data> data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    public static class Data {

        private int number;
        private int price;
        private int pnId;

        public int getNumber() {
            return number;
        }

        public int getPrice() {
            return price;
        }

        public int getPnId() {
            return pnId;
        }
    }
}
