/*
 * Shows home-page hot topics in a RecyclerView and wires each row's actions. Binding a row fills
 * its images, texts and counts from the TopicBean at that position and attaches listeners. The
 * comment count and the topic image open the topic detail. The praise count sends a praise request
 * and raises the count on success. The gift button opens GiftActivity. The share icon fills one
 * adapter-wide share Action with the topic and opens it. Praise and share both read login data
 * from CachePreferences and show a login toast when it is missing.
 */
package sizu.mingteng.com.yimeixuan.main.home.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeData;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeTopicPraise;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailTopicsDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class HomeHotTopicRecyclerViewAdapter extends RecyclerView.Adapter<HomeHotTopicRecyclerViewAdapter.HomeHotTopicViewHolder> {

    private List<HomeData.DataBean.TopicBean> mTopics;
    private FragmentActivity mActivity;
    /**
     * One Action serves the whole adapter and is shared by every row. Each share tap overwrites
     * its data before opening it, so it only carries the last tapped topic.
     */
    private Action mShareAction;

    public HomeHotTopicRecyclerViewAdapter(FragmentActivity activity, List<HomeData.DataBean.TopicBean> topics) {
        this.mActivity = activity;
        this.mTopics = topics;
        mShareAction = new Action(activity);
    }

    @Override
    public HomeHotTopicViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeHotTopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_hot_topic_home, parent, false));
    }

    @Override
    public void onBindViewHolder(final HomeHotTopicViewHolder holder, int position) {
        // Final so the praise callback can update this exact bean when the server answers, even if
        // the row has scrolled away.
        final HomeData.DataBean.TopicBean topic = mTopics.get(position);
        final String topicImg = plusUrl(topic.getImg());
        String userHead = plusUrl(topic.getUserImg());
        String name = topic.getNickname();
        final String title = topic.getTitle();
        String time = topic.getTime();
        String evaluateCount = String.valueOf(topic.getEvaluateCount());
        String praiseCount = String.valueOf(topic.getThumbCount());
        final int tid = topic.getTId();
        final Uri uri = Uri.parse(topicImg);
        YasuoImage.load(uri, holder.ivTopicHome,338,338);
        YasuoImage.load(Uri.parse(userHead), holder.ivUserHeadTopicHome,80,80);
        holder.tvUserNameTopicHome.setText(name);
        holder.tvTitleTopicHome.setText(title);
        holder.tvTimeTopicHome.setText(time);
        holder.tvComment.setText(evaluateCount);
        holder.tvPraise.setText(praiseCount);
        // The tag marks which topic this praise view currently shows. The praise callback compares
        // against it to detect whether the holder was rebound to another row in the meantime.
        holder.tvPraise.setTag(topic);
        // Built once per bind and shared by the comment and image listeners, so both open the same
        // topic.
        final Intent goToHotTopicDetail = new Intent(mActivity,SellerDetailTopicsDetailActivity.class);
        goToHotTopicDetail.putExtra("tId",tid);
        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(goToHotTopicDetail);
            }
        });
        holder.ivTopicHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mActivity.startActivity(goToHotTopicDetail);
            }
        });
        holder.tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The token is read on each tap rather than at bind time, so a login made after
                // the list was shown takes effect without rebinding.
                String token = CachePreferences.getUserInfo().getToken();
                if (token == null) {
                    Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                } else {
                    Home.praise(mActivity, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            HomeTopicPraise topicPraise = new Gson().fromJson(s, HomeTopicPraise.class);
                            // Only code 200 counts as success. Any other code shows the server's
                            // message and leaves the count unchanged.
                            if (topicPraise.getCode() == 200) {
                                // The count is raised locally rather than reloaded. A bean with 5
                                // praises becomes 6, and a later rebind of that position shows 6
                                // from the bean.
                                int praiseCount = topic.getThumbCount() + 1;
                                topic.setThumbCount(praiseCount);
                                // Identity check against the tag. If the holder now shows another
                                // topic, only the bean is updated and the visible text is left
                                // alone.
                                if (holder.tvPraise.getTag() == topic) {
                                    holder.tvPraise.setText(String.valueOf(praiseCount));
                                }
                            } else {
                                String msg = topicPraise.getMessage();
                                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // OkGoExceptionCheck turns request failures into a toast, and the
                            // count is not touched.
                            OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                        }
                    }, token, tid);
                }
            }
        });

        holder.tvGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goGift = new Intent(mActivity,GiftActivity.class);
                // This extra uses the key "TID", while the detail intent above uses "tId"; each
                // key must match what its own activity reads.
                goGift.putExtra("TID",tid);
                mActivity.startActivity(goGift);
            }
        });
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String code = CachePreferences.getUserInfo().getCode();
                if (code==null){
                    Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                }else {
                    // Passes the title twice and the topic image to the share data. The link
                    // carries the user's code and the topic id as query parameters.
                    mShareAction.setData(title,title,topicImg, "http://www.share.example//api/lock/ck?code="+code+"&tId="+tid);
                    mShareAction.open();
                }
            }
        });
    }

    /**
     * Prefixes a relative image path with the image base from HttpUrl; a null path yields the base
     * followed by "null".
     */
    private String plusUrl(String url) {
        return HttpUrl.getImag_Url() + url;
    }

    @Override
    public int getItemCount() {
        return mTopics.size();
    }

    /**
     * Holds the nine views of a hot-topic row. ButterKnife fills them in the constructor, and
     * onBindViewHolder reads them.
     */
    static class HomeHotTopicViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_topic_home)
        SimpleDraweeView ivTopicHome;
        @BindView(R.id.iv_user_head_topic_home)
        SimpleDraweeView ivUserHeadTopicHome;
        @BindView(R.id.tv_user_name_topic_home)
        TextView tvUserNameTopicHome;
        @BindView(R.id.tv_title_topic_home)
        TextView tvTitleTopicHome;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_time_topic_home)
        TextView tvTimeTopicHome;
        @BindView(R.id.tv_praise)
        TextView tvPraise;
        @BindView(R.id.tv_gift)
        TextView tvGift;
        @BindView(R.id.iv_share)
        ImageView ivShare;

        HomeHotTopicViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
