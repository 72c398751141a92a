/*
 * Wraps code, message and data, whose list holds one ListBean per row. Each row has an int
 * dreamId, seven String fields and a picture list, all read-only.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

import java.util.List;

/**
 * 老板的梦想（尝鲜）管理列表一页：标题、简介、目标与已筹金额、支持人数和图片。
 */
public class FinishDreamDreamManageInfo {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The only int field in a row; it is 0 when absent.
             */
            private int dreamId;
            private String title;
            private String infor;
            private String hotlnfor;
            /**
             * one, two and three, like support, are Strings. Numeric use needs parsing, and an
             * absent value is null.
             */
            private String one;
            private String two;
            private String three;
            private String support;
            /**
             * Null when absent. Callers must treat an empty list and a missing one as different
             * cases.
             */
            private List<String> picture;

            public int getDreamId() {
                return dreamId;
            }

            public String getTitle() {
                return title;
            }

            public String getInfor() {
                return infor;
            }

            public String getHotlnfor() {
                return hotlnfor;
            }

            public String getOne() {
                return one;
            }

            public String getTwo() {
                return two;
            }

            public String getThree() {
                return three;
            }

            public String getSupport() {
                return support;
            }

            public List<String> getPicture() {
                return picture;
            }
        }
    }
}
