package sizu.mingteng.com.yimeixuan.model.bean.wandian;

/**
 * Answer of an Alipay order request: data.sign is the signed order string for the Alipay SDK.
 */
public class AliPaySign {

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

    public static class DataBean {
        private String sign;

        public String getSign() {
            return sign;
        }
    }
}
