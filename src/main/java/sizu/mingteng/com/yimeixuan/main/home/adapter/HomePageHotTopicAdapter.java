/*
 * Shows topic posts in a RecyclerView. Each row has a publisher avatar, nickname, time, optional
 * title and text, a nested image grid, and comment, praise, gift and share controls. The caller
 * supplies posts through setList, and onBindViewHolder fills each recycled holder, sets up its
 * inner grid adapter and attaches the click listeners. These listeners open the seller, topic
 * detail or gift screens, open the shared share panel, or send a praise request. Praise state is
 * held both on the post object and in the praise view's selected flag, and the view's tag ties a
 * pending request to the post it was sent for.
 */
package sizu.mingteng.com.yimeixuan.main.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.TopicBean;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeTopicPraise;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailTopicsDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.share.Action;
import sizu.mingteng.com.yimeixuan.view.GridDecoration;

/**
 * Uses the raw adapter type, so onBindViewHolder casts each holder back to TopicViewHolder.
 */
public class HomePageHotTopicAdapter extends RecyclerView.Adapter {
    private Activity mActivity;
    private List<TopicBean> mList;
    /**
     * One share helper per adapter, built with the activity and reused by every row's share click.
     */
    private Action mShareAction;

    public HomePageHotTopicAdapter(Activity context) {
        this.mActivity = context;
        mShareAction = new Action(mActivity);
    }

    public void setList(List<TopicBean> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_hot_topic, parent, false);
        return new TopicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TopicViewHolder viewHolder = (TopicViewHolder) holder;
        // Final so the listeners can capture it; the praise callback keeps acting on this post
        // even if the row is rebound in the meantime.
        final TopicBean bean = mList.get(position);
        //评论数量
        viewHolder.mTvComment.setText(bean.getEvaluateCount() + "");
        //点赞数
        viewHolder.mTvPraise.setText(bean.getThumbCount() + "");
        // The tag records which post the row currently shows, and the praise callback compares
        // against it before changing the text.
        viewHolder.mTvPraise.setTag(bean);
        // Only an exact empty string hides the content; a null value takes the visible branch.
        if ("".equals(bean.getContent())) {
            viewHolder.mTvContent.setVisibility(View.GONE);
        } else {
            viewHolder.mTvContent.setVisibility(View.VISIBLE);
            viewHolder.mTvContent.setText(bean.getContent());
        }
        ImageUtils.loadCircleImage(mActivity, viewHolder.mIvPublisher, HttpUrl.getImag_Url() + bean.getUserImg(), 100);
        viewHolder.mTvNickname.setText(bean.getNickname());
        viewHolder.mTvTime.setText(bean.getTime());
        if ("".equals(bean.getTitle())) {
            viewHolder.mTvTitle.setVisibility(View.GONE);
        } else {
            viewHolder.mTvTitle.setText(bean.getTitle());
            viewHolder.mTvTitle.setVisibility(View.VISIBLE);
        }

