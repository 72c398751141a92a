/*
 * Only getters exist, so the fields keep whatever filled them. An absent data stays null, and an
 * absent pId reads 0.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

/**
 * 尝鲜申请上传图片的应答：下一步要用的 pId。
 */
public class ApplyFresh2Info {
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
        private int pId;

        public int getPId() {
            return pId;
        }
    }
}
