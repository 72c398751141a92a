/*
 * Carries one page of order rows for a seller or store owner: code, message and a DataBean list of
 * ListBean entries. Each row holds mjId, the other party's name and contact strings, headUrl, a
 * start time and endTime, and three money fields, all read-only.
 */
package sizu.mingteng.com.yimeixuan.model.bean.seller;

import java.util.List;

/**
 * 卖手或店主的订单一页：对方的联系方式、定金、尾款和总金额；mjId 是订单号。
 */
public class SellerWaitBargainInfo {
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
            private int mjId;
            private String name;
            private String phone;
            private String QQ;
            private String email;
            private String address;
            private String headUrl;
            /**
             * time and endTime are plain Strings with no format fixed here, so ordering or
             * comparing them needs parsing first.
             */
            private String time;
            private String endTime;
            /**
             * money, money2 and money3 are Strings, not numbers, so any sum or comparison needs
             * parsing first, with null and non-numeric text handled; compared as text, "9" sorts
             * above "10".
             */
            private String money;
            private String money2;
            private String money3;

            public int getMjId() {
                return mjId;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getQQ() {
                return QQ;
            }

            public String getEmail() {
                return email;
            }

            public String getAddress() {
                return address;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public String getTime() {
                return time;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getMoney() {
                return money;
            }

            public String getMoney2() {
                return money2;
            }

            public String getMoney3() {
                return money3;
            }
        }
    }
}
