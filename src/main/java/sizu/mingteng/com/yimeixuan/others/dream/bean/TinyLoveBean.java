/*
 * Models a list reply as code and data, with no message field, whose list holds ListBean entries.
 * Each entry keeps one, two and there as text, so numeric use needs parsing and a null check.
 * picture is returned as the stored list itself.
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

import java.util.List;

/**
 * 微爱列表，一页：one 目标、two 已筹、there 进度，picture 是图片
 */
public class TinyLoveBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        /**
         * May return null if data had no list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String iconUrl;
            private String time;
            private String one;
            private String two;
            private String there;
            private List<String> picture;

            public String getIconUrl() {
                return iconUrl;
            }

            public String getTime() {
                return time;
            }

            public String getOne() {
                return one;
            }

            public String getTwo() {
                return two;
            }

            public String getThere() {
                return there;
            }

            public List<String> getPicture() {
                return picture;
            }
        }
    }
}
