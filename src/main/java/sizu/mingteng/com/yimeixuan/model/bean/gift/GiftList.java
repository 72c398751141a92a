/*
 * Holds a gift list response: a status code and message around a Data block with userPeas, paging
 * counters and a list of DataList entries, each with giftId, img, name and peas. Values are read
 * through getters. Only message has a setter, so code outside the class can fill the other fields
 * only by reflection.
 */
package sizu.mingteng.com.yimeixuan.model.bean.gift;

import java.util.List;

public class GiftList {

    private int code;
    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class Data {

        private int userPeas;
        private int currentPage;
        private int everyPage;
        private int totalCount;
        private int totalPage;
        /**
         * This list stays null, not empty, when no value is ever set, so callers should check it
         * before iterating.
         */
        private List<DataList> list;

        public int getTotalPage() {
            return totalPage;
        }

        public int getUserPeas() {
            return userPeas;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public int getCurrentPage() {
            return currentPage;
        }

        public int getEveryPage() {
            return everyPage;
        }

        public List<DataList> getList() {
            return list;
        }

        public static class DataList {

            /**
             * These int fields default to 0 when no value is supplied, so a giftId or peas of 0
             * can mean the value was absent.
             */
            private int giftId;
            private String img;
            private String name;
            private int peas;

            public int getGiftId() {
                return giftId;
            }

            public String getImg() {
                return img;
            }

            public int getPeas() {
                return peas;
            }

            public String getName() {
                return name;
            }
        }
    }
}
