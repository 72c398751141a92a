/*
 * Models a reply as message, data and code, where data holds a list of ListBean entries. Each
 * entry pairs a user's name and picture with a gift's name and picture, plus a time, all as
 * strings. Getters return stored references, so getData() and getList() can be null.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.bean;

import java.util.List;

/**
 * 某条看看收到的礼物列表（分页）
 */
public class GiftlistInfo {

    private String message;
    private DataBean data;
    private int code;

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String userName;
            private String userImg;
            private String giftName;
            /**
             * giftImg, like userImg, is plain text with no prefix added here.
             */
            private String giftImg;
            private String time;

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getGiftName() {
                return giftName;
            }

            public String getGiftImg() {
                return giftImg;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
