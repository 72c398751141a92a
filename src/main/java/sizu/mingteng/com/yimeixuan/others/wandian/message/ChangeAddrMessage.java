/*
 * Holds an address data bean paired with a need flag. Both fields are set only by the constructor
 * and have no setters, so they never change after construction.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.message;

import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianAddressBean;

public class ChangeAddrMessage {
    private WandianAddressBean.DataBean bean;
    private boolean need;
    public boolean isNeed() {
        return need;
    }

    public WandianAddressBean.DataBean getBean() {
        return bean;
    }

    public ChangeAddrMessage(WandianAddressBean.DataBean bean, boolean need) {
        this.bean=bean;
        this.need=need;
    }
}
