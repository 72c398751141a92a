/*
 * Holds one seller or store-owner detail response: message, code and a DataBean with profile
 * fields, a follow flag and two lists, topics and evaluate. Unlike the page beans, two values can
 * change after binding: DataBean.follow through setFollow, and TopicsBean.count through setCount.
 * Every other field has only a getter. Values not bound from outside stay at Java defaults.
 */
package sizu.mingteng.com.yimeixuan.model.bean.seller;

import java.util.List;

/**
 * 卖手（店主）详情：个人信息、是否已关注、话题和评价
 */
public class SellerDetailInfo {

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

        private int mId;
        private String name;
        private String img;
        private String experience;
        private String skill;
        /**
         * level is a float, as in ImSellerInfo, so a value like 4.5 is kept as it is.
         */
        private float level;
        private int serviceCount;
        /**
         * follow is the only DataBean field with a setter, and setFollow changes only this
         * in-memory object.
         */
        private boolean follow;
        /**
         * topics and evaluate are separate lists of different row types; each getter returns the
         * stored list, which may be null if absent.
         */
        private List<TopicsBean> topics;
        private List<EvaluateBean> evaluate;

        public int getMId() {
            return mId;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }

        public String getExperience() {
            return experience;
        }

        public String getSkill() {
            return skill;
        }

        public float getLevel() {
            return level;
        }

        public int getServiceCount() {
            return serviceCount;
        }

        public boolean isFollow() {
            return follow;
        }

        public void setFollow(boolean follow) {
            this.follow = follow;
        }

        public List<TopicsBean> getTopics() {
            return topics;
        }

        public List<EvaluateBean> getEvaluate() {
            return evaluate;
        }

        /**
         * 卖手发布的话题
         */
        public static class TopicsBean {

            private int tId;
            private String name;
            private String userImg;
            private String time;
            private String title;
            private String infor;
            private String img;
            /**
             * count can be overwritten through setCount, for example raised from 5 to 6 by a
             * caller, while commentsCount and like have no setter and keep their bound values.
             */
            private int count;
            private int commentsCount;
            private boolean like;
            /**
             * thumbnail is a list that may be null or empty, separate from the single img String.
             */
            private List<String> thumbnail;

            public int getTId() {
                return tId;
            }

            public String getName() {
                return name;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getTime() {
                return time;
            }

            public String getTitle() {
                return title;
            }

            public String getInfor() {
                return infor;
            }

            public String getImg() {
                return img;
            }

            public int getCount() {
                return count;
            }

            public void setCount(int count) {
                this.count = count;
            }

            public int getCommentsCount() {
                return commentsCount;
            }

            public boolean isLike() {
                return like;
            }

            public List<String> getThumbnail() {
                return thumbnail;
            }
        }

        /**
         * 顾客对卖手的评价
         */
        public static class EvaluateBean {

            /**
             * EvaluateBean has the same four String fields as
             * SellerDetailTopicsCommentsListInfo.ListBean, but it is a separate type, so one
             * cannot be passed where the other is expected.
             */
            private String name;
            private String img;
            private String time;
            private String infor;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getTime() {
                return time;
            }

            public String getInfor() {
                return infor;
            }
        }
    }
}
