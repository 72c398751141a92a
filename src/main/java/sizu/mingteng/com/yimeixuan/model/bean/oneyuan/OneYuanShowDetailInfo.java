/*
 * Models one show-order detail response as nested plain objects: a status code and message on the
 * outside, a DataBean holding the infor list, and per-entry fields inside InforBean. Nothing here
 * assigns a field, so each value is either bound from outside or left at its Java default, 0 for
 * ints and null for references.
 */
package sizu.mingteng.com.yimeixuan.model.bean.oneyuan;

import java.util.List;

/**
 * 晒单详情：infor 的第一条是这条晒单，head 是点赞者头像，imgs 是晒单图片
 */
public class OneYuanShowDetailInfo {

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

        private List<InforBean> infor;

        public List<InforBean> getInfor() {
            return infor;
        }

        public static class InforBean {

            private String name;
            private String headUrl;
            private String time;
            private String number;
            private String productName;
            private String infor;
            /**
             * dz is a primitive int, so an absent value reads as 0 and cannot be told apart from a
             * real zero.
             */
            private int dz;
            /**
             * Both list getters hand back the stored list itself, so edits by a caller change this
             * bean, and a list that was not supplied stays null.
             */
            private List<String> imgs;
            private List<String> head;

            public String getName() {
                return name;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getTime() {
                return time;
            }

            public String getNumber() {
                return number;
            }

            public String getProductName() {
                return productName;
            }

            public String getInfor() {
                return infor;
            }

            public int getDz() {
                return dz;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public List<String> getHead() {
                return head;
            }
        }
    }
}
