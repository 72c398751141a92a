/*
 * Binds each dream-management record into a row of item_finish_dream_dream_manage and nests a
 * second RecyclerView inside that row for the record's pictures. convert fills the text fields and
 * registers the update and notice buttons as child-click targets for the adapter's listener. It
 * then hands the record's picture list to a new MineFinishDreamDreamManageChildAdapter. The
 * Context kept at construction is passed down to that child adapter, which uses it to load images.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.FinishDreamDreamManageInfo;

public class MineFinishDreamDreamManageAdapter extends BaseQuickAdapter<FinishDreamDreamManageInfo.DataBean.ListBean, BaseViewHolder> {

    private Context mContext;

    public MineFinishDreamDreamManageAdapter(Context context, List<FinishDreamDreamManageInfo.DataBean.ListBean> data) {
        super(R.layout.item_finish_dream_dream_manage, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FinishDreamDreamManageInfo.DataBean.ListBean listBean) {
        // The three amounts are wrapped in fixed label text, so getOne() of 500 shows as 目标500元,
        // while getThree() is shown exactly as returned.
        baseViewHolder.setText(R.id.finish_dream_dream_manage_title, listBean.getTitle())
                .setText(R.id.finish_dream_dream_manage_infor, listBean.getInfor())
                .setText(R.id.finish_dream_dream_manage_hotlnfor, listBean.getHotlnfor())
                .setText(R.id.finish_dream_dream_manage_one, "目标" + listBean.getOne() + "元")
                .setText(R.id.finish_dream_dream_manage_two, "已筹得" + listBean.getTwo() + "元")
                .setText(R.id.finish_dream_dream_manage_there, listBean.getThree())
                .setText(R.id.finish_dream_dream_manage_support, "已获得" + listBean.getSupport() + "人支持")
                .addOnClickListener(R.id.finish_dream_dream_manage_updata)
                .addOnClickListener(R.id.finish_dream_dream_manage_notice);

        RecyclerView rv = baseViewHolder.getView(R.id.finish_dream_dream_manage_rv);
        // A fresh layout manager and child adapter are set on every bind because row views are
        // recycled, and the nested list must show this record's pictures rather than the last
        // bound record's. One span with HORIZONTAL orientation lays the pictures out as a single
        // sideways-scrolling strip.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL);
        rv.setLayoutManager(layoutManager);
        MineFinishDreamDreamManageChildAdapter adapter = new MineFinishDreamDreamManageChildAdapter(mContext,listBean.getPicture());
        rv.setAdapter(adapter);
    }
}
