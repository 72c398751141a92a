/*
 * Models a personal page reply as message, code and data, where data joins a UserBean for the
 * profile and a TopicPageBean whose list holds ListBean posts. UserBean has getters only, while
 * each post exposes two setters, for number and isLike, the only fields Java code can change after
 * filling. Getters return stored references, so data, user, topicPage and the lists may each be
 * null.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.bean;

import java.util.List;

/**
 * 个人主页：用户信息和动态列表（分页）
 */
public class FinalHomePageBean {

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

        private UserBean user;
        private TopicPageBean topicPage;

        public UserBean getUser() {
            return user;
        }

        public TopicPageBean getTopicPage() {
            return topicPage;
        }

        public static class UserBean {

            private String name;
            private String img;
            /**
             * img and imgz are two separate strings; nothing here relates one to the other.
             */
            private String imgz;
            private String autograph;
            private String background;
            private int userLevel;
            private int viewCount;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getImgz() {
                return imgz;
            }

            public String getAutograph() {
                return autograph;
            }

            public String getBackground() {
                return background;
            }

            public int getUserLevel() {
                return userLevel;
            }

            public int getViewCount() {
                return viewCount;
            }
        }

        public static class TopicPageBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * A post here uses hedImg, level and img, where TopicBean uses url, userLevel and
             * imgs2. Code moving posts between the two must map each field by hand.
             */
            public static class ListBean {

                private int tId;
                private String name;
                private String hedImg;
                private int level;
                private String time;
                private String title;
                private String imgs;
                private int number;
                /**
                 * Because the field is itself named isLike, its accessors read isIsLike and
                 * setIsLike.
                 */
                private boolean isLike;
                /**
                 * Float measurements that default to 0 when absent, so guard against dividing by
                 * them.
                 */
                private float singlePicWidth;
                private float singlePicHeight;
                private List<String> thumbnailz;
                /**
                 * thumbnailz and img are independent lists, and nothing checks that they have the
                 * same length. Index one by the other only after comparing sizes.
                 */
                private List<String> img;

                public int getTId() {
                    return tId;
                }

                public String getName() {
                    return name;
                }

                public String getHedImg() {
                    return hedImg;
                }

                public int getLevel() {
                    return level;
                }

                public String getTime() {
                    return time;
                }

                public String getTitle() {
                    return title;
                }

                public String getImgs() {
                    return imgs;
                }

                public int getNumber() {
                    return number;
                }

                /**
                 * setNumber and setIsLike are separate, so a change to one leaves the other as it
                 * was; callers keep them in agreement.
                 */
                public void setNumber(int number) {
                    this.number = number;
                }

                public boolean isIsLike() {
                    return isLike;
                }

                public void setIsLike(boolean isLike) {
                    this.isLike = isLike;
                }

                public float getSinglePicWidth() {
                    return singlePicWidth;
                }

                public float getSinglePicHeight() {
                    return singlePicHeight;
                }

                public List<String> getThumbnailz() {
                    return thumbnailz;
                }

                public List<String> getImg() {
                    return img;
                }
            }
        }
    }
}
