/*
 * Holds a detail response: an int status and one DataBean describing a single item, plus a list of
 * LastBean entries. Unlike the paged beans it has no message field. The item values sit directly
 * on DataBean rather than in a list.
 */
package sizu.mingteng.com.yimeixuan.model.bean.oneyuan;

import java.util.List;

/**
 * 夺宝商品详情：last 是往期揭晓的幸运者
 */
public class OneYuanPeopleDetailInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String img;
        /**
         * Text, kept as received.
         */
        private String money;
        private int numberOne;
        private int numberTwo;
        private int numberThere;
        /**
         * Another int count, apart from the numberOne, numberTwo and numberThere trio; reads 0 if
         * absent.
         */
        private int count;
        /**
         * Null if absent; callers iterating it must check first.
         */
        private List<LastBean> last;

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

        public int getCount() {
            return count;
        }

        public List<LastBean> getLast() {
            return last;
        }

        /**
         * Same fields as OneYuanProductDetailInfo.LastBean, but a separate type.
         */
        public static class LastBean {

            private String nickname;
            private String address;
            /**
             * timeOne and timeTwo are text, unlike the long time fields elsewhere in this package.
             */
            private String timeOne;
            private String timeTwo;
            private String indianaCode;
            private String headUrl;

            public String getNickname() {
                return nickname;
            }

            public String getAddress() {
                return address;
            }

            public String getTimeOne() {
                return timeOne;
            }

            public String getTimeTwo() {
                return timeTwo;
            }

            public String getIndianaCode() {
                return indianaCode;
            }

            public String getHeadUrl() {
                return headUrl;
            }
        }
    }
}
