/*
 * Shows the avatars of users who liked a topic, and each avatar opens that user's home page.
 * BaseQuickAdapter inflates item_zan_name for each entry in the list and calls convert with that
 * entry. convert loads the image from the image base URL plus the user's image path and sets the
 * click listener. The context given to the constructor is what starts the new screen.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerDetailTopicsDetailInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * Description: 点赞的人
 */

public class ZanImg2Adapter extends BaseQuickAdapter<SellerDetailTopicsDetailInfo.DataBean.StatisBean, BaseViewHolder> {

    private Context context;

    public ZanImg2Adapter(List<SellerDetailTopicsDetailInfo.DataBean.StatisBean> data, Context context) {
        super(R.layout.item_zan_name, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final SellerDetailTopicsDetailInfo.DataBean.StatisBean item) {
        SimpleDraweeView img = helper.getView(R.id.topics_small_img);
        // The user's image path is appended to the image base URL to form the full address.
        img.setImageURI(HttpUrl.getImag_Url() + item.getUserImg());

        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TwitterHomeActivity.class);
                // The stored context may not be an Activity, and Android requires this flag when
                // starting an activity from a non-Activity context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("userId", item.getUserId());
                context.startActivity(intent);
            }
        });
    }
}
