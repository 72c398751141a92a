/*
 * Holds a response with code, message and a Data block. Data has price, content, title, remarks,
 * pId, two String lists (listImg and listDetailsImg) and a Menu record. Nothing here has a setter,
 * so values cannot be changed from outside and can only be filled by reflection.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

public class GroupPurchaseEditGoodsStepOne {

    private int code;
    private String message;
    private Data data;

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }

    public int getCode() {
        return code;
    }

    public static class Data {

        private Menu menu;
        private int price;
        private String content;
        private String title;
        private String remarks;
        private int pId;
        private List<String> listDetailsImg;
        private List<String> listImg;

        public int getPrice() {
            return price;
        }

        public int getPId() {
            return pId;
        }

        public String getTitle() {
            return title;
        }

        public Menu getMenu() {
            return menu;
        }

        public String getContent() {
            return content;
        }

        public String getRemarks() {
            return remarks;
        }

        public List<String> getListDetailsImg() {
            return listDetailsImg;
        }

        public List<String> getListImg() {
            return listImg;
        }

        public static class Menu {

            /**
             * imageUrl, url and parenMenu are typed Object, so they accept any value the source
             * gives. Callers must check the runtime type before casting.
             */
            private Object imageUrl;
            private Object url;
            private String name;
            private Object parenMenu;
            private int id;
            /**
             * createDate is a long, so it can hold values beyond the int range.
             */
            private long createDate;
            /**
             * parentId, level and sort are ints that default to 0 when absent, so a 0 cannot be
             * told apart from a missing value.
             */
            private int parentId;
            private int level;
            private int sort;

            public String getName() {
                return name;
            }

            public int getId() {
                return id;
            }

            public int getLevel() {
                return level;
            }

            public int getSort() {
                return sort;
            }

            public Object getParenMenu() {
                return parenMenu;
            }

            public long getCreateDate() {
                return createDate;
            }

            public Object getImageUrl() {
                return imageUrl;
            }

            public Object getUrl() {
                return url;
            }

            public int getParentId() {
                return parentId;
            }
        }
    }
}
