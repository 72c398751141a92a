package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

/**
 * Answer of a group-purchase request: code, message and, for an upload, the product id.
 */
public class RequestMessage {

    private String message;
    private int code;
    private Data data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private int pId;

        public int getPId() {
            return pId;
        }
    }
}
