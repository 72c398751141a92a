/*
 * Carries one page of messages: an int status, a message and a DataBean list of ListBean items.
 * Each item holds display text, two forms of time and several int codes. It also holds the
 * bannerType, byId and url trio. All of these are read through getters that return the stored
 * fields.
 */
package sizu.mingteng.com.yimeixuan.model.bean.msg;

import java.util.List;

/**
 * One page of system messages.
 */
public class SystemMsgBean {

    /**
     * The response's own message, separate from ListBean.message, which holds an item's text.
     */
    private String message;
    private int code;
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One message; bannerType, byId and url say where a tap leads (see AdSkipperUtil), createDate is in milliseconds.
         */
        public static class ListBean {
            private int id;
            private String title;
            private String message;
            private String img;
            /**
             * A text time held beside the numeric createDate; neither is derived from the other
             * here.
             */
            private String time;
            /**
             * A long because millisecond times far exceed the int limit of 2147483647, which is
             * only about 24.8 days of milliseconds.
             */
            private long createDate;
            /**
             * status, examineType and messageType are ints whose values are not interpreted here;
             * each reads 0 if absent.
             */
            private int status;
            private int examineType;
            private int messageType;
            private String typeString;
            /**
             * bannerType and byId are ints that read 0 if absent, while url reads null if absent.
             */
            private int bannerType;
            private int byId;
            private String url;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getMessage() {
                return message;
            }

            public String getImg() {
                return img;
            }

            public String getTime() {
                return time;
            }

            public long getCreateDate() {
                return createDate;
            }

            public int getStatus() {
                return status;
            }

            public int getExamineType() {
                return examineType;
            }

            public int getMessageType() {
                return messageType;
            }

            public String getTypeString() {
                return typeString;
            }

            public int getBannerType() {
                return bannerType;
            }

            public int getById() {
                return byId;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
