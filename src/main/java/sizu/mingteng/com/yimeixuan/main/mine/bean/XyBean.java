/*
 * Gson fills these fields, and their names match the JSON keys exactly, upper case with
 * underscores included. Renaming a field therefore leaves it null after parsing.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

/**
 * 协议接口 /api/getAgreement 的返回：隐私协议和用户注册协议的标题与网址
 */
public class XyBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Each of the four strings is null when its key is missing from the response.
     */
    public static class DataBean {
        private String PRIVACY_AGREEMENT_TITLE;
        private String PRIVACY_AGREEMENT_URL;
        private String REG_AGREEMENT_TITLE;
        private String REG_AGREEMENT_URL;

        public String getPRIVACY_AGREEMENT_TITLE() {
            return PRIVACY_AGREEMENT_TITLE;
        }

        public String getPRIVACY_AGREEMENT_URL() {
            return PRIVACY_AGREEMENT_URL;
        }

        public String getREG_AGREEMENT_TITLE() {
            return REG_AGREEMENT_TITLE;
        }

        public String getREG_AGREEMENT_URL() {
            return REG_AGREEMENT_URL;
        }
    }
}
