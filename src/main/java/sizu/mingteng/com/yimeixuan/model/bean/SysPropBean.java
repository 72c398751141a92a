/*
 * Read-only holder of a code and a nested DataBean of three string settings. Every field stays
 * null or 0 unless something outside fills it.
 */
package sizu.mingteng.com.yimeixuan.model.bean;

/**
 * 系统设置（/api/sysprop/fetchProp）：是否用阿里云 OSS 存图片，OSS 的 endpoint 和 bucket
 */
public class SysPropBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The flag is a string, not a boolean, so callers compare text; this class puts no rule on
         * its value.
         */
        private String isOss;
        private String ossEndPoint;
        private String ossBucketName;

        public String getIsOss() {
            return isOss;
        }

        public String getOssEndPoint() {
            return ossEndPoint;
        }

        public String getOssBucketName() {
            return ossBucketName;
        }
    }
}
