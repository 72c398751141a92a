/*
 * Binds each application-record entry to a list row. The participant count, name, limited
 * quantity, tag text and application time go into text views, and the record image is loaded with
 * disk caching.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.RecordBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

/**
 * 申请记录adapter
 */

public class RecordAdapter extends BaseQuickAdapter<RecordBean.DataBean.ListBean, BaseViewHolder> {

    public RecordAdapter(@LayoutRes int layoutResId, @Nullable List<RecordBean.DataBean.ListBean>
            data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecordBean.DataBean.ListBean item) {
        // Labels are built by concatenation: a peopleNumber of 12 shows as "12人参加" and a
        // winningNumber of 5 as "限量：5". Appending "" makes each value a String, and a null shows
        // as "null".
        helper.setText(R.id.txt_people_num, item.getPeopleNumber() + "人参加")
                .setText(R.id.txt_title, item.getCName() + "")
                .setText(R.id.txt_num, "限量：" + item.getWinningNumber())
                .setText(R.id.txt_tag, item.getInfor() + "")
                .setText(R.id.txt_time, "申请时间：" + item.getTime() + "");
        ImageView img = helper.getView(R.id.iv_img);
        // Image paths are relative and get the server image base prefixed before loading.
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getImg(), img);
    }
}
