/*
 * Holds a server reply that Gson reads into private fields. The fields have getters only, so
 * instances come from parsing rather than from code.
 */
package sizu.mingteng.com.yimeixuan.others.wandian;

/**
 * Answer of a WeChat pay order request: data holds the fields of the SDK's PayReq.
 */
public class WePayBean {

    private String message;
    private int code;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every value, timestamp included, is kept as the string it arrived as. A key missing from the
     * reply leaves its getter returning null.
     */
    public static class DataBean {
        private String appid;
        private String partnerid;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getAppid() {
            return appid;
        }

        public String getPartnerid() {
            return partnerid;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
