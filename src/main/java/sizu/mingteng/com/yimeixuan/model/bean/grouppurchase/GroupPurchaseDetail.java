/*
 * Holds a group purchase detail response: code, message and a Data block. Data carries accid and
 * shopNameId plus four lists: attendInfo of AttendInfo tiers, detailsInfo strings, publishInfo of
 * PublishInfo records and groupInfo of GroupInfo records. The outer code, message and data have
 * setters, as do Data's two strings, so callers can build or patch a detail object. The nested
 * records cannot be changed from outside.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

public class GroupPurchaseDetail {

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

    public void setData(Data data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class Data {
        /**
         * accid and shopNameId are Strings with setters, unlike the lists declared below, which
         * have only getters.
         */
        private String accid;
        private String shopNameId;
        private List<AttendInfo> attendInfo;

        public String getAccid() {
            return accid;
        }

        public void setAccid(String accid) {
            this.accid = accid;
        }

        public String getShopNameId() {
            return shopNameId;
        }

        public void setShopNameId(String shopNameId) {
            this.shopNameId = shopNameId;
        }

        /**
         * All four lists default to null when no value is supplied, so a missing list reads as
         * null, not as an empty one.
         */
        private List<String> detailsInfo;
        private List<PublishInfo> publishInfo;
        private List<GroupInfo> groupInfo;

        public List<AttendInfo> getAttendInfo() {
            return attendInfo;
        }

        public List<String> getDetailsInfo() {
            return detailsInfo;
        }

        public List<PublishInfo> getPublishInfo() {
            return publishInfo;
        }

        public List<GroupInfo> getGroupInfo() {
            return groupInfo;
        }

        /**
         * Each entry pairs a joinId with publisherName, publisherImg, publisherTime and
         * publisherAdd, plus a disparityNum count. publisherTime is kept as a String, so any
         * parsing is left to callers.
         */
        public static class PublishInfo {

            private int disparityNum;
            private String publisherImg;
            private String publisherName;
            private int joinId;
            private String publisherTime;
            private String publisherAdd;

            public String getPublisherName() {
                return publisherName;
            }

            public String getPublisherImg() {
                return publisherImg;
            }

            public int getJoinId() {
                return joinId;
            }

            public String getPublisherAdd() {
                return publisherAdd;
            }

            public int getDisparityNum() {
                return disparityNum;
            }

            public String getPublisherTime() {
                return publisherTime;
            }
        }

        /**
         * This class has the same fields as GroupPurchaseAttendGroup.Data.GroupInfo plus title,
         * but it is a separate class, so code holding one type cannot take the other.
         */
        public static class GroupInfo {

            private List<String> imgs;
            private int salesCount;
            private int alonePrice;
            private String content;
            private String remarks;
            private String title;

            public List<String> getImgs() {
                return imgs;
            }

            public int getSalesCount() {
                return salesCount;
            }

            public int getAlonePrice() {
                return alonePrice;
            }

            public String getTitle() {
                return title;
            }

            public String getContent() {
                return content;
            }

            public String getRemarks() {
                return remarks;
            }
        }

        /**
         * Each tier links num to groupPrice under numberId. All three are ints that default to 0
         * when absent.
         */
        public static class AttendInfo {

            private int num;
            private int groupPrice;
            private int numberId;

            public int getNum() {
                return num;
            }

            public int getGroupPrice() {
                return groupPrice;
            }

            public int getNumberId() {
                return numberId;
            }
        }
    }
}
