/*
 * Models a calendar response: data holds a list of day entries, each a day string and a signed
 * flag, plus one image path, all read through getters.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean;

import java.util.List;

/**
 * 签到日历 /api/sign/signCalendar 的返回：本月每天是否已签，和页底的图片
 */
public class CalendarRlBean {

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
        private List<CalendarBean> calendar;
        private String img;

        public List<CalendarBean> getCalendar() {
            return calendar;
        }

        public String getImg() {
            return img;
        }

        public static class CalendarBean {
            /**
             * The day is a string, not a number, so the calendar adapter shows it as sent with no
             * date arithmetic.
             */
            private String day;
            private boolean sign;//这一天已签到

            public String getDay() {
                return day;
            }

            public boolean isSign() {
                return sign;
            }
        }
    }
}
