/*
 * Carries the counts of first- and second-level members with the response code and message;
 * oneCount and twoCount read 0 when absent, as int fields default.
 */
package sizu.mingteng.com.yimeixuan.main.group.activity;

/**
 * 一级与二级成员数（/api/user/getDescendantsCount）
 */
public class CountBean {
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
        private int oneCount;
        private int twoCount;

        public int getOneCount() {
            return oneCount;
        }

        public int getTwoCount() {
            return twoCount;
        }
    }
}
