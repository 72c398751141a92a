/*
 * Describes one snatch round: code and message, then a DataBean with two lists, top and list, of
 * different row types. TopBean carries everything ListBean does (name, img, count, time) plus
 * indCode and endTime. The two types are therefore not interchangeable, and each list must be read
 * with its own type. No setters exist, so values come only from outside binding.
 */
package sizu.mingteng.com.yimeixuan.model.bean.oneyuan;

import java.util.List;

/**
 * 一期夺宝的详情：top 的第一条是本期幸运者，list 是参与者
 */
public class OneYuanSnatchRecordDetailInfo {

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
         * top and list are separate fields, and either can be null or empty on its own, so code
         * reading top.get(0) needs a size check first.
         */
        private List<TopBean> top;
        private List<ListBean> list;

        public List<TopBean> getTop() {
            return top;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class TopBean {

            private String name;
            private String img;
            private int count;
            private String indCode;
            private String time;
            private String endTime;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getCount() {
                return count;
            }

            public String getIndCode() {
                return indCode;
            }

            public String getTime() {
                return time;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        public static class ListBean {

            private String name;
            private String img;
            private int count;
            private String time;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getCount() {
                return count;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
