/*
 * Reads a list of banners from a server reply. Each banner has an image address and plain int
 * fields that pick where a tap leads; there are only getters.
 */
package sizu.mingteng.com.yimeixuan.model.bean;

import java.util.List;

/**
 * The banners of a page: type, modular and byId say where a tap leads.
 */
public class BannerBean {

    private String message;
    private int code;
    private List<Data> data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public List<Data> getData() {
        return data;
    }

    /**
     * An int the reply leaves out stays at Java's default 0, so a 0 in type, modular, byId or
     * shopId cannot be told apart from a missing value.
     */
    public static class Data {
        private String imgurl;
        private int type;
        private int modular;
        private int byId;
        private int shopId;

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

        public int getShopId() {
            return shopId;
        }
    }
}
