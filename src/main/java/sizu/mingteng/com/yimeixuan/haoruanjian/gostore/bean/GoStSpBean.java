/*
 * Holds a response made of a status code and a data page. The page carries the total page count
 * and a list of shop entries. Each entry has an id, a name, an image path, a menu name, a minimum
 * value, a rating and a supply flag. Every field is read through getters, and nothing in these
 * classes writes them.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.bean;

import java.util.List;

/**
 * 我的店铺 /api/coordinateRecord/coordinateShopList 的返回（分页）
 */
public class GoStSpBean {

    /**
     * Status code of the response; this class gives no meaning to any particular value.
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
         * Total number of pages, which a caller can compare with its current page to stop asking
         * for more.
         */
        private int totalPage;
        private List<ListBean> list;

        public int getTotalPage() {
            return totalPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * 一家店铺：isReceiveCommodity 不为 0 时为官方供货，可管理库存
         */
        public static class ListBean {
            private int coordinateShopId;
            private String coordinateShopName;
            private String indexImg;
            private String menuName;
            /**
             * Kept as a string, so a caller must parse it before doing any arithmetic.
             */
            private String minimum;
            /**
             * A float, so it can hold a fractional value.
             */
            private float level;
            private int isReceiveCommodity;

            public int getCoordinateShopId() {
                return coordinateShopId;
            }

            public String getCoordinateShopName() {
                return coordinateShopName;
            }

            public String getIndexImg() {
                return indexImg;
            }

            public String getMenuName() {
                return menuName;
            }

            public String getMinimum() {
                return minimum;
            }

            public float getLevel() {
                return level;
            }

            public int getIsReceiveCommodity() {
                return isReceiveCommodity;
            }
        }
    }
}
