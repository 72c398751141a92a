package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

/**
 * 视频单文件上传的临时凭证（/api/aliyun/video/getSTSToken）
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
