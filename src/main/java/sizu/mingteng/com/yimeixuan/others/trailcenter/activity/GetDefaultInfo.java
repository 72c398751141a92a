package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianAddressBean;

/**
 * Answer of the default-address request: one address as in the address list.
 */
public class GetDefaultInfo {

    private int code;
    private WandianAddressBean.DataBean data;

    public int getCode() {
        return code;
    }

    public WandianAddressBean.DataBean getData() {
        return data;
    }
}
