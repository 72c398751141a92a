/*
 * Holds an order preview reply built from cart entries: data groups the entries by shop in
 * chartList, beside an address and a total. Every class here, nested ones included, implements
 * Serializable, so the whole object graph can go through Java serialization as long as the lists
 * held are serializable too. No class declares serialVersionUID, so the runtime computes one from
 * the class shape, and any field change makes older serialized forms unreadable.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.io.Serializable;
import java.util.List;

/**
 * Preview of an order from cart entries: shops with their entries, address, totals.
 */
public class ChartOrderBean implements Serializable {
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

    public static class DataBean implements Serializable {
        /**
         * isVoucher is an int, not a boolean, so callers compare it with a number; it reads 0 when
         * absent.
         */
        private int isVoucher;
        /**
         * chartList may be null or empty, and each element carries its own shops list, which may
         * also be null.
         */
        private List<ChartListBean> chartList;
        private AddressBean address;
        private TotalBean total;

        public int getIsVoucher() {
            return isVoucher;
        }

        public List<ChartListBean> getChartList() {
            return chartList;
        }

        public AddressBean getAddress() {
            return address;
        }

        public TotalBean getTotal() {
            return total;
        }

        public static class ChartListBean implements Serializable {
            private int shopId;
            private String shopName;
            private String shopImg;
            /**
             * Despite the name, a ShopsBean holds cName, img, price and count of one entry rather
             * than shop data.
             */
            private List<ShopsBean> shops;

            public int getShopId() {
                return shopId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public List<ShopsBean> getShops() {
                return shops;
            }

            public static class ShopsBean implements Serializable {
                private String cName;
                private String img;
                /**
                 * price is a double, so arithmetic on it carries binary rounding; for example, 0.1
                 * + 0.2 yields 0.30000000000000004.
                 */
                private double price;
                private int count;

                public String getCName() {
                    return cName;
                }

                public String getImg() {
                    return img;
                }

                public double getPrice() {
                    return price;
                }

                public int getCount() {
                    return count;
                }
            }
        }

        /**
         * This AddressBean is a separate class from ImmediatelyPayBean.DataBean.AddressBean, with
         * the same fields, so a value of one cannot be passed where the other is expected.
         */
        public static class AddressBean implements Serializable {
            /**
             * addressId reads 0 when the reply has none; the whole address object is null when
             * data lacks it.
             */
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
         * totalMoney and postage are stored apart, and nothing here adds one to the other.
         */
        public static class TotalBean implements Serializable {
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
