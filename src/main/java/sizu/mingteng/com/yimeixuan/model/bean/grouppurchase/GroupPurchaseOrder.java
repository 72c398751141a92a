/*
 * Holds order options for a goods entry: code, message and a Data block with img, inventory, price
 * and two option lists, Color and Specifi. Color repeats the fields of GroupPurchaseColor.Data but
 * is its own class. Each Specifi pairs a specifiID with a specifi string. There are no setters, so
 * nothing can be changed from outside.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

import java.util.List;

public class GroupPurchaseOrder {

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

        private String img;
        private int inventory;
        private int price;
        /**
         * Either list is null when not supplied, so check it before building choices from it.
         */
        private List<Color> color;
        private List<Specifi> specifi;

        public String getImg() {
            return img;
        }

        public int getPrice() {
            return price;
        }

        public int getInventory() {
            return inventory;
        }

        public List<Color> getColor() {
            return color;
        }

        public List<Specifi> getSpecifi() {
            return specifi;
        }

        public static class Color {

            private String colorImg;
            private int colorID;
            private String colorName;

            public String getColorName() {
                return colorName;
            }

            public String getColorImg() {
                return colorImg;
            }

            public int getColorID() {
                return colorID;
            }
        }

        public static class Specifi {

            private int specifiID;
            /**
             * This String field shares its class's name, and getSpecifi returns this text, not an
             * object.
             */
            private String specifi;

            public int getSpecifiID() {
                return specifiID;
            }

            public String getSpecifi() {
                return specifi;
            }
        }
    }
}
