/*
 * Holds a menu list response: code, message and a list of Data entries, each with menuId, menuImg
 * and menuName. The list is null when not supplied, and nothing has a setter.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

public class GroupPurchaseMenus {

    private int code;
    private String message;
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

    public static class Data {

        private int menuId;
        private String menuImg;
        private String menuName;

        public String getMenuImg() {
            return menuImg;
        }

        public int getMenuId() {
            return menuId;
        }

        public String getMenuName() {
            return menuName;
        }
    }
}
