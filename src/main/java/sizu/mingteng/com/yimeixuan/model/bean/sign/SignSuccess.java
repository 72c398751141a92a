/*
 * Models the sign-in response as code, message and a DataBean holding day plus three parts: the
 * list one, the list two, and three, a single ThreeBean object that wraps its own imgSign list.
 * Each part has its own row type, and every field has only a getter.
 */
package sizu.mingteng.com.yimeixuan.model.bean.sign;

import java.util.List;

/**
 * /api/sign/sign 的回答：连续签到天数，最近七天是否已签（one），连签礼物（two），签到图（three）
 */
public class SignSuccess {

    private String message;
    private int code;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * DataBean.day and TwoBean.day share a name but sit at different levels, one per response
         * and one per two entry, so code must read the right one.
         */
        private int day;
        private List<OneBean> one;
        private List<TwoBean> two;
        /**
         * three is an object rather than a list, so reaching an image takes
         * getThree().getImgSign().get(i), with a null check at each step in case a part is
         * missing.
         */
        private ThreeBean three;

        public int getDay() {
            return day;
        }

        public List<OneBean> getOne() {
            return one;
        }

        public List<TwoBean> getTwo() {
            return two;
        }

        public ThreeBean getThree() {
            return three;
        }

        /**
         * 一天：status 为 1 时已签到
         */
        public static class OneBean {
            private int status;

            public int getStatus() {
                return status;
            }
        }

        /**
         * 连签礼物：连签 day 天得 imazamox 个美容金，status 为 1 时已领
         */
        public static class TwoBean {
            private int status;
            private int day;
            private int imazamox;

            public int getStatus() {
                return status;
            }

            public int getDay() {
                return day;
            }

            public int getImazamox() {
                return imazamox;
            }
        }

        public static class ThreeBean {
            private List<ImgSignBean> imgSign;

            public List<ImgSignBean> getImgSign() {
                return imgSign;
            }

            public static class ImgSignBean {
                private String imgUrl;

                public String getImgUrl() {
                    return imgUrl;
                }
            }
        }
    }
}
