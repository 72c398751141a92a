/*
 * One page of commission records as Gson parses them: a status code, a message and a data object
 * whose list holds one entry per record. Every value in an entry is kept as a string.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import java.util.List;

/**
 * 佣金记录一页：下级的名字、充值金额、所得佣金和日期。
 */
public class CommissionRecordBean {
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

    /**
     * Both this object and its list are null when absent from the JSON, so getData().getList()
     * needs both present.
     */
    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String money;
            private String commission;
            private String date;

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getCommission() {
                return commission;
            }

            public String getDate() {
                return date;
            }
        }
    }
}
