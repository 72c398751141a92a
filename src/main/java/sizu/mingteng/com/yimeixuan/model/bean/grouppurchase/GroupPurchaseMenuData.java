/*
 * Holds a menu data response: code, message and a Data block with a Menu record and two lists, two
 * and list, both holding GroupPurchaseGoodsInfo entries. The outer fields have setters, and inside
 * Data only Menu.menuId2 can be changed from outside. Menu packs four numbered slots, 0 to 3, into
 * flat fields, each slot with an id, a name and an image string. Code that walks the slots must
 * therefore call the matching getters one by one instead of looping.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

public class GroupPurchaseMenuData {

    private int code;
    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class Data {

        private Menu menu;
        /**
         * two and list share an element type, so the same code can handle either. Each is null
         * when not supplied.
         */
        private List<GroupPurchaseGoodsInfo> two;
        private List<GroupPurchaseGoodsInfo> list;


        public List<GroupPurchaseGoodsInfo> getList() {
            return list;
        }

        public List<GroupPurchaseGoodsInfo> getTwo() {
            return two;
        }

        public Menu getMenu() {
            return menu;
        }

        public static class Menu {

            /**
             * The fields are declared out of numeric order. Each getter returns the field with its
             * own suffix, for example getMenuImg2 returns menuImg2.
             */
            private int menuId2;
            private String menuName3;
            private String menuName2;
            private String menuName1;
            private String menuName0;
            private String menuImg3;
            private String menuImg2;
            private String menuImg1;
            private String menuImg0;
            private int menuId1;
            private int menuId0;
            private int menuId3;

            public String getMenuName1() {
                return menuName1;
            }

            public String getMenuImg2() {
                return menuImg2;
            }

            public String getMenuName0() {
                return menuName0;
            }

            public String getMenuImg3() {
                return menuImg3;
            }

            public String getMenuImg0() {
                return menuImg0;
            }

            public int getMenuId1() {
                return menuId1;
            }

            public int getMenuId0() {
                return menuId0;
            }

            public String getMenuImg1() {
                return menuImg1;
            }

            public int getMenuId3() {
                return menuId3;
            }

            public int getMenuId2() {
                return menuId2;
            }

            public void setMenuId2(int menuId2) {
                this.menuId2 = menuId2;
            }

            public String getMenuName3() {
                return menuName3;
            }

            public String getMenuName2() {
                return menuName2;
            }
        }
    }
}
