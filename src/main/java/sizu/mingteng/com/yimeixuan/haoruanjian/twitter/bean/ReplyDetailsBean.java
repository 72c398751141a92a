/*
 * Describes one comment together with a page of its replies. DataBean pairs the parent comment
 * (SocialTopicCommentBean) with CommentSunPageBean, which holds the page count and the reply rows.
 * The parent comment is read-only here, while each reply row has setters for its like count and
 * like flag, so a displayed reply can be updated in place. Fields stay at their Java defaults (0,
 * false or null) when they are not filled, so nested objects and lists must be null-checked before
 * use.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

import java.util.List;

/**
 * 一条评论与它的回复分页（/api/social/sociaTopicComentSunPage）
 */
public class ReplyDetailsBean {
    private int code;
    private String message;
    /**
     * Null when the response carries no payload. The two nested objects below may also be null
     * independently of each other.
     */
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
         * The comment being replied to. It has no id field and no setters, so its like state
         * cannot be changed through this object.
         */
        private SocialTopicCommentBean socialTopicComment;
        /**
         * The reply page for that comment. A totalPage of 0 together with a null list means
         * nothing was supplied.
         */
        private CommentSunPageBean commentSunPage;

        public SocialTopicCommentBean getSocialTopicComment() {
            return socialTopicComment;
        }

        public CommentSunPageBean getCommentSunPage() {
            return commentSunPage;
        }

        public static class SocialTopicCommentBean {
            private int userId;
            private String userName;
            private String userImg;
            private int userType;
            private int userLevel;
            private String content;
            private String time;
            private int likeCount;
            private boolean isLike;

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

            public int getUserLevel() {
                return userLevel;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public boolean isIsLike() {
                return isLike;
            }
        }

        public static class CommentSunPageBean {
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
                 * Id of the reply row itself; the parent comment object carries no id here.
                 */
                private int socialTopicCommentId;
                private int userId;
                private String userName;
                /**
                 * Name of the user this reply is addressed to. Only reply rows carry this field;
                 * the parent comment class has none.
                 */
                private String toUserName;
                private String userImg;
                private int userType;
                private int userLevel;
                private String content;
                private String time;
                private int likeCount;
                private boolean isLike;

                public int getSocialTopicCommentId() {
                    return socialTopicCommentId;
                }

                public int getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public String getToUserName() {
                    return toUserName;
                }

                public String getUserImg() {
                    return userImg;
                }

                public int getUserType() {
                    return userType;
                }

                public int getUserLevel() {
                    return userLevel;
                }

                public String getContent() {
                    return content;
                }

                public String getTime() {
                    return time;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                /**
                 * Only likeCount and isLike can change on a reply row, and changing them touches
                 * this in-memory copy alone. For example, the count goes from 2 to 3 after a like,
                 * and keeping both fields consistent is left to the caller.
                 */
                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }

                public boolean isIsLike() {
                    return isLike;
                }

                /**
                 * Paired with setLikeCount. Flipping the flag without also adjusting the count
                 * leaves the two inconsistent.
                 */
                public void setIsLike(boolean isLike) {
                    this.isLike = isLike;
                }
            }
        }
    }
}
