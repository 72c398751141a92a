/*
 * RecyclerView adapter for recommended consultants taken from MainBean. onCreateViewHolder
 * inflates activity_guwen_recycler_item and stores six child views in the holder. onBindViewHolder
 * loads the consultant's index image, sets a five-star rating with half stars off, and fills in
 * pageviews, nickname and service count. A tap on the row opens TwitterHomeActivity for the nested
 * user's id. getUser() is read during bind and again on click, so every entry needs a non-null
 * user. The list itself must also be non-null.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.MainBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.RoundImageView;

/**
 * 推荐顾问
 */
public class GuWenAdapter extends RecyclerView.Adapter<GuWenAdapter.ViewHolder>
{

    private LayoutInflater mInflater;
    private List<MainBean.DataBean.IndexRecommendUsersBean> mDatas;
    /**
     * This context is used both to get the inflater and to start TwitterHomeActivity, so it must
     * be able to start an activity.
     */
    private Context context;
    public GuWenAdapter(Context context, List<MainBean.DataBean.IndexRecommendUsersBean> datas)
    {
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        this.context=context;
    }
    @Override
    public int getItemCount()
    {
        return mDatas.size();
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        // The layout is inflated detached from the parent, and RecyclerView attaches it. Every
        // child lookup below must match an id in this layout, or the matching holder field stays
        // null.
        View view = mInflater.inflate(R.layout.activity_guwen_recycler_item,
                viewGroup, false);
        GuWenAdapter.ViewHolder viewHolder = new GuWenAdapter.ViewHolder(view);
        viewHolder.mImg = (RoundImageView) view
                .findViewById(R.id.item_image);
        viewHolder.like = (TextView) view
                .findViewById(R.id.txt_like);
        viewHolder.mRatingBar = (RatingBar) view
                .findViewById(R.id.card_star);
        viewHolder.name = (TextView) view
                .findViewById(R.id.txt_name);
        viewHolder.fuwu = (TextView) view
                .findViewById(R.id.txt_fuwu_num);
        viewHolder.ll_guwen = (LinearLayout) view
                .findViewById(R.id.ll_guwen);
        return viewHolder;
    }
    @Override
    public void onBindViewHolder(GuWenAdapter.ViewHolder viewHolder, final int position)
    {
     GlideUtils.loadImageViewDiskCache(viewHolder.mImg.getContext(), HttpUrl.getImag_Url() +mDatas.get
         (position).getIndexImg(), viewHolder.mImg);

           // The star count and half-star mode are set again on every bind, before setStar. A
           // recycled rating bar therefore always draws the level on a five-star scale.
           viewHolder.mRatingBar.setStarCount(5);
        viewHolder.mRatingBar.halfStar(false);
        viewHolder.mRatingBar.setStar(mDatas.get(position).getStarLevel());
        // The like field shows the user's pageview count, not a like total. The empty-string join
        // turns the number into text.
        viewHolder.like.setText(""+mDatas.get(position).getUser().getPageviews());
        viewHolder.name.setText(""+mDatas.get(position).getUser().getNickname());
        // A service count of 12 shows as 已服务12家 ("served 12").
        viewHolder.fuwu.setText("已服务"+mDatas.get(position).getServiceCount()+"家");
        viewHolder.ll_guwen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context,TwitterHomeActivity.class);
                // The consultant's id is passed under the key "userId". The position is captured
                // at bind time and looked up in the list again at click time.
                intent.putExtra("userId", mDatas.get(position).getUser().getId());
                context.startActivity(intent);
            }
        });
    }
    /**
     * All six fields are set in onCreateViewHolder rather than in this constructor.
     */
    public class  ViewHolder extends RecyclerView.ViewHolder
    {

        public ViewHolder(View itemView)
        {
            super(itemView);
        }
        RoundImageView mImg;
        TextView like;
        RatingBar mRatingBar;
        TextView name;
        TextView fuwu;
        LinearLayout ll_guwen;

    }


}
