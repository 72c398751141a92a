/*
 * Wraps code, message and one page under data.list. Each row holds only Strings, for the amount,
 * content text, time, recipient details and an image.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

import java.util.List;

/**
 * 老板已发货、成功或失败的订单一页：支持金额、回报、时间和收货人。
 */
public class FinishDreamDreamOrderAlreadyInfo {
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
         * Rows carry no id such as the supportId in the waiting list, so nothing here identifies
         * an order for a later request.
         */
        public static class ListBean {
            /**
             * money is text. Parse it before any arithmetic, and expect null when it is absent.
             */
            private String money;
            private String content;
            private String time;
            private String name;
            private String phone;
            private String address;
            private String img;

            public String getMoney() {
                return money;
            }

            public String getContent() {
                return content;
            }

            public String getTime() {
                return time;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getAddress() {
                return address;
            }

            public String getImg() {
                return img;
            }
        }
    }
}
