/*
 * Holds one page of bean income and expense records as Gson reads them from JSON. Gson fills the
 * private fields by reflection, since there are no setters. Callers read code, then data, then the
 * list inside data.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

import java.util.List;

/**
 * 吉祥豆收支记录一页；billType 0 为支出，其余为收入。
 */
public class JiXiangDouExpendInfo {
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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * An int, so it stays 0 when the JSON omits the key, which is the same value as an
             * expense.
             */
            private int billType;
            private String money;
            private String context;
            private String expenditure;
            private String createDateString;

            public int getBillType() {
                return billType;
            }

            public String getMoney() {
                return money;
            }

            public String getContext() {
                return context;
            }

            public String getExpenditure() {
                return expenditure;
            }

            public String getCreateDateString() {
                return createDateString;
            }
        }
    }
}
