/*
 * Nests a code over DataBean, which groups several home sections as typed lists plus one
 * CommodityBean that itself holds three lists. Each section type is a small read-only holder of an
 * id, names or image strings and, for some, a time or counts. The nested TopicBean is the only
 * type with a setter, which lets thumbCount change after filling. Every reference field defaults
 * to null and every number to 0 when nothing fills it.
 */
package sizu.mingteng.com.yimeixuan.model.bean.home;

import java.util.List;

/**
 * Answer of /api/index/v2 (the older home page): trial and monopoly pictures, one-yuan buys, dreams, group buys, beauty specialists, goods and headline news; also the specialist list (/api/mai/getMaiBySort).
 */
public class HomeData {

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
         * Each section list may be null when that section is absent, so a caller rendering
         * sections must check each one separately.
         */
        private List<ProbationBean> probation;
        private List<SellingBean> selling;
        private List<IndianaBean> indiana;
        private List<IndianaListBean> indianaList;
        private List<DreamBean> dream;
        private List<GroupPurchaseBean> groupPurchase;
        private List<MaiListBean> maiList;
        /**
         * commodity is a single object, not a list; its three lists sit inside it.
         */
        private CommodityBean commodity;
        /**
         * newsList items carry only a title and a category, with no id.
         */
        private List<NewsListBean> newsList;

        public List<ProbationBean> getProbation() {
            return probation;
        }

        public List<SellingBean> getSelling() {
            return selling;
        }

        public List<IndianaBean> getIndiana() {
            return indiana;
        }

        public List<IndianaListBean> getIndianaList() {
            return indianaList;
        }

        public List<DreamBean> getDream() {
            return dream;
        }

        public List<GroupPurchaseBean> getGroupPurchase() {
            return groupPurchase;
        }

        public List<MaiListBean> getMaiList() {
            return maiList;
        }

