/*
 * Models a comments reply as code, message and data, where data holds the review list of
 * ReviewBean entries. Each entry is four strings, iname, img, time and infor, with getters only.
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

import java.util.List;

/**
 * 评论列表，一页
 */
public class MoreCommentsInfo {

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

        private List<ReviewBean> review;

        /**
         * Returns the stored list itself, which is null if review was never filled, so check it
         * before iterating.
         */
        public List<ReviewBean> getReview() {
            return review;
        }

        public static class ReviewBean {

            private String iname;
            private String img;
            private String time;
            private String infor;

            public String getIname() {
                return iname;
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
        }
    }
}
