/*
 * Wraps code, message and one page of orders under data.list. Each row mixes an int supportId with
 * String fields for amount, content, time, recipient and image.
 */
package sizu.mingteng.com.yimeixuan.main.mine.bean;

import java.util.List;

/**
 * 老板待发货的订单一页；supportId 是填写快递单号时发回的订单号。
 */
public class FinishDreamDreamOrderWaitInfo {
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
             * This int defaults to 0 when missing, so before it is sent back, a 0 here cannot be
             * told apart from an absent id.
             */
            private int supportId;
            /**
             * This field and all the fields below are Strings, and each is null when absent.
             */
            private String money;
            private String content;
            private String time;
            private String name;
            private String phone;
            private String address;
            private String img;

            public int getSupportId() {
                return supportId;
            }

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
