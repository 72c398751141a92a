/*
 * Builds one row per applicant in a billboard page list. The avatar is loaded with Glide from the
 * image base URL plus the user's image path, with a fallback drawable. Name, level, address and
 * application time are then written as labelled text.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.BillboardBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class BillboardAdapter  extends BaseQuickAdapter<BillboardBean.DataBean.PageBean.ListBean, BaseViewHolder> {
    public BillboardAdapter(@LayoutRes int layoutResId, @Nullable List<BillboardBean.DataBean.PageBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BillboardBean.DataBean.PageBean.ListBean item) {
        CircleImageView img=helper.getView(R.id.iv_headimg);
        Glide.with(img.getContext()).load(HttpUrl.getImag_Url() +item.getUserImg()).error(R.drawable.morenbanner).crossFade().into(img);

        // The labels are built by joining strings, so a level of 3 shows as "LV3". The address and
        // time get the prefixes 地址： (address) and 申请时间： (application time).
        helper.setText(R.id.txt_name, "" + item.getUserName())
                .setText(R.id.txt_lv, "LV" + item.getUserLevel())
                .setText(R.id.txt_address, "地址：" + item.getAddress())
                .setText(R.id.txt_time, "申请时间：" + item.getTime())


         ;
    }
}
