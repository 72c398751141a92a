/*
 * Returns the menus as a flat list of id and name pairs under data, with no paging and no nesting.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * Shop menus (categories).
 */
public class WandianFenlei {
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
        /**
         * menuId is an int and defaults to 0 when the field was never set.
         */
        private int menuId;
        private String name;

        public int getMenuId() {
            return menuId;
        }

        public String getName() {
            return name;
        }
    }
}
