/*
 * Holds one page of IM users matched by phone number: code, message and a list of entries, each
 * with accid, image and nickname, exposed through getters only.
 */
package sizu.mingteng.com.yimeixuan.main.group.bean;

import java.util.List;

/**
 * 按手机号查到的 IM 用户分页（/api/ringLetter/search）
 */
public class AddFriendBean {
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
         * Reads null when no list was set; an empty result can therefore show up as null or as an
         * empty list.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String accid;
            private String img;
            private String nickname;

            public String getAccid() {
                return accid;
            }

            public String getImg() {
                return img;
            }

            public String getNickname() {
                return nickname;
            }
        }
    }
}
