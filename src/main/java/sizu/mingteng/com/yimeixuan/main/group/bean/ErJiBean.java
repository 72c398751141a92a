/*
 * Holds one page of the members under a chosen first-level member: code, message and a list whose
 * entries carry only image, nickname and phone.
 */
package sizu.mingteng.com.yimeixuan.main.group.bean;

import java.util.List;

/**
 * 某个一级成员的下级成员分页（/api/user/subordinateByUserId）
 */
public class ErJiBean {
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
         * Reads null when no list was set, so callers should check before iterating or sizing it.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String img;
            private String nickname;
            private String phone;

            public String getImg() {
                return img;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }
        }
    }
}
