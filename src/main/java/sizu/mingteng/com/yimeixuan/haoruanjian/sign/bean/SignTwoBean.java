/*
 * Models the sign-in page response. Data combines the streak and monthly counts, broadcast
 * strings, an image path, banner flags and text, a type, id and url, and a list of cash award
 * records. All of it is read through getters only.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean;

import java.util.List;

/**
 * 签到页 /api/sign/index 的返回：连续签到天数、本月签到数、播报、转盘图、弹窗广告和现金奖记录
 */
public class SignTwoBean {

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
        private int one;//连续签到天数（0-7）
        /**
         * Separate from the streak in one: it counts the days signed this month, which is not
         * capped at seven.
         */
        private int monthSignCount;
        /**
         * A plain list of strings, so any formatting of each line arrives inside the text itself.
         */
        private List<String> broadcast;
        private String turntableImg;
        private boolean showSignBanner;
        private String signBannerName;
        private String signBannerContent;
        private int type;//弹窗广告的跳转类型（AdSkipperUtil）
        private int byId;
        private String url;
        /**
         * Each record gives the name, avatar path and prize for the scrolling strip adapter, which
         * puts the image base in front of userImg.
         */
        private List<CashAwardRecordsBean> cashAwardRecords;

        public int getOne() {
            return one;
        }

        public int getMonthSignCount() {
            return monthSignCount;
        }

        public List<String> getBroadcast() {
            return broadcast;
        }

        public String getTurntableImg() {
            return turntableImg;
        }

        public boolean isShowSignBanner() {
            return showSignBanner;
        }

        public String getSignBannerName() {
            return signBannerName;
        }

        public String getSignBannerContent() {
            return signBannerContent;
        }

        public int getType() {
            return type;
        }

        public int getById() {
            return byId;
        }

        public String getUrl() {
            return url;
        }

        public List<CashAwardRecordsBean> getCashAwardRecords() {
            return cashAwardRecords;
        }

        public static class CashAwardRecordsBean {
            private String userName;
            private String userImg;
            private String name;//奖品

            public String getUserName() {
                return userName;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getName() {
                return name;
            }
        }
    }
}
