/*
 * Models one page of a seller's topics: message, code and a DataBean list of ListBean rows. Each
 * row has tId, author name and userImg, an img, time, infor text, two int counters and a userList
 * of strings, all read-only here.
 */
package sizu.mingteng.com.yimeixuan.model.bean.seller;

import java.util.List;

/**
 * 卖手的全部话题（分页）
 */
public class SellerDetailAllTopicsInfo {

    private String message;
    private DataBean data;
    private int code;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int tId;
            private String name;
            private String userImg;
            private String img;
            private String time;
            private String infor;
            /**
             * count and commentsCount are separate primitive ints, and both read 0 when unbound.
             */
            private int count;
            private int commentsCount;
            /**
             * userList is returned as the stored list rather than a copy, and it is null when
             * absent, so iterate it only after a null check.
             */
            private List<String> userList;

            public int getTId() {
                return tId;
            }

            public String getName() {
                return name;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getImg() {
                return img;
            }

            public String getTime() {
                return time;
            }

            public String getInfor() {
                return infor;
            }

            public int getCount() {
                return count;
            }

            public int getCommentsCount() {
                return commentsCount;
            }

            public List<String> getUserList() {
                return userList;
            }
        }
    }
}
