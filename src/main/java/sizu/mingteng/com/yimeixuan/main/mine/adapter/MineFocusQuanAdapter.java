/*
 * Adapter over FocusQuanQuanInfo list entries; it calls the base constructor with the data alone,
 * and convert binds nothing, so each row shows whatever its layout holds.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.main.mine.bean.FocusQuanQuanInfo;

public class MineFocusQuanAdapter extends BaseQuickAdapter<FocusQuanQuanInfo.DataBean.ListBean, BaseViewHolder> {

    public MineFocusQuanAdapter(List<FocusQuanQuanInfo.DataBean.ListBean> listBeans) {
        super(listBeans);
    }

    @Override
    protected void convert(BaseViewHolder helper, FocusQuanQuanInfo.DataBean.ListBean item) {

    }
}
