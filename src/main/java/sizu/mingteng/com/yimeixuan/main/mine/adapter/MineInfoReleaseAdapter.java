/*
 * Lists the user's released posts in item_mine_info_release with their text and time. The edit and
 * delete buttons are wired as child-click targets, so the adapter's listener decides what each
 * does, using the row position.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.MineInfoReleaseInfo;

public class MineInfoReleaseAdapter extends BaseQuickAdapter<MineInfoReleaseInfo.DataBean.ListBean,BaseViewHolder> {
    public MineInfoReleaseAdapter(List<MineInfoReleaseInfo.DataBean.ListBean> data) {
        super(R.layout.item_mine_info_release, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MineInfoReleaseInfo.DataBean.ListBean listBean) {
        baseViewHolder.setText(R.id.mine_info_release_infor,listBean.getInfor())
                .setText(R.id.mine_info_release_time,listBean.getTime())
                .addOnClickListener(R.id.mine_info_release_edit)
                .addOnClickListener(R.id.mine_info_release_delete);
    }
}
