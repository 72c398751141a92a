/*
 * Holds the parsed shop-detail answer as a tree of plain holders: the outer object carries the
 * status code and one DataBean, and DataBean groups the shop, its share card, first comments,
 * tags, a list of other shops and the shop's own tag names. Every field is private, with a getter
 * and no setter or value-taking constructor, so whatever parses the answer fills the tree
 * reflectively and callers only read it. A key missing from the answer leaves object fields null,
 * numbers 0 and booleans false, so readers should check lists and nested holders before use.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.bean;

import java.util.List;

import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;

/**
 * Answer of /api/coordinateRecord/getShop: the shop, its distance (meter), first comments, tags, shops nearby
 * and the share text; updateUser tells whether the user may claim the shop.
 */
public class NearbyShopDetailsBean {

    /**
     * Primitive, so an answer without a code reads as 0 rather than as absent.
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
        private ShopBean shop;
        /**
         * A double with no marker for "missing", so an absent distance and a distance of 0 read
         * the same.
         */
        private double meter;
        private String receiveImg;
        private boolean updateUser;
        private SharingBean sharing;
        /**
         * May be null rather than empty when the answer has no comments; the getter hands out this
         * same list, so changes made through it alter the bean.
         */
        private List<CoordinateCommentBean> coordinateComment;
        private ShopsBean shops;
        private List<TagsBean> tags;
        private MssBean mss;

        public ShopBean getShop() {
            return shop;
        }

        public double getMeter() {
            return meter;
        }

        public String getReceiveImg() {
            return receiveImg;
        }

        public boolean isUpdateUser() {
            return updateUser;
        }

        public SharingBean getSharing() {
            return sharing;
        }

        public List<CoordinateCommentBean> getCoordinateComment() {
            return coordinateComment;
        }

        public ShopsBean getShops() {
            return shops;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public MssBean getMss() {
            return mss;
        }

        public static class ShopBean {
            private String name;
            private String city;
            private String detailedAddress;
            /**
             * Latitude and longitude are plain doubles, so a shop sent without coordinates reads
             * as 0, 0 instead of failing.
             */
            private double latitude;
            private double longitude;
            /**
             * One string per banner entry; null if the key is absent.
             */
            private List<String> banners;
            private int isReceiveCommodity;
            private String telephone;
            private String telephone2;
            private String salesReceive;
            /**
             * A double, unlike the int level of a single comment, so it can carry fractions that a
             * comment's level cannot.
             */
            private double starLevel;
            private String shopIntroduce;

            public String getName() {
                return name;
            }

            public String getCity() {
                return city;
            }

            public String getDetailedAddress() {
                return detailedAddress;
            }

            public double getLatitude() {
                return latitude;
            }

            public double getLongitude() {
                return longitude;
            }

            public List<String> getBanners() {
                return banners;
            }

            public int getIsReceiveCommodity() {
                return isReceiveCommodity;
            }

            public String getTelephone() {
                return telephone;
            }

            public String getTelephone2() {
                return telephone2;
            }

            public String getSalesReceive() {
                return salesReceive;
            }

            public double getStarLevel() {
                return starLevel;
            }

            public String getShopIntroduce() {
                return shopIntroduce;
            }
        }

        public static class SharingBean {
            private String img;
            private String name;
            private String content;

            public String getImg() {
                return img;
            }

            public String getName() {
                return name;
            }

            public String getContent() {
                return content;
            }
        }

        /**
         * One comment: the writer, the stars given (level), the text and its images.
         */
        public static class CoordinateCommentBean {
            private String userImg;
            private String userName;
            private int level;
            private String content;
            private List<String> commentImg;

            public String getUserImg() {
                return userImg;
            }

            public String getUserName() {
                return userName;
            }

            public int getLevel() {
                return level;
            }

            public String getContent() {
                return content;
            }

            public List<String> getCommentImg() {
                return commentImg;
            }
        }

        /**
         * Wraps the row list in its own object, matching the answer's nesting of shops under a
         * list key.
         */
        public static class ShopsBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Empty subclass: a row here has the fields of a row of the nearby-shop list, so a
             * change to that row type changes this answer too.
             */
            public static class ListBean extends NearbyShopBean.DataBean.ShopsBean.ListBean {
            }
        }

        /**
         * A tag that users gave the shop in their comments.
         */
        public static class TagsBean extends HelpCenterInfo.DataBean {
        }

        /**
         * The shop's own tags, by name.
         */
        public static class MssBean {
            /**
             * Plain names only, unlike tags, whose entries have the fields of
             * HelpCenterInfo.DataBean.
             */
            private List<String> shopTagMenu;

            public List<String> getShopTagMenu() {
                return shopTagMenu;
            }
        }
    }
}
