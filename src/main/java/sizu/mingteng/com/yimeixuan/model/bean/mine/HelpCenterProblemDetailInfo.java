/*
 * Nests a code and a message over a DataBean holding two strings, title and infor.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

/**
 * 帮助中心一个问题的标题和解答。
 */
public class HelpCenterProblemDetailInfo {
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
        private String title;
        /**
         * infor is a single string with no length or format rule here.
         */
        private String infor;

        public String getTitle() {
            return title;
        }

        public String getInfor() {
            return infor;
        }
    }
}
