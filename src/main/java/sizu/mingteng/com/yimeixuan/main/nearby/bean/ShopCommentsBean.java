package sizu.mingteng.com.yimeixuan.main.nearby.bean;

import java.util.List;

/**
 * Answer of /api/coordinateRecord/commentPage: one page of a shop's comments (code 500 when the page is empty).
 */
public class ShopCommentsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean extends NearbyShopDetailsBean.DataBean.CoordinateCommentBean {
        }
    }
}
