/*
 * Holds a reply listing regions as id and name pairs, placed straight under data without a wrapper
 * object.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * Provinces, cities or districts under one region.
 */
public class RegionBean {
    private int code;
    private String message;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        /**
         * Returning name makes any code that prints items through toString show the region's name;
         * when name was never set, this returns null.
         */
        @Override
        public String toString() {
            return name;
        }
    }
}
