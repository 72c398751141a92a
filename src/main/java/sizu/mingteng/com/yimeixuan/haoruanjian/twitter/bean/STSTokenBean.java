/*
 * Carries a temporary credential set: a status code and message wrap DataBean, whose four strings
 * are returned exactly as supplied, with no parsing or validation.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

/**
 * 阿里云的临时凭证：视频单文件上传（/api/aliyun/video/getSTSToken）与 OSS 上传（/api/ststoken/fetchToken）
 */
public class STSTokenBean {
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
        private String accessKey;
        private String accessSecret;
        private String securityToken;
        /**
         * The expiry is kept as raw text. Nothing here parses or compares it, so checking whether
         * the credential has lapsed is up to the caller.
         */
        private String expriedTime;

        public String getAccessKey() {
            return accessKey;
        }

        public String getAccessSecret() {
            return accessSecret;
        }

        public String getSecurityToken() {
            return securityToken;
        }

        public String getExpriedTime() {
            return expriedTime;
        }
    }
}
