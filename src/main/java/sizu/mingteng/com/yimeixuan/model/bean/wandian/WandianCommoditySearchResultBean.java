/*
 * Wraps one page of search hits in the code, message and data envelope, with no setters, so values
 * come from whatever fills the fields reflectively. Each row has cId, name, img, money and sales,
 * without the distributionStatus that the menu rows carry.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * Products found by a search, one page.
 */
public class WandianCommoditySearchResultBean {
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
         * Null until set, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int cId;
            private String name;
            private String img;
            private double money;
            private int sales;

            public int getCId() {
                return cId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public double getMoney() {
                return money;
            }

            public int getSales() {
                return sales;
            }
        }
    }
}
