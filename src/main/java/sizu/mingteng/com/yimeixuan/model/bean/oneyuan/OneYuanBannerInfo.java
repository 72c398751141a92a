/*
 * Holds a list of banner entries, each an image address and three int codes, under an int status.
 */
package sizu.mingteng.com.yimeixuan.model.bean.oneyuan;

import java.util.List;

/**
 * 轮播图列表：type、modular、byId 说明点击后去哪里
 */
public class OneYuanBannerInfo {

    private int code;
    /**
     * A list at the top level, with no DataBean wrapper.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String imgurl;
        /**
         * type, modular and byId each read 0 if absent.
         */
        private int type;
        private int modular;
        private int byId;

        public String getImgurl() {
            return imgurl;
        }

        public int getType() {
            return type;
        }

        public int getModular() {
            return modular;
        }

        public int getById() {
            return byId;
        }
    }
}
