/*
 * Holds the reply to creating a topic: a status code, a message, and in data the new topic's id
 * and a list of file paths.
 */
package sizu.mingteng.com.yimeixuan.model.bean;

import java.util.List;

/**
 * 创建话题的回复：话题 id 与各图片在 OSS 上的路径（/api/lock/createTopic）
 */
public class CreateTopicBean {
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
         * topicId is an int, so it reads 0 rather than null when the reply has none.
         */
        private int topicId;
        private List<String> filePathList;

        public int getTopicId() {
            return topicId;
        }

        public List<String> getFilePathList() {
            return filePathList;
        }
    }
}
