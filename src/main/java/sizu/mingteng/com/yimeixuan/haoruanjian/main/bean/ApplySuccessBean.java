/*
 * Holds a response with a status code and a data block. The data block pairs the trial that was
 * applied for with a list of recommended trials. The trial has a name, an image, an applicant
 * count, a winner count and a money string. Each recommendation has a trial id, name and image,
 * plus its shop's name and image and a like count. Fields are only read through getters.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 申请试用成功 /api/probation/applySuccess 的返回：申请的试用和推荐的试用
 */
public class ApplySuccessBean {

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
        /**
         * Has no initial value, so it stays null until filled; check it before iterating.
         */
        private List<RecommendBean> recommend;

        public ProbationBean getProbation() {
            return probation;
        }

        public List<RecommendBean> getRecommend() {
            return recommend;
        }

        public static class ProbationBean {
            private String name;
            private String img;
            /**
             * Applicant and winner totals are plain ints, so a ratio such as 3 winners out of 120
             * applicants must be computed in floating point; integer division gives 0.
             */
            private int applyCount;
            private int winningNumber;
            /**
             * Kept as a string, so it must be parsed before any arithmetic.
             */
            private String money;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public int getApplyCount() {
                return applyCount;
            }

            public int getWinningNumber() {
                return winningNumber;
            }

            public String getMoney() {
                return money;
            }
        }

        public static class RecommendBean {
            private int probationActivityId;
            private String probationName;
            private String probationImg;
            private String shopName;
            private String shopImg;
            private int likeCount;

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
        }
    }
}
