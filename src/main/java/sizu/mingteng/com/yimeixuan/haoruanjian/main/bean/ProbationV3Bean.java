/*
 * Models the response. DataBean holds banners, recent applications, past reviews and a PageBean of
 * activities with totalPage. Its BannersBean has only an image url and is a separate class from
 * the banner types in MainBean and FlqBean, which also carry type, byId and url, so banners here
 * carry no click target. Only the activities page has a totalPage; the other lists are unpaged.
 * All fields are private with getters only.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 试用首页 /api/probation/index/v3 的返回：轮播、最新申请（滚动）、往期晒单、试用活动分页
 */
public class ProbationV3Bean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannersBean> banners;
        /**
         * Each application row holds only two names and no ids, so it can be shown but not linked
         * to a user or trial from this data.
         */
        private List<ProbationApplysBean> probationApplys;
        private List<ProbationSunsBean> probationSuns;
        private PageBean page;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<ProbationApplysBean> getProbationApplys() {
            return probationApplys;
        }

        public List<ProbationSunsBean> getProbationSuns() {
            return probationSuns;
        }

        public PageBean getPage() {
            return page;
        }

        public static class BannersBean {
            private String imageUrl;

            public String getImageUrl() {
                return imageUrl;
            }
        }

        /**
         * 谁申请了哪个试用
         */
        public static class ProbationApplysBean {
            private String userName;
            private String probationName;

            public String getUserName() {
                return userName;
            }

            public String getProbationName() {
                return probationName;
            }
        }

        /**
         * 试用晒单
         */
        public static class ProbationSunsBean {
            private int probationSunId;
            private String userName;
            private String userImg;
            /**
             * userLevel is an int as in the detail comments, and its mapping is left to the
             * caller.
             */
            private int userLevel;
            private String content;
            private String img;
            /**
             * The counts are plain ints taken as received, and nothing here adjusts likeCount when
             * like changes.
             */
            private int commentCount;
            private int viewCount;
            private int likeCount;
            /**
             * The boolean getter here is isLike, while SunDetailsBean uses isIsLike for its own
             * flag, so code reading both must call different names.
             */
            private boolean like;

            public int getProbationSunId() {
                return probationSunId;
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

            public String getContent() {
                return content;
            }

            public String getImg() {
                return img;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public int getViewCount() {
                return viewCount;
            }

            public int getLikeCount() {
                return likeCount;
            }

            public boolean isLike() {
                return like;
            }
        }

        public static class PageBean {
            private int totalPage;
            private List<ListBean> list;

            public int getTotalPage() {
                return totalPage;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * 试用活动：status 0 预热、1 进行中、2 已结束
             */
            public static class ListBean {
                private int probationActivityId;
                private String commodityName;
                private String indexUrl;
                /**
                 * winningNumber, applyCount and peopleNumber are independent ints, and nothing
                 * here stops applyCount exceeding peopleNumber. A caller showing, say, 30 applied
                 * for 10 places works that out itself.
                 */
                private int winningNumber;
                private int applyCount;
                private int peopleNumber;
                /**
                 * status is a plain int; values outside the documented three are not rejected here
                 * and fall to whatever default a caller uses.
                 */
                private int status;

                public int getProbationActivityId() {
                    return probationActivityId;
                }

                public String getCommodityName() {
                    return commodityName;
                }

                public String getIndexUrl() {
                    return indexUrl;
                }

                public int getWinningNumber() {
                    return winningNumber;
                }

                public int getApplyCount() {
                    return applyCount;
                }

                public int getPeopleNumber() {
                    return peopleNumber;
                }

                public int getStatus() {
                    return status;
                }
            }
        }
    }
}
