/*
 * Models one page of winner records: data holds the total page count and a list of rows, each with
 * a user id, name, avatar path, prize and creation date.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean;

import java.util.List;

/**
 * 大转盘现金奖中奖名单 /api/draw/cashAwardRecord 的返回（分页）
 */
public class GreatBean {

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
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * The winner row adapter does not read userId; it binds only the name, avatar, prize
             * and date.
             */
            private int userId;
            private String userName;
            /**
             * A relative path; the adapter puts the image base in front of it before loading.
             */
            private String userImg;
            private String name;//奖品
            private String createDate;

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getName() {
                return name;
            }

            public String getCreateDate() {
                return createDate;
            }
        }
    }
}