        public CommodityBean getCommodity() {
            return commodity;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        /**
         * 试用中心（左）：点击打开这件试用品
         */
        public static class ProbationBean {

            private int probationId;
            private String img;

            /**
             * probationId is an int id that reads 0 when absent, which cannot be told apart from a
             * real id 0.
             */
            public int getProbationId() {
                return probationId;
            }

            public String getImg() {
                return img;
            }
        }

        /**
         * 独霸一方（右）
         */
        public static class SellingBean {

            /**
             * SellingBean carries only an image string and no id.
             */
            private String img;

            public String getImg() {
                return img;
            }
        }

        /**
         * 一元购的头条：time 为结束时间（毫秒）
         */
        public static class IndianaBean {

            private int iId;
            private String name;
            private String img;
            /**
             * count is a string while time is a long, so count needs parsing before any
             * arithmetic.
             */
            private String count;
            /**
             * This is a long because millisecond timestamps overflow int: 1,500,000,000,000 is far
             * above Integer.MAX_VALUE, which is 2,147,483,647. As an example, if time is 10,000
             * more than System.currentTimeMillis(), the difference is 10,000 ms, or 10 seconds.
             */
            private long time;

            public int getIId() {
                return iId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getCount() {
                return count;
            }

            public long getTime() {
                return time;
            }
        }

        /**
         * Like IndianaBean, but with indianaId instead of iId and no count; time is again a long.
         */
        public static class IndianaListBean {

            private int indianaId;
            private String name;
            private String img;
            private long time;

            public int getIndianaId() {
                return indianaId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public long getTime() {
                return time;
            }
        }

        public static class DreamBean {

            private int dreamId;
            private String dreamName;
            private String img;
            /**
             * The dream's own img and the owner's userImg are two separate strings.
             */
            private String userImg;

            public int getDreamId() {
                return dreamId;
            }

            public String getDreamName() {
                return dreamName;
            }

            public String getImg() {
                return img;
            }

            public String getUserImg() {
                return userImg;
            }
        }

        public static class GroupPurchaseBean {

            private int groupPurchaseId;
            private String groupPurchaseName;
            private String img;
            /**
             * money and sales are strings, so sorting or summing them needs parsing. A non-numeric
             * value would fail at that parsing step, not here.
             */
            private String money;
            private String sales;

            public int getGroupPurchaseId() {
                return groupPurchaseId;
            }

            public String getGroupPurchaseName() {
                return groupPurchaseName;
            }

            public String getImg() {
                return img;
            }

            public String getMoney() {
                return money;
            }

            public String getSales() {
                return sales;
            }
        }

        /**
         * 美业达人：点名片打开他的主页
         */
        public static class MaiListBean {

            private int userId;
            private String name;
            private String img;
            /**
             * indexImg is separate from img, and this class gives the two no fixed roles.
             */
            private String indexImg;
            /**
             * level is an int while experience, serviceCount and viewsCount are strings, so only
             * level can be compared directly.
             */
            private int level;
            private String experience;
            private String serviceCount;
            private String viewsCount;

            public int getUserId() {
                return userId;
            }

            public String getName() {
                return name;
            }

            public String getImg() {
                return img;
            }

            public String getIndexImg() {
                return indexImg;
            }

            public int getLevel() {
                return level;
            }

            public String getExperience() {
                return experience;
            }

            public String getServiceCount() {
                return serviceCount;
            }

            public String getViewsCount() {
                return viewsCount;
            }
        }

        /**
         * 搜好货的三组商品
         */
        public static class CommodityBean {

            private List<ListOneBean> list_one;
            private List<ListTwoBean> list_two;
            private List<ListThreeBean> list_three;

            public List<ListOneBean> getList_one() {
                return list_one;
            }

            public List<ListTwoBean> getList_two() {
                return list_two;
            }

            public List<ListThreeBean> getList_three() {
                return list_three;
            }

            /**
             * ListOneBean, ListTwoBean and ListThreeBean have identical fields but are distinct
             * types. Code handling all three therefore needs one path per type or a shared
             * mapping.
             */
            public static class ListOneBean {

                private int commodityId;
                private String img;

                public int getCommodityId() {
                    return commodityId;
                }

                public String getImg() {
                    return img;
                }
            }

            public static class ListTwoBean {

                private int commodityId;
                private String img;

                public int getCommodityId() {
                    return commodityId;
                }

                public String getImg() {
                    return img;
                }
            }

            public static class ListThreeBean {

                private int commodityId;
                private String img;

                public int getCommodityId() {
                    return commodityId;
                }

                public String getImg() {
                    return img;
                }
            }
        }

        /**
         * 首页滚动的头条新闻
         */
        public static class NewsListBean {

            private String title;
            /**
             * category is free text, and nothing here limits its values.
             */
            private String category;

            public String getTitle() {
                return title;
            }

            public String getCategory() {
                return category;
            }
        }

        /**
         * 热门话题：点赞后 thumbCount 在手机上加一
         */
        public static class TopicBean {

            /**
             * Holds a topic's id, title, time, images, author nickname and two counters.
             */
            private int tId;
            private String title;
            private String time;
            private String img;
            private String userImg;
            private String nickname;
            private int evaluateCount;
            /**
             * evaluateCount has no setter, so only thumbCount can be updated in place.
             */
            private int thumbCount;

            public int getTId() {
                return tId;
            }

            public String getTitle() {
                return title;
            }

            public String getTime() {
                return time;
            }

            public String getImg() {
                return img;
            }

            public String getUserImg() {
                return userImg;
            }

            public String getNickname() {
                return nickname;
            }

            public int getEvaluateCount() {
                return evaluateCount;
            }

            public int getThumbCount() {
                return thumbCount;
            }

            /**
             * This overwrites rather than adds, so an increment must read the count first:
             * getThumbCount() of 5 followed by setThumbCount(5 + 1) leaves 6.
             */
            public void setThumbCount(int thumbCount) {
                this.thumbCount = thumbCount;
            }
        }
    }
}
