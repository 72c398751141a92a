/*
 * Binds rows of a follow list: avatar, badge by user type, name, signature, a follow label and a
 * line naming the last follower with the follower count. Taps on the label and on the avatar are
 * not handled here. They are reported through the adapter's child click listener, so the owning
 * screen must register one.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.MyFollowBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class MyAttenAdapter extends BaseQuickAdapter<MyFollowBean.DataBean.ListBean, BaseViewHolder> {
    public MyAttenAdapter(@LayoutRes int layoutResId, @Nullable List<MyFollowBean.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyFollowBean.DataBean.ListBean item) {

        CircleImageView headimg = helper.getView(R.id.iv_headimg);
        GlideUtils.loadImageViewDiskCache(headimg.getContext(), HttpUrl.getImag_Url() + item.getUserImg(), headimg);
        GifImageView V = helper.getView(R.id.iv_v);
        TextView guanzhu = helper.getView(R.id.txt_quxiao_guanzhu);
        // Badge visibility is set in both branches so recycled rows match the current user: 0
        // hides it, and any other value shows it.
        if (item.getUserType() == 0) {
            V.setVisibility(View.GONE);
        } else {
            V.setVisibility(View.VISIBLE);
        }
        // The label is chosen from isIsFollow() on every bind, one text when already following and
        // another when not.
        if (item.isIsFollow()) {
            guanzhu.setText("取消关注");
        } else {
            guanzhu.setText("关注");
        }
        // The follower line joins "@", the last follower's name, the fixed text and the count. For
        // example, Amy and 5 give "@Amy 等5人关注了".
        helper.setText(R.id.txt_name, item.getUserName())
                .setText(R.id.txt_jianjie, item.getAutograph())
                .setText(R.id.txt_qita_guanzhu, "@" + item.getLastFensUserName() + " 等" + item.getFensCount() + "人关注了")
                .addOnClickListener(R.id.txt_quxiao_guanzhu)
                .addOnClickListener(R.id.iv_headimg);
    }
}
