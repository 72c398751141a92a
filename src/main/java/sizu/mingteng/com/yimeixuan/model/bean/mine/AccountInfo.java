/*
 * Wraps a code, a message and a DataBean describing one account. DataBean holds profile strings, a
 * token, a separate accid/accToken pair, a type and a userId. None of the fields has a setter.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

/**
 * 登录接口 /api/login 的返回：code 为 200 时 data 是登录的账号
 */
public class AccountInfo {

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
        private String img;
        private String name;
        private String token;
        /**
         * DataBean.code is a String, separate from the outer int code. The two are read through
         * different getCode methods and can hold unrelated values.
         */
        private String code;
        /**
         * type is an int with no values defined here; if absent it reads 0.
         */
        private int type;
        private String phone;
        /**
         * accid and accToken form a pair kept separate from token; this class does not relate
         * them.
         */
        private String accid;
        private String accToken;
        private int userId;

        public String getImg() {
            return img;
        }

        public String getName() {
            return name;
        }

        public String getToken() {
            return token;
        }

        public String getCode() {
            return code;
        }

        public int getType() {
            return type;
        }

        public String getPhone() {
            return phone;
        }

        public String getAccid() {
            return accid;
        }

        public String getAccToken() {
            return accToken;
        }

        public int getUserId() {
            return userId;
        }
    }
}
