/*
 * Fills recommended trial items into a layout chosen by the caller, using BaseQuickAdapter's
 * convert callback for each row. Each row shows the trial name, shop name, like count and like
 * state, the trial picture through GlideUtils' disk cache, and the shop avatar through Glide with
 * a default picture on error.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.OntrialDetailsBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class InterestAdapter extends BaseQuickAdapter<OntrialDetailsBean.DataBean.RecommendBean, BaseViewHolder> {
    public InterestAdapter(@LayoutRes int layoutResId, @Nullable List<OntrialDetailsBean.DataBean.RecommendBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OntrialDetailsBean.DataBean.RecommendBean item) {

        helper.setText(R.id.txt_title,""+item.getProbationName())
                .setText(R.id.txt_name,""+item.getShopName())
                 .setText(R.id.txt_zan,""+item.getLikeCount());

        TextView zan = helper.getView(R.id.txt_zan);
        // Both branches set the state, since a recycled row would otherwise keep the previous
        // item's like state.
        if(item.isLike()){
            zan.setSelected(true);
        }else {
            zan.setSelected(false);
        }

        ImageView spimg= helper.getView(R.id.iv_img);
        CircleImageView img= helper.getView(R.id.iv_headimg);

            GlideUtils.loadImageViewDiskCache(spimg.getContext(),HttpUrl.getImag_Url()+item.getProbationImg(),spimg);

        // If the avatar fails to load, the morenbanner drawable is shown instead.
        Glide.with(img.getContext())
                .load(HttpUrl.getImag_Url() + item.getShopImg())
                .error(R.drawable.morenbanner)
                .crossFade()
                .into(img);
    }
}
