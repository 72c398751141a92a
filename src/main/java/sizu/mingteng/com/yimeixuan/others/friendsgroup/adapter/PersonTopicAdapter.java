/*
 * Shows one user's topics as a list of rows, each with title, comment and praise counts, time, an
 * image grid and action buttons. The caller builds the adapter, then supplies the publisher name,
 * avatar, token and topic list through setters before the list is drawn, and onBindViewHolder
 * reads that state for every row. Each bind wires the row's listeners: the avatar opens a profile,
 * the body and thumbnails open the topic detail, and the gift button sends a delete request or
 * opens gifting depending on isMine. Share builds a link, and praise posts a like. Network replies
 * update the topic bean and, while the row still shows it, the views.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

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
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.home.adapter.HomeTopicInnerAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.KKTopic;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeTopicPraise;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.PersonalHomePageActivity;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailTopicsDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.share.Action;
import sizu.mingteng.com.yimeixuan.view.GridDecoration;

public class PersonTopicAdapter extends RecyclerView.Adapter {
    /**
     * Token sent with delete requests, filled only through setToken; the praise click reads its
     * own token from the cache instead.
     */
    private String token;
    /**
     * The name and avatar set here are applied to every row alike rather than taken from each
     * topic.
     */
    private String name;
    private int level;
    private String userImgUrl;
    private Action mShareAction;
    private Activity mActivity;
    private List<KKTopic> mList;
    /**
     * Chooses both the row layout and what the gift button does.
     */
    private boolean isMine;
    /**
     * Read once when the adapter is constructed, so a later login change is not reflected in this
     * field.
     */
    private String mToken = CachePreferences.getUserInfo().getToken();

    public PersonTopicAdapter(Activity activity, boolean isMine) {
        this.mActivity = activity;
        this.mShareAction = new Action(activity);
        this.isMine = isMine;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setName(String name) {
        this.name = name;

    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setUserImgUrl(String userImgUrl) {
        this.userImgUrl = userImgUrl;
    }

    /**
     * The list is kept by reference, so the delete callback removes items from the same list the
     * caller passed in.
     */
    public void setList(List<KKTopic> list) {
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one view type; isMine only swaps the layout, and both layouts must
        // contain every id the holder binds.
        return isMine ?
                new KKTopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_topic_with_delete, parent, false))
                : new KKTopicViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_hot_topic, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final KKTopicViewHolder viewHolder = (KKTopicViewHolder) holder;
        final KKTopic bean = mList.get(position);
        // Appending "" turns the value into text; a null title would show as "null".
        viewHolder.mTvTitle.setText(bean.getTitle() + "");
        viewHolder.mTvComment.setText(bean.getEvaluateCount() + "");
        viewHolder.mTvPraise.setText(bean.getNumber() + "");
        viewHolder.mTvTime.setText(bean.getTime());
        viewHolder.mTvContent.setVisibility(View.GONE);

        // With no name or avatar set, a recycled row keeps whatever it last showed.
        if (name != null)
            viewHolder.mTvNickname.setText(name);
        if (userImgUrl != null)
            ImageLoader.getInstance().displayImage(userImgUrl, viewHolder.mIvPublisher, ImageLoadUtil.getOptions2());
        if (bean.isIsLike()) {
            viewHolder.mTvPraise.setSelected(true);
            viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
        } else {
            viewHolder.mTvPraise.setSelected(false);
            viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
        }
        // One image gets a single full-width column; two or more use three columns.
        if (bean.getThumbnailz().size() > 1)
            viewHolder.mRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        else
            viewHolder.mRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 1));
        viewHolder.mRecyclerview.setNestedScrollingEnabled(false);
        // The tag marks a RecyclerView that already has its GridDecoration. A recycled holder
        // keeps the tag, so spacing is added once instead of another decoration piling up on each
        // bind.
        Integer setTag = (Integer) viewHolder.mRecyclerview.getTag();
        if (setTag == null) {
            viewHolder.mRecyclerview.addItemDecoration(new GridDecoration(mActivity, 2));
            viewHolder.mRecyclerview.setTag(1);
        } else {
            if (setTag != 1) {
                viewHolder.mRecyclerview.addItemDecoration(new GridDecoration(mActivity, 2));
                viewHolder.mRecyclerview.setTag(1);
            }
        }

        // A fresh inner adapter is made on every bind so it holds only this topic's thumbnails.
        final HomeTopicInnerAdapter adapter = new HomeTopicInnerAdapter(mActivity);
        viewHolder.mIvPublisher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PersonalHomePageActivity.class);
                intent.putExtra("id", bean.getUserId());
                intent.putExtra("USER_ID", bean.getUserId());
                mActivity.startActivity(intent);
            }
        });

        // Inserts a null at index 2 of the bean's own list, so four images become five cells in
        // the 3-column grid: the third cell of the first row is null and the last two images fill
        // the second row. The list itself is changed, so a later bind sees size 5 and does not
        // insert again.
        if (bean.getThumbnailz().size() == 4) {
            bean.getThumbnailz().add(2, null);
        }
        adapter.setList(bean.getThumbnailz());
        viewHolder.mRecyclerview.setAdapter(adapter);

        viewHolder.mContainerTopicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(mActivity, SellerDetailTopicsDetailActivity.class);
                intent2.putExtra("tId", bean.getTId());
                intent2.putExtra("mId", bean.getUserId());
                intent2.putExtra("kankan", true);
                mActivity.startActivity(intent2);
            }
        });
        // Tapping any thumbnail opens the same detail page as tapping the row body.
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent2 = new Intent(mActivity, SellerDetailTopicsDetailActivity.class);
                intent2.putExtra("tId", bean.getTId());
                intent2.putExtra("mId", bean.getUserId());
                intent2.putExtra("kankan", true);
                mActivity.startActivity(intent2);
            }
        });
        // In this layout the gift view deletes the topic instead of opening gifting.
        if (isMine) {
            // 删除
            viewHolder.mTvGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OkGo.<String>get("https://www.server.example/api/lock/delete")
                            .params("token", token)
                            .params("tId", bean.getTId())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    SimpleResultBean resultBean = new Gson().fromJson(s, SimpleResultBean.class);
                                    // The position is looked up when the reply arrives, since rows
                                    // may have moved since the click; -1 means the bean is already
                                    // gone, and then nothing changes.
                                    int index = mList.indexOf(bean);
                                    if (resultBean.getCode() == 200 && index >= 0) {
                                        mList.remove(index);
                                        notifyItemRemoved(index);
                                        // Rows after the removed one shift up, so their bound
                                        // positions are refreshed. Example: with five items,
                                        // removing index 2 leaves size 4, and rows 2 and 3 are
                                        // refreshed (start 2, count 2). Removing the last item
                                        // makes index equal the new size, so there is nothing to
                                        // refresh.
                                        if (index != (mList.size())) { // 如果移除的是最后一个，忽略
                                            notifyItemRangeChanged(index, (mList.size() - index));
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
        // 分享
        viewHolder.mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the cached user code; without one the user is asked to log in.
                String code = CachePreferences.getUserInfo().getCode();
                if (code == null) {
                    Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                } else {
                    // The title serves as both share title and text, the image is the topic's
                    // image path after the image base URL, and the link carries the user code and
                    // topic id.
                    mShareAction.setData(bean.getTitle(), bean.getTitle(), HttpUrl.getImag_Url() + bean.getImgs(), "http://www.server.example//api/lock/ck?code=" + code + "&tId=" + bean.getTId());
                    mShareAction.open();
                }
            }
        });
        /**
         * 点赞
         */
        viewHolder.mTvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = CachePreferences.getUserInfo().getToken();
                // Only a row not yet liked sends a request; tapping an already-liked row does
                // nothing, so there is no unlike.
                if (!viewHolder.mTvPraise.isSelected()) {
                    if (token == null) {
                        Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                    } else {
                        Home.praise(mActivity, new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                HomeTopicPraise topicPraise = new Gson().fromJson(s, HomeTopicPraise.class);
                                if (topicPraise.getCode() == 200) {
                                    // The new count comes from the bean, not the label, so it
                                    // stays correct even if the row was rebound in between.
                                    int praiseCount = bean.getNumber() + 1;
                                    bean.setNumber(praiseCount);
                                    bean.setIsLike(true);
                                    // The holder may have been recycled for another topic before
                                    // the reply came. The views change only if it still shows this
                                    // bean, while the bean is updated either way so the next bind
                                    // shows the new count.
                                    int pos = viewHolder.getAdapterPosition();
                                    if (pos != RecyclerView.NO_POSITION && mList.get(pos) == bean) {
                                        viewHolder.mTvPraise.setText(String.valueOf(praiseCount));
                                        viewHolder.mTvPraise.setSelected(true);
                                        viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
                                    }
                                } else {
                                    // A non-200 reply shows the server's message and resets the
                                    // row to not liked.
                                    String msg = topicPraise.getMessage();
                                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                    bean.setIsLike(false);
                                    viewHolder.mTvPraise.setSelected(false);
                                    viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));

                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                                bean.setIsLike(false);
                                viewHolder.mTvPraise.setSelected(false);
                                viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
                            }
                        }, token, bean.getTId());
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Before setList is called the list is null, and the adapter reports no rows.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Its fields are filled by the binding class above, which assigns them by these names.
     */
    static class KKTopicViewHolder extends RecyclerView.ViewHolder {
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


        KKTopicViewHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so every field is set before the first bind reads it.
            ButterKnife.bind(this, itemView);
        }
    }
}
