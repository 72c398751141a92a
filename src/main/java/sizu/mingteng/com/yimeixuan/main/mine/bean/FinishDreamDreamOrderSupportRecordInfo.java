/*
 * Wraps code, message and data, where data.list is one page of support records. Every ListBean
 * field is a String with only a getter.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

import java.util.List;

/**
 * 老板收到的支持记录一页：支持者、回报、金额和时间。
 */
public class FinishDreamDreamOrderSupportRecordInfo {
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

        /**
         * There is no id field, so a single record cannot be addressed. Any field left out of the
         * answer is null.
         */
        public static class ListBean {
            private String name;
            private String content;
            /**
             * The amount is text, so totals need parsing first.
             */
            private String money;
            private String time;
            private String img;

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }

            public String getMoney() {
                return money;
            }

            public String getTime() {
                return time;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
