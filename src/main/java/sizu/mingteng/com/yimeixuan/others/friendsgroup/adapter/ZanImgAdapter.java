/*
 * Lists the names of users who liked a post, and each name opens that user's home page when
 * tapped. BaseQuickAdapter inflates item_zan_name for each entry and calls convert, which writes
 * the name with a separator and sets the click listener. The stored context starts the new screen.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.model.bean.FriendsBean;

/**
 * Description: 点赞的人
 */

public class ZanImgAdapter extends BaseQuickAdapter<FriendsBean.DataBean.ListBean.StatisBean, BaseViewHolder> {

    private Context context;

    public ZanImgAdapter(List<FriendsBean.DataBean.ListBean.StatisBean> data, Context context) {
        super(R.layout.item_zan_name, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final FriendsBean.DataBean.ListBean.StatisBean item) {
        // The same layout id as the avatar adapter, here used as a TextView holding a name.
        TextView tvName = helper.getView(R.id.topics_small_img);
        // Only the first name goes without a comma. Example: users A, B and C show as "A", ",B"
        // and ",C", which read "A,B,C" when the items sit side by side.
        if (helper.getPosition() == 0) {
            tvName.setText(item.getNickname());
        } else {
            tvName.setText("," + item.getNickname());
        }

        tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TwitterHomeActivity.class);
                Log.e("dd","id:"+item.getUserId());
                intent.putExtra("userId",item.getUserId());
                context.startActivity(intent);
            }
        });

    }

}
