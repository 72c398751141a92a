/*
 * Wraps a reply as code, message and a nested data holder. getData() returns null until data is
 * set, so check it before calling getDreamId().
 */
package sizu.mingteng.com.yimeixuan.others.dream.bean;

/**
 * 申请梦想的结果：data.dreamId 是新项目的 id
 */
public class DreamIdBean {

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

        private int dreamId;

        public int getDreamId() {
            return dreamId;
        }
    }
}
