/*
 * Models a reply as message, data and code, where data holds a list of ListBean users, each an int
 * userId with userName, userImg and time strings. Getters return stored references, so getData()
 * or getList() may be null and must be checked.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.activity;

import java.util.List;

/**
 * 我屏蔽的人（分页）
 */
public class ShieldInfo {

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

            private int userId;
            private String userName;
            private String userImg;
            private String time;

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getTime() {
                return time;
            }
        }
    }
}
