/*
 * Holds one order's detail: code, message and a flat Data block with number, price, phone, code,
 * img, address, createTime, name, title and userImg. All of these are read through getters, and
 * there are no setters.
 */
package sizu.mingteng.com.yimeixuan.model.bean.grouppurchase;

public class GroupPurchaseMyOrderDetail {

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

        /**
         * number and price are ints that default to 0. The String fields default to null, so check
         * them before display or parsing.
         */
        private int number;
        private int price;
        private String phone;
        /**
         * This code field belongs to Data and is separate from the outer int code field.
         */
        private String code;
        private String img;
        private String address;
        private String createTime;
        private String name;
        private String title;
        private String userImg;

        public int getNumber() {
            return number;
        }

        public String getImg() {
            return img;
        }

        public String getUserImg() {
            return userImg;
        }

        public String getAddress() {
            return address;
        }

        public String getCode() {
            return code;
        }

        public String getPhone() {
            return phone;
        }

        public String getCreateTime() {
            return createTime;
        }

        public int getPrice() {
            return price;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }
    }
}
