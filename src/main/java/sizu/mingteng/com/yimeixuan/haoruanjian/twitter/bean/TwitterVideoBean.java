/*
 * Holds one page of a user's video posts. The status code and message wrap DataBean, which wraps
 * TopicVideoPageBean with a page count and a list of entries. Each entry carries the author's
 * details, counters, the like state and a nested VideoBeanBean with the cover, play count and
 * length. Values are only read through getters, except the like count and the like flag, which can
 * be changed after the page has been read.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

import java.util.List;

/**
 * 个人主页的视频页（/api/social/personalVideoPage）
 */
public class TwitterVideoBean {
    /**
     * The code and message form the status envelope. In the other responses handled in this
     * document, a code of 200 marks success and is checked before data is read.
     */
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
        private TopicVideoPageBean topicVideoPage;

        public TopicVideoPageBean getTopicVideoPage() {
            return topicVideoPage;
        }

        /**
         * One page of results: totalPage is the number of pages there are, and list holds the
         * entries on this page.
         */
        public static class TopicVideoPageBean {
            private int totalPage;
            private List<ListBean> list;

            public int getTotalPage() {
                return totalPage;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One post in the video page. likeCount and isLike are the only fields with setters. A
             * like toggled in the list can therefore be written back into the entry without
             * reloading the page. The two must be changed together so the count and the flag
             * agree.
             */
            public static class ListBean {
                private int socialTopicId;
                private int userId;
                private String userName;
                private String userImg;
                private int userLevel;
                private int topicType;
                private String content;
                private String time;
                private String address;
                private int forwardCount;
                private int commentCount;
                private int likeCount;
                private int giftCount;
                private boolean isLike;
                private boolean own;
                private VideoBeanBean videoBean;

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

                public int getForwardCount() {
                    return forwardCount;
                }

                public int getCommentCount() {
                    return commentCount;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }

                public int getGiftCount() {
                    return giftCount;
                }

                public boolean isIsLike() {
                    return isLike;
                }

                public void setIsLike(boolean isLike) {
                    this.isLike = isLike;
                }

                public boolean isOwn() {
                    return own;
                }

                public VideoBeanBean getVideoBean() {
                    return videoBean;
                }

                /**
                 * Video details for the post. videoLength is kept as a String, so the duration
                 * shows in whatever form it arrived.
                 */
                public static class VideoBeanBean {
                    private String videonPic;
                    private int videoPlayCount;
                    private String videoLength;

                    public String getVideonPic() {
                        return videonPic;
                    }

                    public int getVideoPlayCount() {
                        return videoPlayCount;
                    }

                    public String getVideoLength() {
                        return videoLength;
                    }
                }
            }
        }
    }
}
