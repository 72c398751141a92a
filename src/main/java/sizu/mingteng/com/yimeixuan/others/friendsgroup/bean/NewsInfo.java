/*
 * Models a reply as message, data and code, with data holding a list of ListBean entries. Each
 * entry mixes strings for name, img, content, time and topicImgz with four ints, userId,
 * messageType, socialTopicId and socialTopicType, and offers getters only.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.bean;

import java.util.List;

/**
 * 最新消息（别人对我的点赞、评论）列表（分页）
 */
public class NewsInfo {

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

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int userId;
            private String name;
            private String img;
            private String content;
            private String time;
            /**
             * topicImgz is a single string, not a list.
             */
            private String topicImgz;
            /**
             * messageType and socialTopicType are raw ints with no named constants here. Any
             * branching on them has to use the values the server sends, and an absent value reads
             * as 0.
             */
            private int messageType;
            private int socialTopicId;
            private int socialTopicType;

            public int getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public String getTopicImgz() {
                return topicImgz;
            }

            public int getMessageType() {
                return messageType;
            }

            public int getSocialTopicId() {
                return socialTopicId;
            }

            public int getSocialTopicType() {
                return socialTopicType;
            }
        }
    }
}
