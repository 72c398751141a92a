/*
 * Nests the items two levels deep under DataBean.PanicBuyingListBean, so reaching them takes
 * getData().getPanicBuyingList().getList(), and a null at any level throws. The response carries
 * no page count.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.bean;

import java.util.List;

/**
 * 马上抢 /api/panicBuyingActivity/list 的返回：一个时段的抢购商品（分页）
 */
public class QaingBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PanicBuyingListBean panicBuyingList;

        public PanicBuyingListBean getPanicBuyingList() {
            return panicBuyingList;
        }

        public static class PanicBuyingListBean {
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * 一件抢购商品（一行只显示销售进度）
             */
            public static class ListBean {
            }
        }
    }
}
