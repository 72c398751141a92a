/*
 * Models the response. DataBean joins a SunBean of counts and shop data, a SharingBean, a
 * CommentsBean wrapping a list of comments, and a list of recommended products. Each comment row
 * can point to a CommentBean, which is nested directly in SunDetailsBean rather than inside
 * DataBean, so its name is SunDetailsBean.CommentBean. The comment row is the only mutable type
 * here, with setters for its id, name, head, time, text and like state. SunCommentBean reuses it
 * by inheritance, so its shape serves two responses.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 晒单详情 /api/probation/getSun/v2 的返回：晒单和店铺、分享内容、评论、推荐商品
 */
public class SunDetailsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private SunBean sun;
        private SharingBean sharing;
        /**
         * comments is a single wrapper object, not a list, and the wrapper has no totalPage.
         */
        private CommentsBean comments;
        private List<RecommendBean> recommend;

        public SunBean getSun() {
            return sun;
        }

        public SharingBean getSharing() {
            return sharing;
        }

        public CommentsBean getComments() {
            return comments;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        /**
         * 晒单的浏览、评论、点赞数和晒单商品的店铺（评分，星级 shopStarCount 颗，shopStarClass 为星的样式）
         */
        public static class SunBean {
            private int viewCount;
            private int commentCount;
            private int likeCount;
            /**
             * The field isLike gives the getter isIsLike with a doubled prefix, so a caller
             * looking for isLike will not find it.
             */
            private boolean isLike;
            private int shopId;
            private String shopName;
            private String shopImg;
            /**
             * The three shop ratings are strings, ready to show as received but needing parsing
             * before any arithmetic.
             */
            private String shopLikeLevel;
            private String shopServiceLevel;
            private String shopExpressLevel;
            private int shopStarClass;
            /**
             * shopStarCount is a float, so half stars such as 3.5 survive, and a caller drawing
             * whole stars must choose how to round.
             */
            private float shopStarCount;

            public int getViewCount() {
                return viewCount;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public boolean isIsLike() {
                return isLike;
            }

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public String getShopLikeLevel() {
                return shopLikeLevel;
            }

            public String getShopServiceLevel() {
                return shopServiceLevel;
            }

            public String getShopExpressLevel() {
                return shopExpressLevel;
            }

            public int getShopStarClass() {
                return shopStarClass;
            }

            public float getShopStarCount() {
                return shopStarCount;
            }
        }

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
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * 一条评论（infor），comment 为它的第一条回复
             */
            public static class ListBean {
                /**
                 * probationSunEvaluateId identifies the comment, and its setter lets a caller give
                 * a locally built row an id.
                 */
                private int probationSunEvaluateId;
                /**
                 * userId has no setter, so a row built in code keeps 0 here.
                 */
                private int userId;
                private String name;
                private String head;
                private String time;
                private String infor;
                /**
                 * likeCount and isLike each have a setter and nothing ties them together. Code
                 * toggling a like must update both, for example isLike to true and likeCount from
                 * 4 to 5.
                 */
                private int likeCount;
                private boolean isLike;
                /**
                 * comment has no setter, so a row built in code carries null here, and a
                 * getComment().getUserName() chain on it throws NullPointerException.
                 */
                private CommentBean comment;

                public int getProbationSunEvaluateId() {
                    return probationSunEvaluateId;
                }

                public void setProbationSunEvaluateId(int probationSunEvaluateId) {
                    this.probationSunEvaluateId = probationSunEvaluateId;
                }

                public int getUserId() {
                    return userId;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getHead() {
                    return head;
                }

                public void setHead(String head) {
                    this.head = head;
                }

                public String getTime() {
                    return time;
                }

                public void setTime(String time) {
                    this.time = time;
                }

                public String getInfor() {
                    return infor;
                }

                public void setInfor(String infor) {
                    this.infor = infor;
                }

                public int getLikeCount() {
                    return likeCount;
                }

                public void setLikeCount(int likeCount) {
                    this.likeCount = likeCount;
                }

                public boolean isIsLike() {
                    return isLike;
                }

                public void setIsLike(boolean isLike) {
                    this.isLike = isLike;
                }

                public CommentBean getComment() {
                    return comment;
                }
            }
        }

        /**
         * 店铺推荐的商品
         */
        public static class RecommendBean {
            private String commodityName;
            private String indexImg;
            private String money;
            /**
             * sales is an int count, while money is text as received.
             */
            private int sales;

            public String getCommodityName() {
                return commodityName;
            }

            public String getIndexImg() {
                return indexImg;
            }

            public String getMoney() {
                return money;
            }

            public int getSales() {
                return sales;
            }
        }
    }

    /**
     * 评论的第一条回复和回复总数
     */
    public static class CommentBean {
        private String userName;
        private String content;
        /**
         * commentCount is the total number of replies, while userName and content hold only the
         * first one. A count of 3 with one shown reply leaves 2 that this bean does not carry.
         */
        private int commentCount;

        public String getUserName() {
            return userName;
        }

        public String getContent() {
            return content;
        }

        public int getCommentCount() {
            return commentCount;
        }
    }
}
