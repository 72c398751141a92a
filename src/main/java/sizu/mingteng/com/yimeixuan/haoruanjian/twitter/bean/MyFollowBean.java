/*
 * Response for the follow list. The top level carries code and message, data holds totalPage and
 * the page's list, and each ListBean describes one followed user. Every field except
 * ListBean.isFollow has only a getter, so they are filled by deserialisation and can be read but
 * not changed. setIsFollow is the only way to change a parsed entry.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

import java.util.List;

/**
 * 关注列表（/api/social/followList）
 */
public class MyFollowBean {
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

    /**
     * One page of the list. totalPage tells the caller how many pages exist, so it can stop
     * requesting more.
     */
    public static class DataBean {
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One followed user: id, name, avatar, user type, signature, the name of their most recent
         * follower, and follower count.
         */
        public static class ListBean {
            private int userId;
            private String userName;
            private String userImg;
            private int userType;
            private String autograph;
            private String lastFensUserName;
            private int fensCount;
            /**
             * The one mutable field: setIsFollow lets a caller change an entry's follow state
             * after parsing without fetching the list again.
             */
            private boolean isFollow;

            public int getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public int getUserType() {
                return userType;
            }

            public String getAutograph() {
                return autograph;
            }

            public String getLastFensUserName() {
                return lastFensUserName;
            }

            public int getFensCount() {
                return fensCount;
            }

            /**
             * The getter name repeats "Is" because the field itself is named isFollow.
             */
            public boolean isIsFollow() {
                return isFollow;
            }

            public void setIsFollow(boolean isFollow) {
                this.isFollow = isFollow;
            }
        }
    }
}
