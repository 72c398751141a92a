/*
 * Lists first-level one-yuan categories, showing only each entry's name.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanFirstLevelInfo;

/**
 * 一元夺宝，分类
 */

public class ClassificationFirstAdapter extends BaseQuickAdapter<OneYuanFirstLevelInfo.DataBean, BaseViewHolder> {
    public ClassificationFirstAdapter(List<OneYuanFirstLevelInfo.DataBean> data) {
        // Reuses the help-center row layout, so its help_center_name view holds the category name.
        super(R.layout.item_mine_help_center, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneYuanFirstLevelInfo.DataBean item) {
        helper.setText(R.id.help_center_name, item.getName());
    }
}
