/*
 * Holds one page of winner rows: code and message at the top level, and a DataBean with a list of
 * ListBean entries, read-only through getters.
 */
package sizu.mingteng.com.yimeixuan.model.bean.oneyuan;

import java.util.List;

/**
 * 中奖者列表，一页
 */
public class OneYuanWinnerInfo {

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

            private String userName;
            private String userImg;
            private String img;
            /**
             * count is an int and reads 0 when unbound, while dbcode and time are Strings that
             * stay null if missing, so display code should handle null.
             */
            private int count;
            private String dbcode;
            private String time;

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getImg() {
                return img;
            }

            public int getCount() {
                return count;
            }

            public String getDbcode() {
                return dbcode;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
