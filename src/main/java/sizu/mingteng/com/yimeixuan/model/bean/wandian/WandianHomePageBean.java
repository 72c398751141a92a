/*
 * Bundles what the home page needs in one data object: a menu, a list of name strings, an image
 * string and one page of product rows.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * Shop home page: product feed, its names, the ad picture and the menu.
 */
public class WandianHomePageBean {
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
        private MenuBean menu;
        /**
         * names and list are separate lists, and nothing here ties them together by index, so
         * their sizes may differ.
         */
        private List<String> names;
        private List<ListBean> list;
        private String img;

        public MenuBean getMenu() {
            return menu;
        }

        public List<String> getNames() {
            return names;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getImg() {
            return img;
        }

        /**
         * Declares no fields, so getMenu() yields either null or an object with nothing to read.
         */
        public static class MenuBean {
        }

        /**
         * These rows carry no name, unlike the other product lists here.
         */
        public static class ListBean {
            private int cId;
            private String img;
            private double money;
            private int sales;

            public int getCId() {
                return cId;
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
