/*
 * Models the response: besides code and message, DataBean gathers eleven sections, each a list or
 * a single image. Four small shapes are shared across sections. BannersBean serves the carousel,
 * ImgBean single pictures, and ItemBean the entries of three separate lists.
 * IndexRecommendMenusBean names its picture field img rather than imgUrl. Consultants nest a
 * UserBean inside IndexRecommendUsersBean, so reading a nickname takes one more getter and fails
 * on a null user. Every field is private with a getter only.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 首页 /api/index/v3 的返回：轮播、推荐图、功能入口、公告、返利区、推荐店铺、好物商城、推荐菜单和美容顾问
 */
public class MainBean {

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
        private List<BannersBean> banners;
        private List<ImgBean> indexImgs;
        /**
         * functionImgs, indexRecommendShops and indexRecommendCommoditys share ItemBean, so a
         * field added there appears in all three sections.
         */
        private List<ItemBean> functionImgs;
        private List<NewsListBean> newsList;
        /**
         * fan_li_qu, hai_qiang_gou and mei_rong_gu_wen are single ImgBean headers, not lists, and
         * their getters keep the underscores, as in getFan_li_qu.
         */
        private ImgBean fan_li_qu;
        private List<ItemBean> indexRecommendShops;
        private ImgBean hai_qiang_gou;
        private List<ItemBean> indexRecommendCommoditys;
        private List<IndexRecommendMenusBean> indexRecommendMenus;
        private ImgBean mei_rong_gu_wen;
        private List<IndexRecommendUsersBean> indexRecommendUsers;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<ImgBean> getIndexImgs() {
            return indexImgs;
        }

        public List<ItemBean> getFunctionImgs() {
            return functionImgs;
        }

        public List<NewsListBean> getNewsList() {
            return newsList;
        }

        public ImgBean getFan_li_qu() {
            return fan_li_qu;
        }

        public List<ItemBean> getIndexRecommendShops() {
            return indexRecommendShops;
        }

        public ImgBean getHai_qiang_gou() {
            return hai_qiang_gou;
        }

        public List<ItemBean> getIndexRecommendCommoditys() {
            return indexRecommendCommoditys;
        }

        public List<IndexRecommendMenusBean> getIndexRecommendMenus() {
            return indexRecommendMenus;
        }

        public ImgBean getMei_rong_gu_wen() {
            return mei_rong_gu_wen;
        }

        public List<IndexRecommendUsersBean> getIndexRecommendUsers() {
            return indexRecommendUsers;
        }

        /**
         * 轮播图：点击按 type、byId、url 跳转（AdSkipperUtil）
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
         * 一张图片
         */
        public static class ImgBean {
            private String imgUrl;

            public String getImgUrl() {
                return imgUrl;
            }
        }

        /**
         * 宫格的一项：图片和名称，点击按 type、byId 跳转（HomeJump）
         */
        public static class ItemBean {
            private String imgUrl;
            private String name;
            private int type;
            /**
             * ItemBean has no url field, unlike BannersBean, so an item's destination comes only
             * from type and byId.
             */
            private int byId;

            public String getImgUrl() {
                return imgUrl;
            }

            public String getName() {
                return name;
            }

            public int getType() {
                return type;
            }

            public int getById() {
                return byId;
            }
        }

        /**
         * 滚动公告
         */
        public static class NewsListBean {
            private String title;
            /**
             * category is free text beside title; no fixed set of values is enforced here.
             */
            private String category;

            public String getTitle() {
                return title;
            }

            public String getCategory() {
                return category;
            }
        }

        public static class IndexRecommendMenusBean {
            /**
             * The image field is img, unlike imgUrl in ImgBean and ItemBean, so code shared across
             * sections cannot read it through the same getter.
             */
            private String img;
            private int type;
            private int byId;

            public String getImg() {
                return img;
            }

            public int getType() {
                return type;
            }

            public int getById() {
                return byId;
            }
        }

        /**
         * 美容顾问
         */
        public static class IndexRecommendUsersBean {
            private String indexImg;
            /**
             * starLevel is a float, so fractional ratings such as 4.5 are kept rather than
             * truncated.
             */
            private float starLevel;
            private int serviceCount;
            private UserBean user;

            public String getIndexImg() {
                return indexImg;
            }

            public float getStarLevel() {
                return starLevel;
            }

            public int getServiceCount() {
                return serviceCount;
            }

            public UserBean getUser() {
                return user;
            }

            public static class UserBean {
                private int id;
                private String nickname;
                /**
                 * pageviews lives on the nested user, while serviceCount sits on the outer bean.
                 */
                private int pageviews;

                public int getId() {
                    return id;
                }

                public String getNickname() {
                    return nickname;
                }

                public int getPageviews() {
                    return pageviews;
                }
            }
        }
    }
}
