/*
 * Gathers a shop's header, its voucher list and one page of products under data, in the usual
 * code, message and data envelope. The products sit inside CommoditysBean together with totalPage,
 * so a page of rows and the page count arrive together. No class here has setters, so every field
 * starts at its Java default.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * A shop's home page: the shop, its vouchers and one page of its products.
 */
public class WandianShopHomePageBean {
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
        private ShopBean shop;
        private List<CommodityVoucherShopsBean> commodityVoucherShops;
        /**
         * Only commoditys carries a page count; shop and commodityVoucherShops have none.
         */
        private CommoditysBean commoditys;

        public ShopBean getShop() {
            return shop;
        }

        public List<CommodityVoucherShopsBean> getCommodityVoucherShops() {
            return commodityVoucherShops;
        }

        public CommoditysBean getCommoditys() {
            return commoditys;
        }

        public static class ShopBean {
            private String name;
            private String heahImg;
            private String background;
            /**
             * starClass is an int while starCount is a float, so callers read each with its own
             * type.
             */
            private int starClass;
            private float starCount;
            /**
             * total is an int that defaults to 0 when never set.
             */
            private int total;

            public String getName() {
                return name;
            }

            public String getHeahImg() {
                return heahImg;
            }

            public String getBackground() {
                return background;
            }

            public int getStarClass() {
                return starClass;
            }

            public float getStarCount() {
                return starCount;
            }

            public int getTotal() {
                return total;
            }
        }

        public static class CommodityVoucherShopsBean {
            private int commodityVoucherShopId;
            private double money;
            /**
             * conditionsMoney is a separate double beside money, and no check here links the two.
             */
            private double conditionsMoney;
            /**
             * Read through isGet(); false when never set.
             */
            private boolean get;

            public int getCommodityVoucherShopId() {
                return commodityVoucherShopId;
            }

            public double getMoney() {
                return money;
            }

            public double getConditionsMoney() {
                return conditionsMoney;
            }

            public boolean isGet() {
                return get;
            }
        }

        public static class CommoditysBean {
            /**
             * totalPage stays 0 when never set, so a loop that stops at totalPage must handle 0 as
             * well as the last page.
             */
            private int totalPage;
            private List<ListBean> list;

            public int getTotalPage() {
                return totalPage;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {
                private int cId;
                private String name;
                private String img;
                private double money;
                /**
                 * Use getSalse() as named. Renaming the field or getter breaks callers and
                 * anything that fills the field by name.
                 */
                private int salse;

                public int getCId() {
                    return cId;
                }

                public String getName() {
                    return name;
                }

                public String getImg() {
                    return img;
                }

                public double getMoney() {
                    return money;
                }

                public int getSalse() {
                    return salse;
                }
            }
        }
    }
}
