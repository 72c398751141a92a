/*
 * Reads an offline shop's stock list. DataBean holds a list of entries, each with a stock record
 * id, an image, a name, the beans needed and the current stock. There is no page count, so the
 * whole list arrives at once.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.underline.bean;

import java.util.List;

/**
 * 线下店库存列表 /api/coordinateRecord/setStockList 的返回；库存可在列表里改
 */
public class ULManageBean {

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
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int commodityToStoreStockId;
            private String commodityImg;
            private String commodityName;
            /**
             * Kept as a String, unlike the int bean price in ULineBean's goods.
             */
            private String commodityPeas;//兑换所需的豆
            private int commodityStock;

            public int getCommodityToStoreStockId() {
                return commodityToStoreStockId;
            }

            public String getCommodityImg() {
                return commodityImg;
            }

            public String getCommodityName() {
                return commodityName;
            }

            public String getCommodityPeas() {
                return commodityPeas;
            }

            public int getCommodityStock() {
                return commodityStock;
            }

            /**
             * This is the only setter. An edited stock value is written back into the entry so the
             * list shows it without reloading.
             */
            public void setCommodityStock(int commodityStock) {
                this.commodityStock = commodityStock;
            }
        }
    }
}
