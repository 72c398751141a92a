/*
 * Nests a code and a message over Data, which carries a User and two KKTopic lists: one inside
 * TopicPage and one directly on Data. Both lists share the KKTopic element type, so the same item
 * code can handle either. User holds profile text, images, and integer level and view counts. No
 * type here has setters.
 */
package sizu.mingteng.com.yimeixuan.model.bean.friendsgroup;

import java.util.List;

import sizu.mingteng.com.yimeixuan.model.bean.KKTopic;

/**
 * 朋友圈：个人主页（用户信息和第一页看看；更多看看的分页在 list 中）
 */
public class PersonalDetail {

    private String message;
    private Data data;
    private int code;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class Data {

        private User user;
        private TopicPage topicPage;
        /**
         * This list is independent of topicPage.list; the two are never merged here, and each may
         * be null.
         */
        private List<KKTopic> list;

        public User getUser() {
            return user;
        }

        public TopicPage getTopicPage() {
            return topicPage;
        }

        public List<KKTopic> getList() {
            return list;
        }

        public static class TopicPage {

            private List<KKTopic> list;

            public List<KKTopic> getList() {
                return list;
            }
        }

        public static class User {

            private int userId;
            private String name;
            /**
             * sex is a plain string, not a code or enum, and this class does not restrict it.
             */
            private String sex;
            /**
             * img and imgz are two separate image strings with no link between them in this class.
             */
            private String img;
            private String imgz;
            private String autograph;
            private String background;
            private int userLevel;
            /**
             * userLevel and viewCount are plain ints, so absent values read 0 rather than null.
             */
            private int viewCount;

            public int getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getSex() {
                return sex;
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
    }
}
