package sizu.mingteng.com.yimeixuan.main.nearby.bean;

import java.util.List;

/**
 * Answer of /api/coordinateRecord/nearbyShop for a search or a filter: one page of shops, rows as in NearbyShopBean.
 */
public class SearResultBean {

    private int code;
    private DataBean data;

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

            public static class ListBean extends NearbyShopBean.DataBean.ShopsBean.ListBean {
            }
        }
    }
}
