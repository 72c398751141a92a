/*
 * There are no setters. A missing data object leaves getData null, so check it before calling
 * getTasteId, which returns 0 when tasteId was never set.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

/**
 * 尝鲜申请第一步的应答：新建尝鲜的 id。
 */
public class ApplyFreshInfo {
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
        private int tasteId;

        public int getTasteId() {
            return tasteId;
        }
    }
}
