/*
 * Holds a response with an int status, a message and one nested payload, exposed only through
 * getters that return each field as stored. With no setters, the fields can be filled only through
 * reflection. Values sit three levels deep, from the outer status to DataBean to UserBean. A
 * caller must go through getData and then getUser, checking each for null, before reading any user
 * value.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

/**
 * Answer of the my-page request: the user and his counts.
 */
public class MineDataInfo {

    private String message;
    private int code;
    /**
     * Null when the payload is absent, in which case getData().getUser() throws; check it before
     * going deeper.
     */
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        /**
         * A primitive, so an absent count reads 0, which can't be told apart from a real zero.
         */
        private int orderCount;
        private String typeString;
        /**
         * Kept as text; arithmetic needs the caller to parse it, and parsing fails on null or
         * non-numeric text.
         */
        private String miniCommission;

        public UserBean getUser() {
            return user;
        }

        public int getOrderCount() {
            return orderCount;
        }

        public String getTypeString() {
            return typeString;
        }

        public String getMiniCommission() {
            return miniCommission;
        }

        public static class UserBean {
            private int type;
            private int peas;
            private String imageUrl;
            private String background;
            private String nickname;
            private int level;
            /**
             * Like currency and commissionBalance below, an amount kept as text, so no rounding
             * happens here and it is shown exactly as received.
             */
            private String payedCommission;
            private String currency;
            private String commissionBalance;

            public int getType() {
                return type;
            }

            public int getPeas() {
                return peas;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public String getBackground() {
                return background;
            }

            public String getNickname() {
                return nickname;
            }

            public int getLevel() {
                return level;
            }

            public String getPayedCommission() {
                return payedCommission;
            }

            public String getCurrency() {
                return currency;
            }

            public String getCommissionBalance() {
                return commissionBalance;
            }
        }
    }
}
