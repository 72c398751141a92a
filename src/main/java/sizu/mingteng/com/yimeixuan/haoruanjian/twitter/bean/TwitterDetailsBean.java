/*
 * Models the detail response for a single post: DataBean wraps one TopicBean holding the post's
 * author, text, media lists, counters and ownership and follow flags, plus optional video and
 * sharing data. Unlike the feed rows, TopicBean has no setters and no item type, so like or follow
 * changes cannot be recorded through this object. It adds playUrl, viewCount and own, which the
 * home feed row lacks. Fields absent from the response stay 0, false or null.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

import java.util.List;

/**
 * 一条动态或文章的详情（/api/social/getSociaTopic）
 */
public class TwitterDetailsBean {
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
         * Null when no payload was returned, and every topic getter needs it to be non-null.
         */
        private TopicBean topic;

        public TopicBean getTopic() {
            return topic;
        }

        public static class TopicBean {
            private int socialTopicId;
            private int userId;
            private String userName;
            private String userImg;
            private int userType;
            private int userLevel;
            private int topicType;
            private String content;
            private String time;
            private String address;
            /**
             * Playable video address. Of the post classes here, only this detail class has it;
             * null when absent.
             */
            private String playUrl;
            /**
             * View count, found only on the detail class; 0 when absent.
             */
            private int viewCount;
            private int forwardCount;
            private int commentCount;
            private int likeCount;
            /**
             * Ownership flag supplied with the post. It is false when absent, so a missing value
             * reads as not owned.
             */
            private boolean own;
            private boolean isLike;
            private boolean isFollow;
            /**
             * Both are 0 when absent, so a width-to-height ratio must guard against a zero height.
             */
            private int singlePicWidth;
            private int singlePicHeight;
            /**
             * The thumbnail list, the original list and infos are independent; nothing here checks
             * that they have the same length.
             */
            private List<String> urls;
            private List<String> urlOriginals;
            private List<String> infos;
            private VideoBeanBean videoBean;
            private SharingBean sharing;

            public int getSocialTopicId() {
                return socialTopicId;
            }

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

            public int getTopicType() {
                return topicType;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public String getAddress() {
                return address;
            }

            public String getPlayUrl() {
                return playUrl;
            }

            public int getViewCount() {
                return viewCount;
            }

            public int getForwardCount() {
                return forwardCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public boolean isOwn() {
                return own;
            }

            public boolean isIsLike() {
                return isLike;
            }

            public boolean isIsFollow() {
                return isFollow;
            }

            public int getSinglePicWidth() {
                return singlePicWidth;
            }

            public int getSinglePicHeight() {
                return singlePicHeight;
            }

            public List<String> getUrls() {
                return urls;
            }

            public List<String> getUrlOriginals() {
                return urlOriginals;
            }

            public List<String> getInfos() {
                return infos;
            }

            public VideoBeanBean getVideoBean() {
                return videoBean;
            }

            public SharingBean getSharing() {
                return sharing;
            }

            /**
             * Video data without a cover image field, unlike the feed row's video class. The
             * length is kept as text.
             */
            public static class VideoBeanBean {
                private int videoPlayCount;
                private String videoLength;

                public int getVideoPlayCount() {
                    return videoPlayCount;
                }

                public String getVideoLength() {
                    return videoLength;
                }
            }

            /**
             * Share card data; null when not supplied.
             */
            public static class SharingBean {
                private String title;
                private String content;
                private String img;
                private String url;

                public String getTitle() {
                    return title;
                }

                public String getContent() {
                    return content;
                }

                public String getImg() {
                    return img;
                }

                public String getUrl() {
                    return url;
                }
            }
        }
    }
}
