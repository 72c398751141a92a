/*
 * Holds a reply previewing a single-product order: data has the product, its shop, the address and
 * the total. It mirrors ChartOrderBean but has one commodity and one shop instead of a list
 * grouped by shop. Unlike ChartOrderBean, none of its classes implements Serializable, so it
 * cannot go through Java serialization as it stands.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

/**
 * Preview of a buy-now order: product, shop, address, totals.
 */
public class ImmediatelyPayBean {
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
        /**
         * isVoucher is an int and reads 0 when the reply omits it.
         */
        private int isVoucher;
        private CommodityBean commodity;
        /**
         * shop carries only a name and a picture and has no shop id, unlike
         * ChartOrderBean.DataBean.ChartListBean.
         */
        private ShopBean shop;
        private AddressBean address;
        private TotalBean total;

        public int getIsVoucher() {
            return isVoucher;
        }

        public CommodityBean getCommodity() {
            return commodity;
        }

        public ShopBean getShop() {
            return shop;
        }

        public AddressBean getAddress() {
            return address;
        }

        public TotalBean getTotal() {
            return total;
        }

        public static class CommodityBean {
            private String commodityImg;
            private String commodityName;
            /**
             * commodityPrice is a double with binary rounding, so for example 0.1 * 3 yields
             * 0.30000000000000004 rather than 0.3.
             */
            private double commodityPrice;
            /**
             * commodityTag is a single String, and nothing here splits it.
             */
            private String commodityTag;

            public String getCommodityImg() {
                return commodityImg;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public double getCommodityPrice() {
                return commodityPrice;
            }

            public String getCommodityTag() {
                return commodityTag;
            }
        }

        public static class ShopBean {
            private String shopName;
            private String shopImg;

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }
        }

        /**
         * Same fields as ChartOrderBean.DataBean.AddressBean but a separate class, so values
         * cannot be exchanged between them without copying.
         */
        public static class AddressBean {
            private int addressId;
            private String recipientName;
            private String recipientPhone;
            private String recipientImg;
            private String detailedAddress;

            public int getAddressId() {
                return addressId;
            }

            public String getRecipientName() {
                return recipientName;
            }

            public String getRecipientPhone() {
                return recipientPhone;
            }

            public String getRecipientImg() {
                return recipientImg;
            }

            public String getDetailedAddress() {
                return detailedAddress;
            }
        }

        /**
         * totalMoney and postage are two separate doubles, and no sum is computed here.
         */
        public static class TotalBean {
            private double totalMoney;
            private double postage;

            public double getTotalMoney() {
                return totalMoney;
            }

            public double getPostage() {
                return postage;
            }
        }
    }
}
