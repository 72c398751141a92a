/*
 * Fills one row of the user's own lottery entries, including a share button whose label depends on
 * whether the entry has already been shared. The button is registered as a child click target, so
 * the hosting screen handles its taps through the adapter's child click listener.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.MyLotteryBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class MyLotteryAdapter extends BaseQuickAdapter<MyLotteryBean.DataBean.ListBean, BaseViewHolder> {
    public MyLotteryAdapter(@LayoutRes int layoutResId, @Nullable List<MyLotteryBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyLotteryBean.DataBean.ListBean item) {
        // Only getIsSun() == 1 shows "已晒单"; any other value shows "立即晒单". The click target is
        // registered in both cases, so taps also arrive for entries already shared.
        if (item.getIsSun() == 1) {
            helper.setText(R.id.txt_lj_sun, "已晒单");
        } else {
            helper.setText(R.id.txt_lj_sun, "立即晒单");
        }

        helper.setText(R.id.txt_people_num, item.getPeopleNumber() + "人参加")
                .setText(R.id.txt_title, "" + item.getCName())
                .setText(R.id.txt_name, item.getUserNickname() + "")
                .setText(R.id.txt_tag, "【" + item.getInfor() + "】")
                .setText(R.id.txt_time, "申请时间：" + item.getTime())
                .addOnClickListener(R.id.txt_lj_sun);

        ImageView img = (ImageView) helper.getView(R.id.iv_img);

        // The item's relative image path gets the shared image base URL in front and is loaded
        // through the disk-cached Glide helper.
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getImg(), img);


    }
}
