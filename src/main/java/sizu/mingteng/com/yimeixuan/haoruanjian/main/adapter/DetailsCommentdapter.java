/*
 * Builds one comment row per entry. It sets the nickname, the "LV" level, the date and the
 * content, and loads the commenter's avatar with Glide. The avatar is registered as a clickable
 * child, so taps on it reach the host's item-child click listener rather than a listener defined
 * here.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.DetailsCommentBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class DetailsCommentdapter extends BaseQuickAdapter<DetailsCommentBean.DataBean.ListBean, BaseViewHolder> {
    public DetailsCommentdapter(@LayoutRes int layoutResId, @Nullable List<DetailsCommentBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsCommentBean.DataBean.ListBean item) {
        helper.setText(R.id.txt_name, "" + item.getNickname())
                .setText(R.id.txt_lv, "LV" + item.getUserLevel())
                .setText(R.id.txt_time, "" + item.getDate())
                .setText(R.id.txt_info,  TextUtils.isEmpty(item.getContent())?"":item.getContent())
                .addOnClickListener(R.id.iv_head_img);
        CircleImageView img=helper.getView(R.id.iv_head_img);
        Glide.with(img.getContext()).load(HttpUrl.getImag_Url() +item.getUserImg()).error(R.drawable.morenbanner).crossFade().into(img);

    }
}
