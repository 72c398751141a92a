/*
 * Nests a code over DataBean, whose list holds ListBean rows; this answer has no message field.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import java.util.List;

/**
 * One page of a money record (income, expenditure, withdrawals).
 */
public class ExpenditureInfo {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * One entry: billType 0 is money going out, any other value money coming in.
         */
        public static class ListBean {
            /**
             * billType is an int flag, so a missing value reads 0 and falls on the outgoing side.
             * Any nonzero value, such as 1 or 2, counts as incoming.
             */
            private int billType;
            /**
             * money and expenditure are both strings with no stated relation here.
             */
            private String money;
            private String expenditure;
            private String context;
            /**
             * This is already formatted text, so it cannot be compared as a date without parsing.
             */
            private String createDateString;

            public int getBillType() {
                return billType;
            }

            public String getMoney() {
                return money;
            }

            public String getExpenditure() {
                return expenditure;
            }

            public String getContext() {
                return context;
            }

            public String getCreateDateString() {
                return createDateString;
            }
        }
    }
}
