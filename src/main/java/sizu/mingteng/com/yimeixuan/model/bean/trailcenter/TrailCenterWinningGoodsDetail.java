/*
 * Holds the server reply for one item's detail: the outer message and code, then Data with the
 * item's image, price, name, shop, tag, stock and ids, plus a userList of people tied to it. Each
 * UserList entry has a name, an id, an avatar URL and two date strings. Nothing here validates or
 * converts values; the getters return exactly what was filled in.
 */
package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

import java.util.List;

public class TrailCenterWinningGoodsDetail {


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

        private String img;
        /**
         * An int, so the amount arrives only as a whole number.
         */
        private int money;
        private String name;
        private String shopName;
        private String shopImg;
        private String tag;
        private int inventory;
        private int probationActivityId;
        /**
         * The getter keeps the underscore, so it is named getShop_mId.
         */
        private int shop_mId;
        private List<UserList> userList;

        public String getImg() {
            return img;
        }

        public int getProbationActivityId() {
            return probationActivityId;
        }

        public int getMoney() {
            return money;
        }

        public String getName() {
            return name;
        }

        public String getShopName() {
            return shopName;
        }

        public String getShopImg() {
            return shopImg;
        }

        public String getTag() {
            return tag;
        }

        public int getInventory() {
            return inventory;
        }

        public int getShop_mId() {
            return shop_mId;
        }

        /**
         * Returns the stored list itself, not a copy, so edits by a caller change this object; it
         * is null if nothing filled it.
         */
        public List<UserList> getUserList() {
            return userList;
        }

        public static class UserList {

            private String userName;
            private int userId;
            /**
             * Both dates are plain strings, so a caller that compares or orders them must parse
             * them first.
             */
            private String createDate;
            private String userUrl;
            private String endDate;

            public String getEndDate() {
                return endDate;
            }

            public String getUserName() {
                return userName;
            }


            public int getUserId() {
                return userId;
            }

            public String getUserUrl() {
                return userUrl;
            }

            public String getCreateDate() {
                return createDate;
            }

        }
    }
}
