/*
 * Feeds a vertical list of topic posts, each row showing the publisher avatar, name, time,
 * optional title and text, a grid of thumbnails and comment, praise, gift and share actions.
 * onBindViewHolder does all the work: it fills the row from the TopicBean at that position and
 * wires click listeners that start detail or gift screens, call the backend, or open the share
 * panel. The list passed to the constructor is shared with the caller and changed in place when a
 * topic is deleted. The isMine flag, fixed at construction, switches the gift action into a delete
 * action for the viewer's own topics.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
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
import com.lzy.okgo.OkGo;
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
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailTopicsDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.share.Action;
import sizu.mingteng.com.yimeixuan.view.GridDecoration;

public class SellerDetailTopicsAdapter extends RecyclerView.Adapter<SellerDetailTopicsAdapter.MyTopicsViewHolder> {
    private Activity mActivity;
    /**
     * Held by reference, not copied; deletions below remove items from the caller's list too.
     */
    private List<TopicBean> mList;
    private Action mShareAction;

    /**
     * When true, the gift button is turned into a delete button that calls the backend and removes
     * the row.
     */
    private boolean isMine = false;

    public SellerDetailTopicsAdapter(Activity activity, List<TopicBean> list, boolean isMine) {
        this.mActivity = activity;
        this.mList = list;
        this.mShareAction = new Action(activity);
        this.isMine = isMine;
    }

    private SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    @Override
    public MyTopicsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_hot_topic, parent, false);
        return new MyTopicsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyTopicsViewHolder viewHolder, final int position) {
        // Row content is read from the bean, but later click handlers look the bean up again by
        // identity, because this position can go stale once rows are deleted.
        final TopicBean bean = mList.get(position);
        viewHolder.mTvComment.setText(bean.getCommentsCount() + "");
        viewHolder.mTvPraise.setText(bean.getCount() + "");
        // The bean stored as the praise view's tag lets async praise callbacks check whether this
        // recycled holder still shows the same topic before touching its views.
        viewHolder.mTvPraise.setTag(bean);

        ImageUtils.loadCircleImage(mActivity, viewHolder.mIvPublisher, HttpUrl.getImag_Url() + bean.getUserImg(), 100);

        viewHolder.mTvNickname.setText(bean.getName());
        viewHolder.mTvTime.setText(bean.getTime());

        // Only an exactly empty title hides the view; any other value, including null, goes to the
        // visible branch.
        if ("".equals(bean.getTitle())) {
            viewHolder.mTvTitle.setVisibility(View.GONE);
        } else {
            viewHolder.mTvTitle.setVisibility(View.VISIBLE);
            viewHolder.mTvTitle.setText(bean.getTitle());
        }

        if (!"".equals(bean.getInfor())) {
            viewHolder.mTvContent.setText(bean.getInfor());
            viewHolder.mTvContent.setVisibility(View.VISIBLE);
        } else {
            viewHolder.mTvContent.setVisibility(View.GONE);
        }
        if (bean.isLike()) {
            viewHolder.mTvPraise.setSelected(true);
            viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
        } else {
            viewHolder.mTvPraise.setSelected(false);
            viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
        }

        //RecyclerView
        if (bean.getThumbnail().size() < 2) {
            viewHolder.mRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 1));
        } else {
            viewHolder.mRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        }
        viewHolder.mRecyclerview.setNestedScrollingEnabled(false);
        // The tag marks that a GridDecoration was already added. On first bind it is null, so one
        // decoration is added and the tag set to 1; later binds of the recycled holder see 1 and
        // skip, so spacing does not add up with each rebind.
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

        final HomeTopicInnerAdapter adapter = new HomeTopicInnerAdapter(mActivity);
        viewHolder.mIvPublisher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        adapter.setList(bean.getThumbnail());
        // After the list is handed to the inner adapter, a four-item list gets a null at index 2.
        // It then has five entries, so later binds of the same bean do not insert again.
        if (bean.getThumbnail().size() == 4) {
            bean.getThumbnail().add(2, null);
        }
        viewHolder.mRecyclerview.setAdapter(adapter);

        //刷礼物 or 删除
        //判断查看的话题是否为我自己发布的
        if (isMine) {
            // Relies on tv_gift having a left compound drawable in the layout; its bounds are
            // copied so the delete icon takes the same size and place as the gift icon.
            Drawable d = viewHolder.mTvGift.getCompoundDrawables()[0];
            Rect rect = d.getBounds();
            Rect rect1 = new Rect(rect.left, rect.top, rect.right, rect.bottom);
            Drawable drawable = mActivity.getResources().getDrawable(R.drawable.topics_delete3x);
            drawable.setBounds(rect1);
            viewHolder.mTvGift.setCompoundDrawables(drawable, null, null, null);
            viewHolder.mTvGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Deletes the topic for the logged-in token; the row is removed only if the
                    // response code is 200.
                    OkGo.get("https://www.app-backend.example/api/lock/delete")
                            .params("token", CachePreferences.getUserInfo().getToken())
                            .params("tId", bean.getTId())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    SimpleResultBean result = new Gson().fromJson(s, SimpleResultBean.class);
                                    if (result.getCode() == 200) {
                                        // indexOf finds the bean's current place, which may differ
                                        // from the bound position after earlier deletions; a
                                        // result below zero means it is already gone.
                                        int index = mList.indexOf(bean);
                                        if (index >= 0) {
                                            mList.remove(index);
                                            // 删除动画
                                            notifyItemRemoved(index);
                                            // Rows after the removed one shift up and their
                                            // captured positions are stale, so they are rebound.
                                            // Example: five items and index 1 removed leaves size
                                            // 4, so rows 1 to 3 (count 3) are refreshed; removing
                                            // index 4 leaves size 4 equal to the index and nothing
                                            // follows.
                                            if (index != mList.size()) { // 如果移除的是最后一个，忽略
                                                notifyItemRangeChanged(index, mList.size() - index);
                                            }
                                        }
                                    }
                                }
                            });


                }
            });
        } else {
            viewHolder.mTvGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent goGift = new Intent(mActivity, GiftActivity.class);
                    goGift.putExtra("TID", bean.getTId());
                    mActivity.startActivity(goGift);
                }
            });
        }

        viewHolder.mContainerTopicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time goes with the topic id, and the result comes
                // back to the activity under request code 1001.
                Intent intent = new Intent(mActivity, SellerDetailTopicsDetailActivity.class);
                intent.putExtra("tId", bean.getTId());
                intent.putExtra("position", position);
                mActivity.startActivityForResult(intent, 1001);
            }
        });

        // Tapping any thumbnail opens the same detail screen as tapping the text block.
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SellerDetailTopicsDetailActivity.class);
                intent.putExtra("tId", bean.getTId());
                intent.putExtra("position", position);
                mActivity.startActivityForResult(intent, 1001);
            }
        });

        viewHolder.mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs a user code; without one a login toast is shown. The share link
                // carries both the user code and the topic id.
                String code = CachePreferences.getUserInfo().getCode();
                if (code == null) {
                    Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                } else {
                    mShareAction.setData("美蕉要送一个亿", "美蕉、这的店买多少送多少！", HttpUrl.getImag_Url() + bean.getImg(), "http://www.app-backend.example//api/lock/ck?code=" + code + "&tId=" + bean.getTId());
                    mShareAction.open();
                }
            }
        });

        viewHolder.mTvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final String token = CachePreferences.getUserInfo().getToken();
                // Only an unselected praise view sends a request; tapping an already praised topic
                // does nothing, so there is no unpraise path here.
                final boolean selected = viewHolder.mTvPraise.isSelected();
                if (!selected) {
                    if (token == null) {
                        Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                    } else {
                        // The view is marked praised before the request, so repeated taps during
                        // the call are ignored by the selected check above.
                        viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
                        viewHolder.mTvPraise.setSelected(true);
                        Home.praise(mActivity, new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                HomeTopicPraise topicPraise = new Gson().fromJson(s, HomeTopicPraise.class);
                                if (topicPraise.getCode() == 200) {
                                    // The count lives on the bean, so it survives rebinding.
                                    // Example: 7 becomes 8 and is shown only if the holder still
                                    // displays this bean.
                                    int praiseCount = bean.getCount();
                                    bean.setCount(++praiseCount);
                                    if (viewHolder.mTvPraise.getTag() == bean) {
                                        viewHolder.mTvPraise.setText(String.valueOf(praiseCount));
                                        viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
                                        viewHolder.mTvPraise.setSelected(true);
                                    }
                                    //发送通知，刷新话题列表，变更点赞状态
                                    EventBus.getDefault().post(new RefreshMessage());
                                } else {
                                    String msg = topicPraise.getMessage();
                                    if (viewHolder.mTvPraise.getTag() == bean) {
                                        viewHolder.mTvPraise.setSelected(false);
                                        viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
                                    }
                                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                                // A failed request also rolls back the selection, again only if
                                // the holder was not rebound to another topic meanwhile.
                                if (viewHolder.mTvPraise.getTag() == bean) {
                                    viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
                                    viewHolder.mTvPraise.setSelected(false);
                                }
                            }
                        }, token, bean.getTId());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows instead of failing.
        return mList == null ? 0 : mList.size();
    }

    public void setOnItemClickListener(SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Field names and ids must match the generated binding class, which fills these fields when
     * ButterKnife.bind runs in the constructor.
     */
    public static class MyTopicsViewHolder extends RecyclerView.ViewHolder {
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

        //评论、点赞、礼物、分享框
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

        public MyTopicsViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

}
