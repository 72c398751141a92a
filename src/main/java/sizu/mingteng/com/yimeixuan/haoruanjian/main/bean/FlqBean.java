/*
 * Models the response in nested static types. DataBean groups a banner list, a single middle
 * banner of the same BannersBean type, hot-sale items, shop vouchers and a PageBean of rebate
 * products. Fields are private with getters and no setters or constructors assign them here, so
 * unset ones read as null, 0 or false. Money amounts are Strings, so any arithmetic or comparison
 * on them needs parsing first, and an unparsable value would fail at that point rather than here.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 返利区 /api/commodity/rebateCommodity 的返回：轮播、热卖、中部广告和店铺优惠券、返利商品分页
 */
public class FlqBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<BannersBean> banners;
        private List<CommodityOneBean> commodityOne;
        /**
         * bannerMiddle is a single BannersBean rather than a list, so the same type, byId and url
         * handling applies to it as to each list banner.
         */
        private BannersBean bannerMiddle;
        private List<CommodityVouchersBean> commodityVouchers;
        /**
         * PageBean carries no totalPage, unlike the other paged types in this package, so the end
         * of paging cannot be read from this response.
         */
        private PageBean page;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<CommodityOneBean> getCommodityOne() {
            return commodityOne;
        }

        public BannersBean getBannerMiddle() {
            return bannerMiddle;
        }

        public List<CommodityVouchersBean> getCommodityVouchers() {
            return commodityVouchers;
        }

        public PageBean getPage() {
            return page;
        }

        /**
         * 广告：图片，点击按 type、byId、url 跳转（AdSkipperUtil）
         */
        public static class BannersBean {
            private String imageUrl;
            private int type;
            private int byId;
            private String url;

            public String getImageUrl() {
                return imageUrl;
            }

            public int getType() {
                return type;
            }

            public int getById() {
                return byId;
            }

            public String getUrl() {
                return url;
            }
        }

        /**
         * 热卖返利商品
         */
        public static class CommodityOneBean {
            private int commodityId;
            private String imgUrl;
            private String name;
            private String money;
            /**
             * Prices are kept as strings exactly as received, so formatting such as decimal places
             * stays as the server sent it.
             */
            private String rebateMoney;

            public int getCommodityId() {
                return commodityId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public String getMoney() {
                return money;
            }

            public String getRebateMoney() {
                return rebateMoney;
            }
        }

        /**
         * 店铺优惠券：满 conditionsMoney 减 money，点击进入店铺 mId
         */
        public static class CommodityVouchersBean {
            private String shopName;
            private String money;
            private String conditionsMoney;
            private int mId;

            public String getShopName() {
                return shopName;
            }

            public String getMoney() {
                return money;
            }

            public String getConditionsMoney() {
                return conditionsMoney;
            }

            /**
             * The getter is getmId with a lower-case m; code calling getMId would not compile.
             */
            public int getmId() {
                return mId;
            }
        }

        public static class PageBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * 返利商品
             */
            public static class ListBean {
                private int commodityId;
                private String imgUrl;
                private String name;
                private String money;
                private String rebateMoney;
                /**
                 * sales is a plain int, so a zero count cannot be told apart from an absent one.
                 */
                private int sales;
                private boolean isShowRebateCoupons;

                public int getCommodityId() {
                    return commodityId;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getName() {
                    return name;
                }

                public String getMoney() {
                    return money;
                }

                public String getRebateMoney() {
                    return rebateMoney;
                }

                public int getSales() {
                    return sales;
                }

                /**
                 * This boolean is exposed through a get- prefix and reads false when not set.
                 */
                public boolean getIsShowRebateCoupons() {
                    return isShowRebateCoupons;
                }
            }
        }
    }
}
