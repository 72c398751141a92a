/*
 * Carries one page of top-up records as Gson parses them: a status code, a message and a data
 * object holding the list. Every value in a record is a string exactly as the server sent it,
 * including the time.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

import java.util.List;

/**
 * 吉祥豆充值记录一页。
 */
public class JiXiangDouPayRecordInfo {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * This is null when the JSON has no data object, because Gson leaves fields absent from the
     * input at their defaults.
     */
    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String peas;
            private String time;
            private String money;
            private String paymentMethod;

            public String getPeas() {
                return peas;
            }

            public String getTime() {
                return time;
            }

            public String getMoney() {
                return money;
            }

            public String getPaymentMethod() {
                return paymentMethod;
            }
        }
    }
}
