/*
 * Holds the reply for a feed page: a status code, a message, and data with a total count, the
 * current user's profile, and a page of posts. Each post (ListBean) carries its author, text and
 * media, three kinds of interaction lists (likers, gifts and comments), and one flag kept only on
 * the phone. Most fields are read-only. The setters on the like flag, the gift list, the flag, and
 * the liker and comment entries let a post be changed in place after the user acts.
 */
package sizu.mingteng.com.yimeixuan.model.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 朋友圈首页：当前用户信息和看看列表（分页）
 */
public class FriendsBean {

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

        /**
         * totalCount is read from the reply separately from list, so it need not equal
         * list.size().
         */
        private int totalCount;
        private UserBean user;
        private List<ListBean> list;

        public int getTotalCount() {
            return totalCount;
        }

        public UserBean getUser() {
            return user;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class UserBean {

            private String name;
            private String headUrl;
            private String infor;
            private String background;
            private String messageImg;
            private int messageCount;

            public String getName() {
                return name;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getInfor() {
                return infor;
            }

            public String getBackground() {
                return background;
            }

            public String getMessageImg() {
                return messageImg;
            }

            public int getMessageCount() {
                return messageCount;
            }
        }

        public static class ListBean {

            private int topicId;
            private int userId;
            private String name;
            private String url;
            private int userLevel;
            private String time;
            private String infor;
            /**
             * Of the post's own fields, only like, gift and seeAll2 have setters. Likers and
             * comments change through the lists their getters return.
             */
            private boolean like;
            private String videoUrl;
            /**
             * Floats that default to 0 when absent. A single picture's aspect ratio comes out as
             * width / height, e.g. 300 / 200 = 1.5; with a 0 height, float division gives Infinity
             * or NaN rather than throwing.
             */
            private float singlePicWidth;
            private float singlePicHeight;
            /**
             * thumbnailz and imgs are separate lists, and nothing here keeps them the same length
             * or order.
             */
            private List<String> thumbnailz;
            private List<String> imgs;
            private List<StatisBean> statis;
            private List<GiftBean> gift;
            private List<CommentssBean> commentss;
            /**
             * 评论只显示前 10 条时为 true（本地状态，不来自服务器）
             */
            private boolean seeAll2 = true;

            public int getTopicId() {
                return topicId;
            }

            public int getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public int getUserLevel() {
                return userLevel;
            }

            public String getTime() {
                return time;
            }

            public String getInfor() {
                return infor;
            }

            public boolean isLike() {
                return like;
            }

            public void setLike(boolean like) {
                this.like = like;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public float getSinglePicWidth() {
                return singlePicWidth;
            }

            public float getSinglePicHeight() {
                return singlePicHeight;
            }

            public List<String> getThumbnailz() {
                return thumbnailz;
            }

            public List<String> getImgs() {
                return imgs;
            }

            public List<StatisBean> getStatis() {
                // The list is created on the first call and stored, so later calls return the same
                // list and anything added through it stays on the post. It never returns null,
                // unlike getImgs or getCommentss.
                if (statis == null) statis = new ArrayList<>(); // 服务器没给点赞的人时，点赞后往这里加自己
                return statis;
            }

            /**
             * This may return null when the reply has no gifts, so a new gift list has to be put
             * in with setGift.
             */
            public List<GiftBean> getGift() {
                return gift;
            }

            public void setGift(List<GiftBean> gift) {
                this.gift = gift;
            }

            /**
             * Returns the field itself, so it may be null, and anything added to the returned list
             * changes this post's comments.
             */
            public List<CommentssBean> getCommentss() {
                return commentss;
            }

            public boolean isSeeAll2() {
                return seeAll2;
            }

            public void setSeeAll2(boolean seeAll2) {
                this.seeAll2 = seeAll2;
            }

            /**
             * 点赞的人
             */
            public static class StatisBean {

                /**
                 * Both fields have setters, so an entry for the current user can be built on the
                 * phone and added through getStatis.
                 */
                private int userId;
                private String nickname;

                public int getUserId() {
                    return userId;
                }

                public void setUserId(int userId) {
                    this.userId = userId;
                }

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }
            }

            /**
             * 送礼物的记录
             */
            public static class GiftBean implements Serializable {

                /**
                 * GiftBean is the only nested bean here that implements Serializable, so a list of
                 * gifts can be written with Java serialization on its own.
                 */
                private String userName;
                private String giftName;

                public String getUserName() {
                    return userName;
                }

                public String getGiftName() {
                    return giftName;
                }
            }

            /**
             * 评论或回复（toName 为空时是评论）
             */
            public static class CommentssBean {

                /**
                 * Every field has a setter, so a comment or reply can be built on the phone and
                 * added to the list getCommentss returns.
                 */
                private int commentsId;
                private String fromName;
                private String toName;
                private String content;

                public int getCommentsId() {
                    return commentsId;
                }

                public void setCommentsId(int commentsId) {
                    this.commentsId = commentsId;
                }

                public String getFromName() {
                    return fromName;
                }

                public void setFromName(String fromName) {
                    this.fromName = fromName;
                }

                public String getToName() {
                    return toName;
                }

                public void setToName(String toName) {
                    this.toName = toName;
                }

                public String getContent() {
                    return content;
                }

                public void setContent(String content) {
                    this.content = content;
                }
            }
        }
    }
}
