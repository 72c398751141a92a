/*
 * Event wrapper holding one WandianCommodityInfoBean reference, set at construction and returned
 * unchanged by getBean, so sender and receivers share the same bean.
 */
package sizu.mingteng.com.yimeixuan.tools.eventbusmessage;

import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCommodityInfoBean;

public class WandianCommodityInfo {
    private WandianCommodityInfoBean bean;

    public WandianCommodityInfo(WandianCommodityInfoBean bean) {
        this.bean = bean;
    }

    public WandianCommodityInfoBean getBean() {
        return bean;
    }
}
