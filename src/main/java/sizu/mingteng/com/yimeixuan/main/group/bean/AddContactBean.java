/*
 * Holds one page of addable contacts: code, message and a data object whose list gives each
 * contact's image, nickname and usernaem, all read through getters only.
 */
package sizu.mingteng.com.yimeixuan.main.group.bean;

import java.util.List;

/**
 * 可添加的联系人
 */
public class AddContactBean {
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
         * Reads null if the data object had no list, and an entry's unset strings read null too.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String img;
            private String nickname;
            /**
             * Spelled usernaem in both the field and the getter, and any code reading it must use
             * that spelling.
             */
            private String usernaem;

            public String getImg() {
                return img;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUsernaem() {
                return usernaem;
            }
        }
    }
}
