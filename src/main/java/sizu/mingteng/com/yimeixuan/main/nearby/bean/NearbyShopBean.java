/*
 * Holds a parsed nearby-shop answer: code, then data.shops.list with one ListBean per shop. The
 * fields are private with no setters or constructors, so only reflective JSON deserialization
 * fills them. A key missing from the answer leaves its field at 0 or null.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.bean;

import java.util.List;

/**
 * Answer of /api/coordinateRecord/nearbyShop: one page of shops near a position (code 500 when the page is empty).
 */
public class NearbyShopBean {

    private int code;
    private DataBean data;

    /**
     * getData and the nested list can be null when the matching key is absent, so callers read
     * code first.
     */
    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private ShopsBean shops;

        public ShopsBean getShops() {
            return shops;
        }

        public static class ShopsBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * One shop row: meter is the distance from the position asked for, level the stars (0: none yet).
             */
            public static class ListBean {
                private int coordinateShopId;
                private String coordinateShopName;
                private String bannerKeys;
                /**
                 * These values are kept as strings exactly as sent; any number in them has to be
                 * parsed by the caller.
                 */
                private String minimum;
                private String salesReceive;
                private String indexImg;
                private int level;
                /**
                 * Double rather than int, so fractional distances survive.
                 */
                private double meter;
                /**
                 * Integer flags kept as sent; no meaning is assigned to their values here.
                 */
                private int isReceiveCommodity;
                private int isAuthority;

                public int getCoordinateShopId() {
                    return coordinateShopId;
                }

                public String getCoordinateShopName() {
                    return coordinateShopName;
                }

                public String getBannerKeys() {
                    return bannerKeys;
                }

                public String getMinimum() {
                    return minimum;
                }

                public String getSalesReceive() {
                    return salesReceive;
                }

                public String getIndexImg() {
                    return indexImg;
                }

                public int getLevel() {
                    return level;
                }

                public double getMeter() {
                    return meter;
                }

                public int getIsReceiveCommodity() {
                    return isReceiveCommodity;
                }

                public int getIsAuthority() {
                    return isAuthority;
                }
            }
        }
    }
}
