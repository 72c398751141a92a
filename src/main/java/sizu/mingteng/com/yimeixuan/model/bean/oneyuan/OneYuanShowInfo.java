/*
 * Carries one page of show-order entries: code and message, then a DataBean whose list holds
 * ListBean rows, each keyed by sunId. Fields are only read through getters and none is set inside
 * the class, so unbound ints read 0 and unbound references read null.
 */
package sizu.mingteng.com.yimeixuan.model.bean.oneyuan;

import java.util.List;

/**
 * 中奖晒单列表，一页
 */
public class OneYuanShowInfo {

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

            private int sunId;
            private String userName;
            private String userImg;
            private String time;
            private String content;
            /**
             * imgs is a single String here, not a List<String> as in OneYuanShowDetailInfo, so
             * code handling both beans must treat the two fields differently.
             */
            private String imgs;
            private int dzcount;
            private int plcount;

            public int getSunId() {
                return sunId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getTime() {
                return time;
            }

            public String getContent() {
                return content;
            }

            public String getImgs() {
                return imgs;
            }

            public int getDzcount() {
                return dzcount;
            }

            public int getPlcount() {
                return plcount;
            }
        }
    }
}
