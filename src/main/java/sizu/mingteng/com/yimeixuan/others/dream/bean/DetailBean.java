/*
 * Describes one project's detail page as a single data object: the project, its notice, the reward
 * tiers, the update posts, the supporters and the share content, each read through its own getter.
 * Unlike the other responses, it has code but no message. Lists stay null when never set, so each
 * one needs a null check before use.
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

import java.util.List;

/**
 * 梦想/尝鲜项目详情：项目本身、公告、回报档位、筹款动态、支持者、分享内容；accid 是发起人的云信帐号
 */
public class DetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String accid;
        private DreamDetailsBean dreamDetails;
        private NoticeDetailsBean noticeDetails;
        private List<RepayDetailsBean> repayDetails;
        private List<DynamicsDetailsBean> dynamicsDetails;
        /**
         * SupporterBean is not nested here and no import names it, so it resolves from this
         * package.
         */
        private List<SupporterBean> supportDetails;
        private SharingBean sharing;

        public String getAccid() {
            return accid;
        }

        public DreamDetailsBean getDreamDetails() {
            return dreamDetails;
        }

        public NoticeDetailsBean getNoticeDetails() {
            return noticeDetails;
        }

        public List<RepayDetailsBean> getRepayDetails() {
            return repayDetails;
        }

        public List<DynamicsDetailsBean> getDynamicsDetails() {
            return dynamicsDetails;
        }

        public List<SupporterBean> getSupportDetails() {
            return supportDetails;
        }

        public SharingBean getSharing() {
            return sharing;
        }

        public static class DreamDetailsBean {

            private String img;
            private String name;
            private String title;
            /**
             * Start and end times are raw strings, so any date comparison needs parsing first.
             */
            private String beginTime;
            private String endTime;
            /**
             * money and moneyAlready are strings, so a ratio such as moneyAlready over money needs
             * both parsed first: "1250" and "5000" give 0.25. Double.parseDouble throws
             * NullPointerException on null and NumberFormatException on text that is not a number.
             */
            private String money;
            private String moneyAlready;
            /**
             * supports is an int, unlike the money strings beside it, and reads 0 when never set.
             */
            private int supports;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getTitle() {
                return title;
            }

            public String getBeginTime() {
                return beginTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getMoney() {
                return money;
            }

            public String getMoneyAlready() {
                return moneyAlready;
            }

            public int getSupports() {
                return supports;
            }
        }

        public static class NoticeDetailsBean {

            private String notice;

            public String getNotice() {
                return notice;
            }
        }

        public static class RepayDetailsBean {

            private String img;
            private String content;
            /**
             * A tier's money is also a string and must be parsed the same way before any sum.
             */
            private String money;
            /**
             * theRest is an int that defaults to 0 when never set, so a 0 can't be told apart from
             * an absent field.
             */
            private int theRest;

            public String getImg() {
                return img;
            }

            public String getContent() {
                return content;
            }

            public String getMoney() {
                return money;
            }

            public int getTheRest() {
                return theRest;
            }
        }

        public static class DynamicsDetailsBean {

            /**
             * fId is 0 when never set; it is the only int in a post.
             */
            private int fId;
            private String userimg;
            private String name;
            private String crtime;
            private String content;
            /**
             * A list of image strings per post, null when the post has none set.
             */
            private List<String> img;

            public int getFId() {
                return fId;
            }

            public String getUserimg() {
                return userimg;
            }

            public String getName() {
                return name;
            }

            public String getCrtime() {
                return crtime;
            }

            public String getContent() {
                return content;
            }

            public List<String> getImg() {
                return img;
            }
        }

        public static class SharingBean {

            private String title;
            private String content;
            private String img;
            /**
             * The share url is a plain string with no checking here.
             */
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
