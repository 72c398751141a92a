/*
 * Holds one page of a member-list response: a status code, a message and a data object whose list
 * has one entry per member. The nested classes follow the response's nesting, and all three levels
 * expose getters only, so nothing here writes a field.
 */
package sizu.mingteng.com.yimeixuan.main.group;

import java.util.List;

/**
 * 一级/二级成员分页（/api/user/subordinate, /api/user/underLower）
 */
public class MemberBean {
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
         * Reads null when the data object came without a list, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int userId;
            private String accid;
            private String img;
            private String nickname;
            private String phone;
            /**
             * member and isLogins are plain ints, so a missing value reads 0 and looks the same as
             * an explicit 0.
             */
            private int member;
            private String typeString;
            private int isLogins;

            public int getUserId() {
                return userId;
            }

            public String getAccid() {
                return accid;
            }

            public String getImg() {
                return img;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public int getMember() {
                return member;
            }

            public String getTypeString() {
                return typeString;
            }

            public int getIsLogins() {
                return isLogins;
            }
        }
    }
}
