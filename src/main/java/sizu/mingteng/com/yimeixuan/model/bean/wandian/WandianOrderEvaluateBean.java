/*
 * Lists the goods of one order for rating directly under data, each row with its own price, count
 * and isEvaluate value.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * Goods of one order to rate.
 */
public class WandianOrderEvaluateBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int cId;
        private String name;
        private String img;
        private String tag;
        /**
         * price is per row and kept separate from count; nothing here multiplies them into a line
         * total.
         */
        private double price;
        private int count;
        /**
         * isEvaluate is an int, not a boolean, so callers compare it with a value; it is 0 when
         * never set.
         */
        private int isEvaluate;

        public int getCId() {
            return cId;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getTag() {
            return tag;
        }

        public double getPrice() {
            return price;
        }

        public int getCount() {
            return count;
        }

        public int getIsEvaluate() {
            return isEvaluate;
        }
    }
}
