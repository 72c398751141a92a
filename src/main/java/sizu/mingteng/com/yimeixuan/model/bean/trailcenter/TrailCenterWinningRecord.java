/*
 * Holds one page of a paged server reply that lists winning records: the outer message and code,
 * then Data with the paging counters and the page's DataList entries. Each entry has a name, a
 * time string, a userNames string, an id, a winning count and an image URL. The outer message is
 * the only field with a setter; every other field is read-only.
 */
package sizu.mingteng.com.yimeixuan.model.bean.trailcenter;

import java.util.List;

public class TrailCenterWinningRecord {


    private String message;
    private Data data;
    private int code;

    public String getMessage() {
        return message;
    }

    /**
     * The only setter in this class, so message is the one value a caller can overwrite after
     * parsing.
     */
    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }


    public int getCode() {
        return code;
    }


    /**
     * Paging works as in the application record reply: comparing currentPage with totalPage tells
     * whether another page can be requested.
     */
    public static class Data {

        private int totalPage;
        private int totalCount;
        private int currentPage;
        private int everyPage;
        private List<DataList> list;

        public int getTotalPage() {
            return totalPage;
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


        /**
         * Returns the stored list itself, so a caller's edits change this object; it is null when
         * nothing filled it.
         */
        public List<DataList> getList() {
            return list;
        }


        public static class DataList {

            private String probationName;
            private String time;
            /**
             * A single string rather than a list, so the class leaves splitting it, if needed, to
             * the caller.
             */
            private String userNames;
            private int probationActivityId;
            private int winningNumber;
            private String probationActivityUrl;

            public String getProbationActivityUrl() {
                return probationActivityUrl;
            }

            public int getProbationActivityId() {
                return probationActivityId;
            }

            public int getWinningNumber() {
                return winningNumber;
            }

            public String getUserNames() {
                return userNames;
            }

            public String getTime() {
                return time;
            }


            public String getProbationName() {
                return probationName;
            }
        }
    }
}
