/*
 * Holds a reply whose data is a plain list of banners, not a data object wrapping a list as in the
 * paged beans.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * The banners of a shop page: type, modular and byId say where a tap leads.
 */
public class BannerBean {

    private String message;
    private int code;
    private List<DataBean> data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String imgurl;
        /**
         * type, modular and byId are plain ints that read 0 when absent, so a 0 cannot be told
         * apart from a missing value.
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
