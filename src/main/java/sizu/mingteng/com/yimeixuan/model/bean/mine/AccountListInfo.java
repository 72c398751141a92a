/*
 * Wraps a code, a message and a DataBean whose list holds plain strings, so no amount or date can
 * be read out separately.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * 提现或消费记录一页，每条是服务器写好的一行文字。
 */
public class AccountListInfo {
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
        /**
         * Null when absent, so callers must check before iterating.
         */
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
