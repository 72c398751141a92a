/*
 * Fills a RecyclerView with business-card rows built from a list of card entries. The activity
 * passes in data through setList. The framework then calls onCreateViewHolder to inflate each row
 * and onBindViewHolder to fill in the name, experience, star rating, two images and two counters.
 * The holder sizes the main image from the display width when it is created, and a tap on the card
 * area opens the poster's home activity with its user id.
 */
package sizu.mingteng.com.yimeixuan.main.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hedgehog.ratingbar.RatingBar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeData;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class HomePageCardAdapter extends RecyclerView.Adapter<HomePageCardAdapter.TopicViewHolder> {
    private Activity mActivity;
    /**
     * Null until setList is called; the adapter keeps a reference to the caller's list rather than
     * a copy.
     */
    private List<HomeData.DataBean.MaiListBean> mList;

    public HomePageCardAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public TopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_hot_topic1, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TopicViewHolder holder, int position) {
        HomeData.DataBean.MaiListBean bean = mList.get(position);
        holder.cardname.setText(bean.getName());
        holder.cardtime.setText(bean.getExperience());
        // Five whole stars are set up before setStar, so the level is drawn on that scale with no
        // half stars.
        holder.Ratingbar.setStarCount(5);
        holder.Ratingbar.halfStar(false);
        holder.Ratingbar.setStar(bean.getLevel());
        // Both image URLs are the shared image base address followed by the path the entry
        // carries.
        GlideUtils.loadImageViewCache(holder.ivCardHeadImg.getContext(), HttpUrl.getImag_Url() + bean.getImg(), holder.ivCardHeadImg);
        GlideUtils.loadImageViewCache(holder.img.getContext(), HttpUrl.getImag_Url()+bean.getIndexImg(),holder.img);
        // Wraps the service count in fixed label text; the next line does the same for the views
        // count.
        holder.txtYfw.setText("已服务"+bean.getServiceCount()+"家");
        holder.txtYliulanliang.setText(bean.getViewsCount()+"人喜欢");
        // A new listener is set on every bind and replaces the one from the row's previous entry,
        // so a tap always opens the entry now shown.
        holder.mp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(mActivity, TwitterHomeActivity.class);
                intent.putExtra("userId",bean.getUserId());
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * Stores the list only and does not notify the RecyclerView, so the caller must trigger a
     * refresh.
     */
    public void setList(List<HomeData.DataBean.MaiListBean> list) {
        mList = list;
    }

    @Override
    public int getItemCount() {
        // With no list set yet the count is 0, so onBindViewHolder is not reached.
        return mList==null?0:mList.size();
    }
    /**
     * An inner class rather than a static one, because its constructor reads the outer mActivity.
     */
    class TopicViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.iv_card_head_img)
        CircleImageView ivCardHeadImg;
        @BindView(R.id.iv_card_img)
        ImageView img;
        @BindView(R.id.txt_card_name)
        TextView cardname;
        @BindView(R.id.txt_year_time)
        TextView cardtime;
        @BindView(R.id.card_star)
        RatingBar Ratingbar;
        @BindView(R.id.txt_yfw)
        TextView txtYfw;
        @BindView(R.id.txt_yliulanliang)
        TextView txtYliulanliang;
        @BindView(R.id.ll_ming_pian)
        LinearLayout mp;

        TopicViewHolder(View view) {
            super(view);
            // The fields must be bound here before img is read below.
            ButterKnife.bind(this, itemView);
            WindowManager manager = mActivity.getWindowManager();
            int width = manager.getDefaultDisplay().getWidth();
            // Keeps img's existing sizes and adds 10-pixel side margins, then converts them to
            // RelativeLayout parameters, which assumes img sits in a RelativeLayout.
            ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(img.getLayoutParams());
            marginLayoutParams.setMargins(10, 0, 10, 0);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(marginLayoutParams);
            // Makes the image a square half the display width: on a screen 1080 pixels wide it
            // becomes 540 by 540.
            layoutParams.height = width / 2;
            layoutParams.width = width / 2 ;
            img.setLayoutParams(layoutParams);
        }
    }
}
