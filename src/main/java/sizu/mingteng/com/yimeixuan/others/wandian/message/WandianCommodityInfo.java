/*
 * Wraps the commodity info bean passed to the constructor. getBean returns that same reference, so
 * any change made to the bean is seen by every holder of it.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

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
