/*
 * Reads back a single int cId from data after an upload. cId is 0 when data lacks it, and
 * getData() returns null when data is absent.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

/**
 * Answer to uploading a product: its id.
 */
public class WandianUpCommodityBean {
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
        private int cId;

        public int getCId() {
            return cId;
        }
    }
}
