/*
 * Reads one variant's id, price and inventory from data, with the colour's image nested one level
 * deeper in colorMenu.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

/**
 * Price and stock of one colour and specification.
 */
public class WandianPriceBean {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private double price;
        /**
         * inventory is an int count. It is 0 both when stock is zero and when the field was never
         * set.
         */
        private int inventory;
        /**
         * Can be null, so check it before calling getImgurl().
         */
        private ColorMenuBean colorMenu;

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public int getInventory() {
            return inventory;
        }

        public ColorMenuBean getColorMenu() {
            return colorMenu;
        }

        public static class ColorMenuBean {
            private String imgurl;

            public String getImgurl() {
                return imgurl;
            }
        }
    }
}
