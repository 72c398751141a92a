/*
 * Carries one page of entries, each with a text status, a name, an image and four int counts. The
 * bean only stores what it is given and hands it back through getters.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * 我参与的夺宝一页：one 为已参与人次，two 为总需人次，there 为剩余。
 */
public class SnatchRecordTreasureInfo {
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
             * Text, not an int code, so callers compare it as a string.
             */
            private String status;
            private String name;
            private String img;
            /**
             * A fourth count, held apart from one, two and there.
             */
            private int peopleNumber;
            private int one;
            private int two;
            /**
             * one, two and there are stored apart and nothing here checks that they agree: 30, 100
             * and 70 fit each other, but 30, 100 and 50 would be kept just the same.
             */
            private int there;

            public String getStatus() {
                return status;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getPeopleNumber() {
                return peopleNumber;
            }

            public int getOne() {
                return one;
            }

            public int getTwo() {
                return two;
            }

            public int getThere() {
                return there;
            }
        }
    }
}
