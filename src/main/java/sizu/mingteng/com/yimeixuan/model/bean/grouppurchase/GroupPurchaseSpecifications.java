/*
 * Holds a unit list response: code, message and a list of Data entries, each pairing an int uId
 * with a unit string. Nothing has a setter.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

public class GroupPurchaseSpecifications {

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

        private int uId;
        private String unit;

        public int getUId() {
            return uId;
        }

        public String getUnit() {
            return unit;
        }
    }
}
