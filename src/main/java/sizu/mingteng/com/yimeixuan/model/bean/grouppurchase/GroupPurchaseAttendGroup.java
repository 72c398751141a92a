/*
 * Holds a group-attend response: code, message and a Data block with disparityNum, offeredNumber,
 * a list of userImg strings and a list of GroupInfo records. Within Data only offeredNumber has a
 * setter, so callers can change that count after the object is filled. Code outside the class
 * cannot change the other Data values.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

public class GroupPurchaseAttendGroup {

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

        private int disparityNum;
        private int offeredNumber;
        /**
         * Both lists default to null when no value is supplied, so check them before reading their
         * size or iterating.
         */
        private List<String> userImg;
        private List<GroupInfo> groupInfo;

        public int getOfferedNumber() {
            return offeredNumber;
        }

        public void setOfferedNumber(int offeredNumber) {
            this.offeredNumber = offeredNumber;
        }

        public int getDisparityNum() {
            return disparityNum;
        }

        public List<String> getUserImg() {
            return userImg;
        }

        public List<GroupInfo> getGroupInfo() {
            return groupInfo;
        }

        /**
         * This class is separate from GroupPurchaseDetail.Data.GroupInfo, which also carries a
         * title, so code written for one type does not accept the other.
         */
        public static class GroupInfo {

            private List<String> imgs;
            private int salesCount;
            private int alonePrice;
            private String content;
            private String remarks;

            public List<String> getImgs() {
                return imgs;
            }

            public int getSalesCount() {
                return salesCount;
            }

            public int getAlonePrice() {
                return alonePrice;
            }

            public String getContent() {
                return content;
            }

            public String getRemarks() {
                return remarks;
            }
        }
    }
}
