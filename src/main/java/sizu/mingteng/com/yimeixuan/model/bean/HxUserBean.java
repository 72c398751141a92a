/*
 * Holds the reply that names a chat account: a status code, a message, and data with the account
 * id and the nickname to show; getters only.
 */
package sizu.mingteng.com.yimeixuan.model.bean;

/**
 * The IM account of a product's shop.
 */
public class HxUserBean {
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
        private String accid;
        private String nickname;

        public String getAccid() {
            return accid;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