        // One column for zero or one image, three columns for two or more.
        if (bean.getImgs().size() < 2) {
            viewHolder.mRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 1));
        } else {
            viewHolder.mRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        }
        // Nested scrolling is turned off so the inner grid does not scroll on its own inside the
        // outer list.
        viewHolder.mRecyclerview.setNestedScrollingEnabled(false);
        // The selected flag mirrors isLike, and the praise click checks it to decide whether to
        // send a request.
        if (bean.isLike()) {
            viewHolder.mTvPraise.setSelected(true);
        } else {
            viewHolder.mTvPraise.setSelected(false);
        }
        if (bean.isLike()) {
            viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
        } else {
            viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
        }
        // An Integer tag of 1 records that the grid decoration is already on this RecyclerView, so
        // recycled holders do not stack a new decoration on every bind.
        Object obj = viewHolder.mRecyclerview.getTag();
        if (obj != null) {
            int i = (Integer) obj;
            if (i != 1) {
                viewHolder.mRecyclerview.addItemDecoration(new GridDecoration(mActivity, 2));
                viewHolder.mRecyclerview.setTag(1);
            }
        } else {
            viewHolder.mRecyclerview.setTag(1);
            viewHolder.mRecyclerview.addItemDecoration(new GridDecoration(mActivity, 2));
        }

        // A new inner adapter is built on each bind and fed this post's image list.
        final HomeTopicInnerAdapter adapter = new HomeTopicInnerAdapter(mActivity);

        viewHolder.mIvPublisher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            Intent intent = new Intent(mActivity, SellerDetailActivity.class);
            intent.putExtra("mId",bean.getMId());
               Log.e("onClick: ", String.valueOf(bean.getMId()));
            mActivity.startActivity(intent);
            }
        });
        // With four images a null is inserted at index 2, which turns [a, b, c, d] into [a, b,
        // null, c, d], so c and d start the second row of the three-column grid. The post's own
        // list is changed, so later binds see five entries and skip this step.
        if (bean.getImgs().size() == 4) {
            bean.getImgs().add(2, null);
        }
        adapter.setList(bean.getImgs());
        viewHolder.mRecyclerview.setAdapter(adapter);

        viewHolder.mContainerTopicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SellerDetailTopicsDetailActivity.class);
                intent.putExtra("tId", bean.getTId());
                intent.putExtra("mId", bean.getMId());
                mActivity.startActivity(intent);
            }
        });
        // Taps on the images open the same topic detail as taps on the info area.
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SellerDetailTopicsDetailActivity.class);
                intent.putExtra("tId", bean.getTId());
                intent.putExtra("mId", bean.getMId());
                mActivity.startActivity(intent);
            }
        });
        viewHolder.mTvGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goGift = new Intent(mActivity, GiftActivity.class);
                goGift.putExtra("TID", bean.getTId());
                mActivity.startActivity(goGift);
            }
        });
        viewHolder.mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null code is treated as not logged in, and only a toast is shown.
                String code = CachePreferences.getUserInfo().getCode();
                if (code == null) {
                    Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                } else {
                    // The share link carries the user's code and the topic id as query values; the
                    // image is the post's image path after the image base address.
                    mShareAction.setData("美蕉要花一个亿送你",
                            "爱淘宝，爱微信，这里的店主买多少送多少！",
                            HttpUrl.getImag_Url() + bean.getImg(),
                            "http://www.share-host.example//api/lock/ck?code=" + code + "&tId=" + bean.getTId());
                    mShareAction.open();
                }
            }
        });
        viewHolder.mTvPraise.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View view) {
                // The token is read when the tap happens, so a login made after binding is picked
                // up.
                String token = CachePreferences.getUserInfo().getToken();
                // Only an unliked post reacts; tapping a post that is already liked does nothing.
                if (!viewHolder.mTvPraise.isSelected()) {
                    if (token == null){
                        Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                    } else {
                        // Selecting the view before the request makes further taps skip this
                        // branch while the request is pending; the failure paths below clear it
                        // again.
                        viewHolder.mTvPraise.setSelected(true);
                        Home.praise(mActivity, new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                HomeTopicPraise topicPraise=new Gson().fromJson(s,HomeTopicPraise.class);
                                // Only response code 200 counts as success; any other code shows
                                // the server message and restores the unliked look.
                                if(topicPraise.getCode()==200){
                                    // The count and like flag are written to the post itself, so a
                                    // later bind of this post shows them.
                                    int praiseCount=bean.getThumbCount()+1;
                                    bean.setThumbCount(praiseCount);
                                    bean.setLike(true);
                                    // If the holder has since been rebound to another post, its
                                    // text is left alone and only the post object is updated.
                                    if (viewHolder.mTvPraise.getTag() == bean) {
                                        viewHolder.mTvPraise.setText(String.valueOf(praiseCount));
                                        viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
                                    }
                                } else {
                                    String msg=topicPraise.getMessage();
                                    viewHolder.mTvPraise.setSelected(false);
                                    viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
                                    Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // A network error shows a toast from the exception and reverts the
                                // praise view, while the post keeps its earlier state.
                                OkGoExceptionCheck.checkExceptionShowToast(mActivity,e);
                               viewHolder.mTvPraise.setSelected(false);
                                viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
                            }
                        },token,bean.getTId());

                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Zero rows until a list is set.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Static, so it holds no reference to the adapter; everything it shows comes through
     * onBindViewHolder.
     */
    static class TopicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_publisher)
        ImageView mIvPublisher;
        @BindView(R.id.tv_nickname)
        TextView mTvNickname;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.tv_content)
        TextView mTvContent;
        @BindView(R.id.recyclerview)
        RecyclerView mRecyclerview;
        @BindView(R.id.tv_comment)
        TextView mTvComment;
        @BindView(R.id.tv_praise)
        TextView mTvPraise;
        @BindView(R.id.tv_gift)
        TextView mTvGift;
        @BindView(R.id.iv_share)
        TextView mIvShare;
        @BindView(R.id.container_topic_info)
        LinearLayout mContainerTopicInfo;

        TopicViewHolder(View view) {
            super(view);
            // Binding goes through the generated _ViewBinding class, which throws if any annotated
            // id is absent from the view.
            ButterKnife.bind(this, view);
        }
    }

}
