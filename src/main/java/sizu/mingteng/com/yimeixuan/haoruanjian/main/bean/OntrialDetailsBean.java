/*
 * Models the response. DataBean joins one ProbationBean with its parameter list, a SharingBean
 * with sharing text and image, a list of CommentsBean and a list of RecommendBean trials.
 * CommentsBean is public and non-final, and DetailsCommentBean's list element extends it, so its
 * fields and getters shape the comments of two responses; renaming or removing one breaks both.
 * Every field is private and exposed only through getters, so unset values read as 0, false or
 * null.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 试用详情 /api/probation/probationDetails 的返回：活动、分享内容、评论和推荐的试用
 */
public class OntrialDetailsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ProbationBean probation;
        private SharingBean sharing;
        private List<CommentsBean> comments;
        private List<RecommendBean> recommend;

        public ProbationBean getProbation() {
            return probation;
        }

        public SharingBean getSharing() {
            return sharing;
        }

        public List<CommentsBean> getComments() {
            return comments;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        /**
         * 试用活动：url 为详情网页，status 0 时不能评论和点赞
         */
        public static class ProbationBean {
            private int status;
            private String url;
            /**
             * activityTime is a preformatted string, and no parsing or time zone handling happens
             * here.
             */
            private String activityTime;
            /**
             * viewCount, commentCount and starCount only reflect the values received; nothing here
             * updates them after a like or a comment.
             */
            private int viewCount;
            private int commentCount;
            private int starCount;
            /**
             * like is a separate flag from starCount, and the two are not kept in step here.
             */
            private boolean like;
            /**
             * commodityId and merchantInformationId are ids of other records, read with no check
             * that they are non-zero.
             */
            private int commodityId;
            private int merchantInformationId;
            private List<ProbationParameterContentBean> probationParameterContent;

            public int getStatus() {
                return status;
            }

            public String getUrl() {
                return url;
            }

            public String getActivityTime() {
                return activityTime;
            }

            public int getViewCount() {
                return viewCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getStarCount() {
                return starCount;
            }

            public boolean isLike() {
                return like;
            }

            public int getCommodityId() {
                return commodityId;
            }

            public int getMerchantInformationId() {
                return merchantInformationId;
            }

            public List<ProbationParameterContentBean> getProbationParameterContent() {
                return probationParameterContent;
            }

            /**
             * 商品参数：名称 text，值 img
             */
            public static class ProbationParameterContentBean {
                private String text;
                private String img;

                public String getText() {
                    return text;
                }

                public String getImg() {
                    return img;
                }
            }
        }

        /**
         * SharingBean has the same three fields as SunDetailsBean.DataBean.SharingBean but is a
         * separate class, so one cannot be passed where the other is expected.
         */
        public static class SharingBean {
            private String name;
            private String content;
            private String img;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }
        }

        public static class CommentsBean {
            private int userId;
            private String nickname;
            private String userImg;
            /**
             * userLevel is an int; how a level maps to a badge or label is decided by the caller,
             * not here.
             */
            private int userLevel;
            /**
             * date is a string, so sorting by it compares text, not time.
             */
            private String date;
            private String content;

            public int getUserId() {
                return userId;
            }

            public String getNickname() {
                return nickname;
            }

            public String getUserImg() {
                return userImg;
            }

            public int getUserLevel() {
                return userLevel;
            }

            public String getDate() {
                return date;
            }

            public String getContent() {
                return content;
            }
        }

        public static class RecommendBean {
            private int probationActivityId;
            private String probationName;
            private String probationImg;
            private String shopName;
            private String shopImg;
            /**
             * A recommended trial carries its own likeCount and like, separate from the detail's
             * starCount and like.
             */
            private int likeCount;
            private boolean like;

            public int getProbationActivityId() {
                return probationActivityId;
            }

            public String getProbationName() {
                return probationName;
            }

            public String getProbationImg() {
                return probationImg;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public boolean isLike() {
                return like;
            }
        }
    }
}
