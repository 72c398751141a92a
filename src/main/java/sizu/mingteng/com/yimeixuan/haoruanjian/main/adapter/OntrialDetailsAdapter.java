/*
 * Fills one comment row on a trial detail page: nickname, level, date, comment text and a round
 * avatar. The avatar is registered as a child click target, so the hosting screen receives taps on
 * it.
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
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.OntrialDetailsBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class OntrialDetailsAdapter extends BaseQuickAdapter<OntrialDetailsBean.DataBean.CommentsBean, BaseViewHolder> {
    public OntrialDetailsAdapter(@LayoutRes int layoutResId, @Nullable List<OntrialDetailsBean.DataBean.CommentsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OntrialDetailsBean.DataBean.CommentsBean item) {
        // The level gets an "LV" prefix, so 3 shows as "LV3". A null or empty comment shows as
        // empty text instead of "null".
        helper.setText(R.id.txt_name, item.getNickname() + "")
                .setText(R.id.txt_lv, "LV" + item.getUserLevel())
                .setText(R.id.txt_time, item.getDate() + "")
                .setText(R.id.txt_info, TextUtils.isEmpty(item.getContent()) ? "" : item.getContent())
                .addOnClickListener(R.id.iv_head_img);

        CircleImageView img = (CircleImageView) helper.getView(R.id.iv_head_img);

        // Glide loads the avatar from the image base URL plus the relative path, shows morenbanner
        // if the load fails, and cross-fades the image in.
        Glide.with(img.getContext()).
                load(HttpUrl.getImag_Url() + item.getUserImg()).
                error(R.drawable.morenbanner).
                crossFade().
                into(img);

    }


}
