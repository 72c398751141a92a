/*
 * Binds followed-user rows. Each row shows the user's avatar, loaded from the image base URL plus
 * the user image path, and a badge whose visibility depends on the user type.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterTopicBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class FollowAdapter extends BaseQuickAdapter<TwitterTopicBean.DataBean.FollowUserBean.FollowUserListBean, BaseViewHolder> {
    public FollowAdapter(@LayoutRes int layoutResId, @Nullable List<TwitterTopicBean.DataBean.FollowUserBean.FollowUserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TwitterTopicBean.DataBean.FollowUserBean.FollowUserListBean item) {

        CircleImageView img = helper.getView(R.id.iv_user_img);
        GifImageView V = helper.getView(R.id.iv_v);
        // A userType of 0 hides the badge, and any other value, such as 1 or 2, shows it. Setting
        // visibility in both branches keeps a recycled row from carrying over the previous user's
        // badge.
        if (item.getUserType()==0){
            V.setVisibility(View.GONE);
        }else {
            V.setVisibility(View.VISIBLE);
        }
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getUserImg(), img);

    }
}
