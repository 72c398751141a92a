/*
 * Models one page of orders. data holds ListBeanX orders, and each order holds a ShopBean, a
 * ListBean list of goods, and one BottomBean with totals, delivery and express details. Every
 * class in the tree implements Serializable, so the whole object, nested lists included, can be
 * written with Java serialization and passed on as one value. Any field type added anywhere in the
 * tree must itself be Serializable, or writing throws NotSerializableException.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.io.Serializable;
import java.util.List;

/**
 * Orders of one status, one page: each with its shop, goods and delivery.
 */
public class WandianOrderListBean implements Serializable {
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

    /**
     * No serialVersionUID is declared, so Java computes one from each class's shape. Adding or
     * renaming a field therefore makes earlier serialized copies fail to read.
     */
    public static class DataBean implements Serializable {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX implements Serializable {
            private int oId;
            private ShopBean shop;
            /**
             * Holds the goods of this order. The element type is the inner ListBean, not the
             * ListBeanX that holds orders one level up.
             */
            private List<ListBean> list;
            /**
             * One BottomBean per order, holding values that belong to the order as a whole rather
             * than to any single item.
             */
            private BottomBean bottom;

            public int getOId() {
                return oId;
            }

            public ShopBean getShop() {
                return shop;
            }

            public List<ListBean> getList() {
                return list;
            }

            public BottomBean getBottom() {
                return bottom;
            }

            public static class ShopBean implements Serializable {
                /**
                 * A String here, separate from the int code of the response envelope.
                 */
                private String code;
                private String shopName;
                private String img;
                private String shopPhone;
                private int isReceiveCommodity;
                /**
                 * Read through isIsIntegral(); defaults to false when never set.
                 */
                private boolean isIntegral;

                public String getCode() {
                    return code;
                }

                public String getShopName() {
                    return shopName;
                }

                public String getImg() {
                    return img;
                }

                public String getShopPhone() {
                    return shopPhone;
                }

                public int getIsReceiveCommodity() {
                    return isReceiveCommodity;
                }

                public boolean isIsIntegral() {
                    return isIntegral;
                }
            }

            public static class ListBean implements Serializable {
                /**
                 * Named commodityId here, where other product rows use cId.
                 */
                private int commodityId;
                private String name;
                private String img;
                private String tag;
                /**
                 * price and count are per item, and no total is computed in this class.
                 */
                private double price;
                private int count;

                public int getCommodityId() {
                    return commodityId;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }

                public String getTag() {
                    return tag;
                }

                public double getPrice() {
                    return price;
                }

                public int getCount() {
                    return count;
                }
            }

            public static class BottomBean implements Serializable {
                /**
                 * count and money here sit at the order level, apart from each item's own count
                 * and price. Nothing here checks that they agree.
                 */
                private int count;
                private double money;
                private double postage;
                /**
                 * time, like the address and express fields below, is a raw string with no
                 * parsing.
                 */
                private String time;
                private String addressName;
                private String phone;
                private String address;
                private String infor;
                private String expressName;
                private String expressCode;

                public int getCount() {
                    return count;
                }

                public double getMoney() {
                    return money;
                }

                public double getPostage() {
                    return postage;
                }

                public String getTime() {
                    return time;
                }

                public String getAddressName() {
                    return addressName;
                }

                public String getPhone() {
                    return phone;
                }

                public String getAddress() {
                    return address;
                }

                public String getInfor() {
                    return infor;
                }

                public String getExpressName() {
                    return expressName;
                }

                public String getExpressCode() {
                    return expressCode;
                }
            }
        }
    }
}
