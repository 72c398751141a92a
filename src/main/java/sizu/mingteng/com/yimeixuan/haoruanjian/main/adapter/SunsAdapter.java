/*
 * Binds each shared-order post to a feed row. The row shows the author name, time, level, content,
 * tags, the comment, like and view counts, the like state, the author avatar and the post image.
 * Only the like text is registered as a child click target, so likes reach the host's item-child
 * click listener.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.SunsBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

/**
 * 晒单adapter
 */

public class SunsAdapter extends BaseQuickAdapter<SunsBean.DataBean.ListBean, BaseViewHolder> {

    public SunsAdapter(@LayoutRes int layoutResId, @Nullable List<SunsBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SunsBean.DataBean.ListBean item) {
        helper.setText(R.id.txt_name, item.getUserName() + "")
                .setText(R.id.txt_time, item.getTime() + "")
                .setText(R.id.txt_lv, "LV" + item.getUserLevel())
                .setText(R.id.txt_content, item.getContent() + "")
                .setText(R.id.txt_tag, item.getTags() + "")
                .setText(R.id.txt_pl, item.getPlcount() + "")
                .setText(R.id.txt_zan, item.getDzcount() + "")
                .setText(R.id.txt_see_num, item.getViewCount() + "")
                .addOnClickListener(R.id.txt_zan);
        TextView zan = helper.getView(R.id.txt_zan);
        ImageView headimg = helper.getView(R.id.iv_headimg);
        ImageView img = helper.getView(R.id.iv_img);
        // Both branches assign the selected state, so a recycled row never keeps the previous
        // post's like.
        if (item.isIsLike()) {
            zan.setSelected(true);
        } else {
            zan.setSelected(false);
        }
        // The avatar and post image use different loaders. The avatar falls back to the default
        // banner on error, while the post image goes through the disk-caching helper with
        // getImgs() appended to the image base as a single path.
        Glide.with(headimg.getContext()).load(HttpUrl.getImag_Url() + item.getUserImg()).error(R.drawable.morenbanner).crossFade().into(headimg);
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getImgs(), img);

    }
}
