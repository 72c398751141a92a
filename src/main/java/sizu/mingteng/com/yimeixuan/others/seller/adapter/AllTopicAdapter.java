/*
 * Binds a list of TopicBean items to rows inflated from home_item_hot_topic, each showing the
 * publisher, title, text, time, a nested grid of thumbnails and comment, praise, gift and share
 * controls. The list comes in through setList as a shared reference and is read on every bind.
 * onBindViewHolder sets all views from the bean and installs click listeners that capture that
 * bean and position. Topic taps start SellerDetailTopicsDetailActivity for a result with request
 * code 1001, so the host Activity's onActivityResult receives it. Praise taps call Home.praise,
 * and the replies only touch a row whose praise view's tag is still the same bean.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.group.message.RefreshMessage;
import sizu.mingteng.com.yimeixuan.main.home.adapter.HomeTopicInnerAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.TopicBean;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeTopicPraise;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailTopicsDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.share.Action;
import sizu.mingteng.com.yimeixuan.view.GridDecoration;

public class AllTopicAdapter extends RecyclerView.Adapter{
    private Activity mActivity;
    private List<TopicBean> mList;
    /**
     * One share helper serves the whole adapter; each share tap overwrites its data with setData
     * before calling open.
     */
    private Action mShareAction;

    public AllTopicAdapter(Activity activity) {
        mActivity = activity;
        mShareAction = new Action(mActivity);
    }

    public void setList(List<TopicBean> list) {
        // Stores the reference without copying or notifying; the caller must call a notify method
        // for the change to show.
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With attachToRoot false, the RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_hot_topic, parent, false);
        return new TopicViewHolder(view);
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TopicViewHolder viewHolder = (TopicViewHolder) holder;
        final TopicBean bean = mList.get(position);
        // Appending "" makes a String; passing the int straight to setText would be read as a
        // string resource id.
        viewHolder.mTvComment.setText(bean.getCommentsCount() + "");
        viewHolder.mTvPraise.setText(bean.getCount() + "");
        // The bean stored here is compared by identity in the praise callbacks to tell whether
        // this recycled row still shows it.
        viewHolder.mTvPraise.setTag(bean);
        viewHolder.mTvContent.setText(bean.getInfor() + "");
        ImageUtils.loadCircleImage(mActivity, viewHolder.mIvPublisher, HttpUrl.getImag_Url() + bean.getUserImg(), 120);
        viewHolder.mTvNickname.setText(bean.getNickname());
        viewHolder.mTvTime.setText(bean.getTime());
        viewHolder.mTvTitle.setText(bean.getTitle());

        // Fewer than 2 thumbnails gives a one-column grid, otherwise three columns; e.g. 1 image
        // fills the width, while 5 images lay out as a row of 3 then a row of 2.
        if (mList.get(position).getThumbnail().size() < 2) {
            viewHolder.mRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 1));
        } else {
            viewHolder.mRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        }
        // Keeps the inner grid from scrolling on its own so the outer list handles the gesture.
        viewHolder.mRecyclerview.setNestedScrollingEnabled(false);
        // Both branches set the selected state and the color, because a recycled row may still
        // carry the previous bean's praise look.
        if (bean.isLike()) {
            viewHolder.mTvPraise.setSelected(true);
            viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
        } else {
            viewHolder.mTvPraise.setSelected(false);
            viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
        }

        // The tag stays on the recycled view, so it remembers across binds which decorations were
        // already added; without it every rebind would stack another GridDecoration. A fresh view
        // (null tag) gets one decoration and tag 1, and a bind with tag 1 adds none.
        Integer tag = (Integer) viewHolder.mRecyclerview.getTag();
        if (tag != null) {
            if (tag != 1) {
                viewHolder.mRecyclerview.addItemDecoration(new GridDecoration(mActivity, 2));
                viewHolder.mRecyclerview.setTag(1);
            }
        } else {
            viewHolder.mRecyclerview.setTag(1);
            viewHolder.mRecyclerview.addItemDecoration(new GridDecoration(mActivity, 2));
        }
        // A new inner adapter is made on every bind and filled with this bean's thumbnails, so a
        // recycled row never shows another topic's images.
        final HomeTopicInnerAdapter adapter = new HomeTopicInnerAdapter(mActivity);
        viewHolder.mIvPublisher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        adapter.setList(bean.getThumbnail());
        viewHolder.mRecyclerview.setAdapter(adapter);

        //点击主题Item
        viewHolder.mContainerTopicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SellerDetailTopicsDetailActivity.class);
                intent.putExtra("tId", bean.getTId());
                intent.putExtra("mId", bean.getMId());
                // The position captured at this bind is passed along with tId and mId, so the
                // detail screen gets this row's list position.
                intent.putExtra("position", position);
                // Request code 1001 is what the host Activity's onActivityResult sees for this
                // launch.
                mActivity.startActivityForResult(intent, 1001);
            }
        });

        //点击内部Item
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SellerDetailTopicsDetailActivity.class);
                intent.putExtra("tId", bean.getTId());
                intent.putExtra("mId", bean.getMId());
                intent.putExtra("position", position);
                mActivity.startActivityForResult(intent, 1001);
            }
        });


        viewHolder.mTvGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goGift = new Intent(mActivity, GiftActivity.class);
                // The gift screen gets the topic id under the key "TID", not "tId" as the detail
                // screen does.
                goGift.putExtra("TID", bean.getTId());
                mActivity.startActivity(goGift);
            }
        });

        viewHolder.mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the cached user code; when the code is null, only a login prompt
                // is shown.
                String code = CachePreferences.getUserInfo().getCode();
                if (code == null) {
                    Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                } else {
                    // The title serves as both the title and the text, the image URL is the image
                    // base plus bean.getImg(), and the link carries the user code and topic id as
                    // query parameters.
                    mShareAction.setData(bean.getTitle(), bean.getTitle(),
                            HttpUrl.getImag_Url() + bean.getImg(),
                            "http://www.app-host.example//api/lock/ck?code=" + code + "&tId=" + bean.getTId());
                    mShareAction.open();
                }
            }
        });



        viewHolder.mTvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Praising needs a token; without one the user is told to log in and no request is
                // sent.
                String token = CachePreferences.getUserInfo().getToken();
                if (token == null) {
                    Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                } else {
                    // The row is highlighted before the request returns; the failure branches
                    // below turn it gray again.
                    viewHolder.mTvPraise.setSelected(true);
                    viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
                    Home.praise(mActivity, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            HomeTopicPraise homeTopicPraise = new Gson().fromJson(s, HomeTopicPraise.class);
                            // Only code 200 counts as success; the count is raised on the bean
                            // itself, so e.g. 5 becomes 6, and a later rebind of any row for this
                            // bean also shows 6.
                            if (homeTopicPraise.getCode() == 200) {
                                int count = bean.getCount() + 1;
                                bean.setCount(count);
                                // Skips the view update when the row was recycled for another bean
                                // while the request was in flight.
                                if (viewHolder.mTvPraise.getTag() == bean) {
                                    viewHolder.mTvPraise.setText(count + "");
                                    viewHolder.mTvPraise.setSelected(true);
                                    viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
                                }
                                // Posts a RefreshMessage on the default EventBus so subscribers
                                // elsewhere can reload.
                                EventBus.getDefault().post(new RefreshMessage());
                            } else {
                                // The server's message is shown as is, and the early highlight is
                                // undone if the row still shows this bean.
                                String message = homeTopicPraise.getMessage();
                                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                                if (viewHolder.mTvPraise.getTag() == bean) {
                                    viewHolder.mTvPraise.setSelected(false);
                                    viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
                                }
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // A failed request gets a toast from OkGoExceptionCheck and the same
                            // revert as a rejected praise.
                            OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                            if (viewHolder.mTvPraise.getTag() == bean) {
                                viewHolder.mTvPraise.setSelected(false);
                                viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
                            }
                        }
                    }, token, bean.getTId());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is not reached before setList.
        return mList == null ? 0 : mList.size();
    }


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
            // Fills the @BindView fields from the row view; every field is null until this
            // returns.
            ButterKnife.bind(this, view);
        }
    }
}
