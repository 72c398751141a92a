/*
 * Binds comment rows: avatar, user-type badge, name, content, level, time and like count, with the
 * like text marked selected when isIsLike() is true. A reply summary block appears only for
 * comments that have replies. Taps on share, comment, avatar and like count are not handled here.
 * They are reported through the adapter's child click listener for the hosting screen to act on.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.PLListBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class PingLunAdapter extends BaseQuickAdapter<PLListBean.DataBean.ListBean, BaseViewHolder> {
    public PingLunAdapter(@LayoutRes int layoutResId, @Nullable List<PLListBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PLListBean.DataBean.ListBean item) {

        CircleImageView headimg = helper.getView(R.id.iv_headimg);
        TextView zan = helper.getView(R.id.txt_zan_num);
        LinearLayout huifu = helper.getView(R.id.ll_huifu);
        GifImageView V = helper.getView(R.id.iv_v);
        // A userType of 0 hides the badge, and any other value shows it.
        if (item.getUserType()==0){
            V.setVisibility(View.GONE);
        }else {
            V.setVisibility(View.VISIBLE);
        }
        // Selection is set in both branches so a recycled row does not keep an earlier comment's
        // like state.
        if (item.isIsLike()) {
            zan.setSelected(true);
        } else {
            zan.setSelected(false);
        }
        // For a count of 3, the block shows the last replier's name and "共3条回复". A count of 0 or
        // less hides the whole block.
        if (item.getCommentCount() > 0) {
            huifu.setVisibility(View.VISIBLE);
            helper.setText(R.id.txt_pl_people, item.getLastCommentUserName())
                    .setText(R.id.txt_pl_num, "共" + item.getCommentCount() + "条回复");

        } else {
            huifu.setVisibility(View.GONE);
        }
        GlideUtils.loadImageViewDiskCache(headimg.getContext(), HttpUrl.getImag_Url() + item.getUserImg(), headimg);
        // The level gets "LV " with a space, so level 4 shows "LV 4". The like count is
        // concatenated with "" so setText receives a String rather than an int.
        helper.setText(R.id.txt_name, item.getUserName())
                .setText(R.id.txt_content, item.getContent())
                .setText(R.id.txt_lv, "LV " + item.getUserLevel())
                .setText(R.id.txt_time, item.getTime())
                .setText(R.id.txt_zan_num, "" + item.getLikeCount())
                .addOnClickListener(R.id.txt_share)
                .addOnClickListener(R.id.txt_pl)
                .addOnClickListener(R.id.iv_headimg)
                .addOnClickListener(R.id.txt_zan_num);
    }
}
