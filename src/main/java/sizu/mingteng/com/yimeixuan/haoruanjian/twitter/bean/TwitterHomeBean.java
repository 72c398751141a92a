/*
 * Holds the header data of a personal page: DataBean carries an account id string, an ownership
 * flag and PersonalMBean with profile text, images, level and follow counts. Everything is
 * read-only, including the follow flag, so code that toggles following must keep its own state or
 * load the header again.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

/**
 * 个人主页的头部信息（/api/social/personalHomePage）
 */
public class TwitterHomeBean {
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
         * Kept as a string. This class carries no numeric user id at all.
         */
        private String accid;
        /**
         * False when absent, so a missing flag reads as not own.
         */
        private boolean isOwn;
        private PersonalMBean personalM;

        public String getAccid() {
            return accid;
        }

        public boolean isIsOwn() {
            return isOwn;
        }

        public PersonalMBean getPersonalM() {
            return personalM;
        }

        public static class PersonalMBean {
            private boolean isFollow;
            private int userType;
            /**
             * Background and avatar image URLs; either may be null, so image loading must handle
             * null.
             */
            private String backgroundImg;
            private String userImg;
            private int followCount;
            /**
             * Follower count as an int, 0 when missing. Any shortening of large numbers is left to
             * display code.
             */
            private int fensCount;
            private String autograph;
            private String address;
            private int userLevel;
            private String userName;
            private String skill;
            private String experience;

            public boolean isIsFollow() {
                return isFollow;
            }

            public int getUserType() {
                return userType;
            }

            public String getBackgroundImg() {
                return backgroundImg;
            }

            public String getUserImg() {
                return userImg;
            }

            public int getFollowCount() {
                return followCount;
            }

            public int getFensCount() {
                return fensCount;
            }

            public String getAutograph() {
                return autograph;
            }

            public String getAddress() {
                return address;
            }

            public int getUserLevel() {
                return userLevel;
            }

            public String getUserName() {
                return userName;
            }

            public String getSkill() {
                return skill;
            }

            public String getExperience() {
                return experience;
            }
        }
    }
}
