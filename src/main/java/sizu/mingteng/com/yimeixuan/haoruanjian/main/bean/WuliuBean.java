/*
 * Maps one tracking query reply. message, status and state are kept as strings, so checks must
 * compare strings such as "1" rather than ints. data lists the tracking entries, each a time and
 * text pair.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 快递100 查询的返回：message 为 "ok" 时 status "1" 有结果，state 为物流状态（0 在途 … 6 退回），data 为各条轨迹
 */
public class WuliuBean {

    private String message;
    private String status;
    private String state;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getState() {
        return state;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String time;
        private String context;

        public String getTime() {
            return time;
        }

        public String getContext() {
            return context;
        }
    }
}
