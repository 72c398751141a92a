/*
 * Holds a paged winners response: a status code and a data block with three parts, the trial, the
 * shop offering it and a page of winners. The trial part has a name, tag, image, participant and
 * winner counts and an end-time string. The shop part has an id, name, image, three level strings,
 * a star class and a star count. The page has the total page count and the winner entries. Every
 * field is read through a getter, and none is set in these classes.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 试用中奖名单 /api/probation/getWinning/v2 的返回：试用、提供试用的店铺和中奖者（分页）
 */
public class BillboardBean {

    /**
     * Status code; the class gives no meaning to particular values.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The three parts are separate objects without initial values, so each is null until
         * filled.
         */
        private ProbationBean probation;
        private ShopBean shop;
        private PageBean page;

        public ProbationBean getProbation() {
            return probation;
        }

        public ShopBean getShop() {
            return shop;
        }

        public PageBean getPage() {
            return page;
        }

        public static class ProbationBean {
            private String name;
            private String tag;
            private String img;
            /**
             * Integer counts, so a percentage such as 10 winners out of 200 participants needs
             * floating-point division to give 5% rather than 0.
             */
            private int peopleNumber;
            private int winningNumber;
            /**
             * The end time is kept as a string, and its format is not checked here.
             */
            private String endTime;

            public String getName() {
                return name;
            }

            public String getTag() {
                return tag;
            }

            public String getImg() {
                return img;
            }

            public int getPeopleNumber() {
                return peopleNumber;
            }

            public int getWinningNumber() {
                return winningNumber;
            }

            public String getEndTime() {
                return endTime;
            }
        }

        /**
         * 店铺：评分，星级 shopStarCount 颗，shopStarClass 1、2、3 为星的样式
         */
        public static class ShopBean {
            private int merchantInformationId;
            private String shopName;
            private String shopImg;
            /**
             * The three level values are strings, so comparing or averaging them requires parsing
             * first.
             */
            private String shopLikeLevel;
            private String shopServiceLevel;
            private String shopExpressLevel;
            private int shopStarClass;
            /**
             * A float count, so a half star such as 4.5 can be represented.
             */
            private float shopStarCount;

            public int getMerchantInformationId() {
                return merchantInformationId;
            }

            public String getShopName() {
                return shopName;
            }

            public String getShopImg() {
                return shopImg;
            }

            public String getShopLikeLevel() {
                return shopLikeLevel;
            }

            public String getShopServiceLevel() {
                return shopServiceLevel;
            }

            public String getShopExpressLevel() {
                return shopExpressLevel;
            }

            public int getShopStarClass() {
                return shopStarClass;
            }

            public float getShopStarCount() {
                return shopStarCount;
            }
        }

        public static class PageBean {
            /**
             * Page total, which a caller can compare with its current page number to decide
             * whether more winners can be fetched.
             */
            private int totalPage;
            /**
             * The winners list has no initial value, so check it before iterating.
             */
            private List<ListBean> list;

            public int getTotalPage() {
                return totalPage;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * 中奖者
             */
            public static class ListBean {
                private String userName;
                private String userImg;
                private int userLevel;
                private String address;
                private String time;

                public String getUserName() {
                    return userName;
                }

                public String getUserImg() {
                    return userImg;
                }

                public int getUserLevel() {
                    return userLevel;
                }

                public String getAddress() {
                    return address;
                }

                public String getTime() {
                    return time;
                }
            }
        }
    }
}
