/*
 * Feeds bill items to BaseQuickAdapter with the item_mine_expemditure layout; convert binds
 * nothing, so each row shows the layout as inflated.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.ExpenditureInfo;

public class MineExpenditureAdpater extends BaseQuickAdapter<ExpenditureInfo.DataBean.ListBean,BaseViewHolder>{

    public MineExpenditureAdpater( List<ExpenditureInfo.DataBean.ListBean> data) {
        super(R.layout.item_mine_expemditure,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpenditureInfo.DataBean.ListBean item) {
    }

}
