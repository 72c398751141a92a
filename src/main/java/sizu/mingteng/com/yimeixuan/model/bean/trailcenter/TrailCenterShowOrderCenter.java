/*
 * Carries one page of show-order entries as a reply, with code and message beside data. Each
 * DataList entry can be changed only in dzcount, through setDzcount. A caller can therefore update
 * that one value on an entry it already holds without reading a new reply.
 */
package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

import java.util.List;

/**
 * 试用中心：晒单中心列表（分页）
 */
public class TrailCenterShowOrderCenter {

    private String message;
    private Data data;
    private int code;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class Data {

        private List<DataList> list;

        public List<DataList> getList() {
            return list;
        }

        public static class DataList {

            private int sunId;
            private String userName;
            private String userImg;
            /**
             * imgs is a single String rather than a list like
             * TrailCenterShowOrderDetail.Infor.imgs, and any splitting is left to the caller.
             */
            private String imgs;
            private String time;
            private String content;
            /**
             * plcount and dzcount are ints that read 0 when absent, so a zero cannot be told apart
             * from a missing value.
             */
            private int plcount;
            private int dzcount;

            public int getSunId() {
                return sunId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getImgs() {
                return imgs;
            }

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }

            public int getPlcount() {
                return plcount;
            }

            public int getDzcount() {
                return dzcount;
            }

            /**
             * Stores the value as given with no check, so a negative or lowered number is kept as
             * it is.
             */
            public void setDzcount(int dzcount) {
                this.dzcount = dzcount;
            }
        }
    }
}
