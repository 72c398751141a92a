/*
 * Holds a response whose DataBean carries two lists of different item types, OneBean and TwoBean.
 * OneBean holds a long time, while TwoBean holds a text money value and three int counts. The two
 * lists are read separately through getOne and getTwo.
 */
package sizu.mingteng.com.yimeixuan.model.bean.oneyuan;

import java.util.List;

/**
 * 一元夺宝首页：one 是最新商品（time 是开奖时刻，毫秒），two 是人气推荐（numberOne 已参与、numberTwo 总需、numberThere 剩余）
 */
public class OneYuanInfo {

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
         * Either list may be null when absent, independently of the other.
         */
        private List<OneBean> one;
        private List<TwoBean> two;

        public List<OneBean> getOne() {
            return one;
        }

        public List<TwoBean> getTwo() {
            return two;
        }

        public static class OneBean {

            private int indianaId;
            private String name;
            private String img;
            /**
             * A long, since millisecond values overflow an int; reads 0 if absent.
             */
            private long time;

            public int getIndianaId() {
                return indianaId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public long getTime() {
                return time;
            }
        }

        /**
         * Same fields as OneYuanListPeopleTuiInfo.ListBean and
         * OneYuanClassificationDetailInfo.ListBean, but a separate type, so items can't be shared
         * without copying.
         */
        public static class TwoBean {

            private int indianaId;
            private String name;
            private String img;
            /**
             * Text, kept exactly as received.
             */
            private String money;
            private int numberOne;
            private int numberTwo;
            private int numberThere;

            public int getIndianaId() {
                return indianaId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getMoney() {
                return money;
            }

            public int getNumberOne() {
                return numberOne;
            }

            public int getNumberTwo() {
                return numberTwo;
            }

            public int getNumberThere() {
                return numberThere;
            }
        }
    }
}
