/*
 * Fills one row of a lottery results list from a LotteryListBean item: participant count, trial
 * name, winner names, winning number, tag, application time and an image. BaseQuickAdapter calls
 * convert for each item, and the setText calls chain on the same holder.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.LotteryListBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class LotteryListAdapter extends BaseQuickAdapter<LotteryListBean.DataBean.ListBean, BaseViewHolder> {
    public LotteryListAdapter(@LayoutRes int layoutResId, @Nullable List<LotteryListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LotteryListBean.DataBean.ListBean item) {
        // Labels are built by string concatenation, so a null field shows as "null". The winning
        // number is wrapped in parentheses and the tag in 【】, so a winning number of 5 shows as
        // "(5)".
        helper.setText(R.id.txt_people_num, item.getPeopleNumber() + "人参加")
                .setText(R.id.txt_title, "" + item.getProbationName())
                .setText(R.id.txt_win_name, item.getUserNames() + "")
                .setText(R.id.txt_win_num, "(" + item.getWinningNumber() + ")")
                .setText(R.id.txt_tag, "【" + item.getProbationTag() + "】")
                .setText(R.id.txt_time, "申请时间：" + item.getTime());

        ImageView img = (ImageView) helper.getView(R.id.iv_img);

        // The item gives a relative image path; the shared image base URL is put in front of it
        // before the disk-cached load.
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getProbationActivityUrl(), img);


    }
}
