/*
 * Binds each comment on a shared-order detail page to a row: name, like count, time and text, the
 * like state, a circular avatar and, when present, a nested reply preview. The like count and
 * avatar are registered as child click targets, so the page's item-child click listener can handle
 * likes and profile taps.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.SunCommentBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 晒单详情 评论adapter
 */
public class SunCommentdapter extends BaseQuickAdapter<SunCommentBean.DataBean.ListBean, BaseViewHolder> {

    public SunCommentdapter(@LayoutRes int layoutResId, @Nullable List<SunCommentBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SunCommentBean.DataBean.ListBean item) {
        // Turning the like count into a String keeps setText from treating the number as a string
        // resource id.
        helper.setText(R.id.txt_name1, item.getName() + "")
                .setText(R.id.txt_zan, item.getLikeCount() + "")
                .setText(R.id.txt_time, item.getTime() + "")
                .setText(R.id.txt_content1, item.getInfor() + "")
                .addOnClickListener(R.id.txt_zan)
                .addOnClickListener(R.id.iv_headimg);
        TextView zan = helper.getView(R.id.txt_zan);
        // Both branches set the state explicitly because rows are recycled. A row left selected
        // from an earlier item would otherwise show as liked.
        if (item.isIsLike() == true) {
            zan.setSelected(true);
        } else {
            zan.setSelected(false);
        }
        CircleImageView headimg = helper.getView(R.id.iv_headimg);
        // If the avatar fails to load, the default banner drawable is shown instead.
        Glide.with(headimg.getContext()).load(HttpUrl.getImag_Url() + item.getHead()).error(R.drawable.morenbanner).crossFade().into(headimg);
        LinearLayout ll_huifu = helper.getView(R.id.ll_huifu);
        // The reply block is toggled both ways for the same recycling reason. A commentCount of 3
        // reads "查看全部3条评论".
        if (item.getComment() != null) {
            ll_huifu.setVisibility(View.VISIBLE);
            helper.setText(R.id.txt_name2, item.getComment().getUserName() + "")
                    .setText(R.id.txt_content2, item.getComment().getContent() + "")
                    .setText(R.id.txt_comment_count, "查看全部" + item.getComment().getCommentCount() + "条评论");
        } else {
            ll_huifu.setVisibility(View.GONE);
        }


    }
}
