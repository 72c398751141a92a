/*
 * Holds a reply with one product's page data: the product, its shop with the owner's picture, a
 * list of evaluations, and fields for collection, stars and sharing. Every value is reached
 * through getData(), so a reply without data leaves each nested read needing a null check. Several
 * fields share names with those in the order and comment beans but differ in type, for example
 * postage and level.
 */
package sizu.mingteng.com.yimeixuan.model.bean.wandian;

import java.util.List;

/**
 * Details of one shop product: the product, its shop and its evaluations.
 */
public class WandianCommodityInfoBean {

    private String message;
    private int code;
    private DataBean data;

    public String getMessage() {
        return message;
    }

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * starClass picks the shop's star picture, starCount its stars; ckurl is the share path.
     */
    public static class DataBean {
        private CommodityBean commodity;
        private ShopBean shop;
        /**
         * evaluate may be null or empty, and its size is not tied to any count stored here.
         */
        private List<EvaluateBean> evaluate;
        /**
         * isCollection is a boolean whose getter is named isIsCollection, because the is prefix
         * for boolean getters is added to a name that already starts with is.
         */
        private boolean isCollection;
        private int starClass;
        /**
         * starCount is a float, so a value such as 4.5 is kept; it reads 0.0 when absent.
         */
        private float starCount;
        private String ckurl;

        public CommodityBean getCommodity() {
            return commodity;
        }

        public ShopBean getShop() {
            return shop;
        }

        public List<EvaluateBean> getEvaluate() {
            return evaluate;
        }

        public boolean isIsCollection() {
            return isCollection;
        }

        public int getStarClass() {
            return starClass;
        }

        public float getStarCount() {
            return starCount;
        }

        public String getCkurl() {
            return ckurl;
        }

        /**
         * money and originalPrice in 元; the rebate is proportionOne percent of money, fixedOne 元 or rebatePeas beans,
         * by distributionStatus.
         */
        public static class CommodityBean {
            private int id;
            private String name;
            private List<String> banners;
            private double money;
            private double originalPrice;
            /**
             * postage is a String here, unlike the double postage in the order previews, so
             * arithmetic needs parsing first, and Double.parseDouble throws on null or non-numeric
             * text.
             */
            private String postage;
            private int sales;
            /**
             * collection is an int, separate from DataBean.isCollection, which is a boolean.
             */
            private int collection;
            /**
             * Nothing here maps the values of distributionStatus to a rebate kind; the code
             * reading it decides.
             */
            private int distributionStatus;
            /**
             * proportionOne is a double, while fixedOne and rebatePeas are Strings, so those two
             * must be parsed before any arithmetic, and parsing throws on null or non-numeric
             * text.
             */
            private double proportionOne;
            private String fixedOne;
            private String rebatePeas;
            private String tag;
            /**
             * index_url keeps its snake_case name, so its getter is getIndex_url.
             */
            private String index_url;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public List<String> getBanners() {
                return banners;
            }

            public double getMoney() {
                return money;
            }

            public double getOriginalPrice() {
                return originalPrice;
            }

            public String getPostage() {
                return postage;
            }

            public int getSales() {
                return sales;
            }

            public int getCollection() {
                return collection;
            }

            public int getDistributionStatus() {
                return distributionStatus;
            }

            public double getProportionOne() {
                return proportionOne;
            }

            public String getFixedOne() {
                return fixedOne;
            }

            public String getRebatePeas() {
                return rebatePeas;
            }

            public String getTag() {
                return tag;
            }

            public String getIndex_url() {
                return index_url;
            }
        }

        public static class ShopBean {
            private int id;
            private String shopName;
            private String address;
            private int commodityNumber;
            /**
             * user holds only imageUrl, so reading the shop owner's picture needs a null check on
             * user before getImageUrl.
             */
            private UserBean user;

            public int getId() {
                return id;
            }

            public String getShopName() {
                return shopName;
            }

            public String getAddress() {
                return address;
            }

            public int getCommodityNumber() {
                return commodityNumber;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {
                private String imageUrl;

                public String getImageUrl() {
                    return imageUrl;
                }
            }
        }

        public static class EvaluateBean {
            private String name;
            private String img;
            private String time;
            private String infor;
            /**
             * level is a float here but an int in WandianCommodityCommentBean.DataBean.ListBean.
             */
            private float level;
            /**
             * imgs may be null or empty, and each element is one picture String.
             */
            private List<String> imgs;

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getTime() {
                return time;
            }

            public String getInfor() {
                return infor;
            }

            public float getLevel() {
                return level;
            }

            public List<String> getImgs() {
                return imgs;
            }
        }
    }
}
