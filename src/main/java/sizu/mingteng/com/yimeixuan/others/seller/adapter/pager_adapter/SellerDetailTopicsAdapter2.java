/*
 * Feeds a list of seller topics to a list view, one row per TopicsBean, and reuses row views
 * through a ViewHolder kept in each row's tag. getView fills a row from its bean, sets up an inner
 * thumbnail grid and wires the click handlers. These handlers open the topic detail screen for a
 * result, share the topic and send a praise request. The gift slot either deletes the topic when
 * isMine is set or opens the gift screen. The praise and delete callbacks change the beans and
 * mList in place, and updateView refreshes only the counts, content and praise state of a row
 * already on screen.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter.pager_adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeTopicPraise;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerDetailInfo;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailTopicsDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.share.Action;
import sizu.mingteng.com.yimeixuan.view.GridDecoration;

public class SellerDetailTopicsAdapter2 extends BaseAdapter {

    private Activity mActivity;
    /**
     * Kept by reference, not copied, so the delete callback's removals also show in the caller's
     * list.
     */
    private List<SellerDetailInfo.DataBean.TopicsBean> mList;
    private Action mShareAction;

    /**
     * Decides in getView whether the gift slot acts as a delete button for the user's own topics.
     */
    private boolean isMine;

    public SellerDetailTopicsAdapter2(Activity activity, List<SellerDetailInfo.DataBean.TopicsBean> list, boolean isMine) {
        mActivity = activity;
        mList = list;
        mShareAction = new Action(activity);
        this.isMine = isMine;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids shift when a topic is removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_hot_topic, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Every setting below is applied on both branches of each condition, because a recycled
        // row still carries the state of the topic it showed before.
        final SellerDetailInfo.DataBean.TopicsBean bean = mList.get(position);
        viewHolder.mTvComment.setText("" + bean.getCommentsCount());
        viewHolder.mTvPraise.setText("" + bean.getCount());
        // The tag records which bean this row currently shows; the praise callbacks compare
        // against it so a reply arriving after the row was recycled does not overwrite another
        // topic's view.
        viewHolder.mTvPraise.setTag(bean);

        ImageUtils.loadCircleImage(mActivity, viewHolder.mIvPublisher, HttpUrl.getImag_Url() + bean.getUserImg(), 100);
        viewHolder.mTvNickname.setText(bean.getName());
        viewHolder.mTvTime.setText(bean.getTime());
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

        // The selected state doubles as the "already praised" flag that the praise click handler
        // checks before sending a request.
        if (bean.isLike()) {
            viewHolder.mTvPraise.setSelected(true);
            viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
        } else {
            viewHolder.mTvPraise.setSelected(false);
            viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
        }

        // One thumbnail gets a single full-width column; two or more get three columns, so four
        // images plus the placeholder inserted below form rows [a, b, empty] and [c, d].
        if (bean.getThumbnail().size() < 2) { //一行一列
            viewHolder.mRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 1));
        } else {// 一行三列
            viewHolder.mRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        }

        viewHolder.mRecyclerview.setNestedScrollingEnabled(false);

        // A tag value of 1 marks that a GridDecoration was already added to this RecyclerView;
        // without the check every rebind of a reused row would stack another decoration and widen
        // the spacing.
        Integer tag = (Integer) viewHolder.mRecyclerview.getTag();
        if (tag != null) { //因为viewHolder是不断在复用的，不能再错误的地方重复添加ItemDecoration
            if (tag != 1) {
                viewHolder.mRecyclerview.addItemDecoration(new GridDecoration(mActivity, 2));
                viewHolder.mRecyclerview.setTag(1);
            }
        } else {
            viewHolder.mRecyclerview.setTag(1);
            viewHolder.mRecyclerview.addItemDecoration(new GridDecoration(mActivity, 2));
        }

        HomeTopicInnerAdapter adapter = new HomeTopicInnerAdapter(mActivity);
        viewHolder.mIvPublisher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        adapter.setList(bean.getThumbnail());
        // With exactly four thumbnails a null is inserted at index 2, turning [a,b,c,d] into
        // [a,b,null,c,d]. This changes the bean's own list, so later binds see five items and skip
        // the insertion. The full-image pager removes that null again.
        if (bean.getThumbnail().size() == 4) {
            bean.getThumbnail().add(2, null);
        }
        viewHolder.mRecyclerview.setAdapter(adapter);

        // The gift slot's left compound drawable is swapped for a delete icon with the same
        // bounds. The layout must give tv_gift a left drawable, or getBounds fails on null.
        if (isMine){
            Drawable d = viewHolder.mTvGift.getCompoundDrawables()[0];
            Rect rect = d.getBounds();
            // The bounds are copied into a new Rect so the new drawable does not share the old
            // one's Rect object.
            Rect rect1 = new Rect(rect.left,rect.top,rect.right,rect.bottom);
            Drawable drawable = mActivity.getResources().getDrawable(R.drawable.topics_delete3x);
            drawable.setBounds(rect1);
            viewHolder.mTvGift.setCompoundDrawables(drawable,null,null,null);
            viewHolder.mTvGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final SellerDetailInfo.DataBean.TopicsBean topic = bean;
                    // Sends the user token and topic id. Only a reply with code 200 changes
                    // anything, and any other code or a failed request leaves the list as it is
                    // without a message.
                    OkGo.get("https://www.app-server.example/api/lock/delete")
                            .params("token", CachePreferences.getUserInfo().getToken())
                            .params("tId",bean.getTId())
                            .execute(new com.lzy.okgo.callback.StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    SimpleResultBean result = new Gson().fromJson(s, SimpleResultBean.class);
                                    if (result.getCode() == 200){
                                        // Removes the bean object rather than a position, so the
                                        // right topic goes even if positions shifted after this
                                        // row was bound.
                                        mList.remove(topic);
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                }
            });


        }else {
            viewHolder.mTvGift.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //发送礼物

                    Intent goGift = new Intent(mActivity, GiftActivity.class);
                    // The gift screen receives the topic id under the key "TID".
                    goGift.putExtra("TID", bean.getTId());
                    mActivity.startActivity(goGift);
                }
            });
        }


        viewHolder.mContainerTopicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Opened for a result with request code 1001, passing the topic id and this row's
                // position; the reply arrives in the hosting activity's onActivityResult.
                Intent intent = new Intent(mActivity, SellerDetailTopicsDetailActivity.class);
                intent.putExtra("tId", bean.getTId());
                intent.putExtra("position", position);
                mActivity.startActivityForResult(intent, 1001);
            }
        });

        // Taps on the thumbnails in the inner grid open the same detail screen as taps on the text
        // block.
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
                // Sharing needs a logged-in user code; the shared link carries that code and the
                // topic id, and the topic title is passed as both of the first two arguments.
                String code = CachePreferences.getUserInfo().getCode();
                if (code == null) {
                    Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                } else {
                    mShareAction.setData(bean.getTitle(), bean.getTitle(), HttpUrl.getImag_Url() + bean.getImg(),
                            "http://www.app-server.example//api/lock/ck?code=" + code + "&tId=" + bean.getTId());
                    mShareAction.open();
                }
            }
        });

        // A final copy lets the anonymous listeners and network callbacks below reach this row's
        // holder.
        final ViewHolder finalViewHolder = viewHolder;
        viewHolder.mTvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = CachePreferences.getUserInfo().getToken();
                // Only an unpraised row reacts; tapping an already praised row does nothing, so
                // there is no un-praise here.
                if (!finalViewHolder.mTvPraise.isSelected()) {
                    if (token == null) {
                        Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                    } else {
                        // The row is marked praised before the request is sent, which shows the
                        // change at once and also makes a second tap a no-op instead of a
                        // duplicate request.
                        finalViewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
                        finalViewHolder.mTvPraise.setSelected(true);
                        Home.praise(mActivity, new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                HomeTopicPraise mHomeTopicPraise = new Gson().fromJson(s, HomeTopicPraise.class);
                                if (mHomeTopicPraise.getCode() == 200) {
                                    //增加点赞数
                                    int praise = bean.getCount() + 1;
                                    bean.setCount(praise);
                                    // The view is touched only if it still shows this bean; a
                                    // recycled row may by now show another topic.
                                    if (finalViewHolder.mTvPraise.getTag() == bean) {
                                        finalViewHolder.mTvPraise.setText(String.valueOf(praise));
                                        finalViewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
                                        finalViewHolder.mTvPraise.setSelected(true);
                                    }
                                    // Tells any subscribers on the default EventBus that data
                                    // changed.
                                    EventBus.getDefault().post(new RefreshMessage());

                                } else {
                                    // A non-200 code undoes the early praised state, if the row
                                    // still shows this bean, and shows the server's message.
                                    String msg = mHomeTopicPraise.getMessage();
                                    if (finalViewHolder.mTvPraise.getTag() == bean) {
                                        finalViewHolder.mTvPraise.setSelected(false);
                                        finalViewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
                                    }
                                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // A network error shows a toast for the exception and undoes the
                                // early praised state.
                                OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                                if (finalViewHolder.mTvPraise.getTag() == bean) {
                                    finalViewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
                                    finalViewHolder.mTvPraise.setSelected(false);
                                }
                            }
                        }, token, bean.getTId());
                    }
                }
            }
        });
        return convertView;
    }

    /**
     * 更新specified部分的view
     */
    public void updateView(View view, int itemIndex) {
        // The given view must be a row returned by getView so that its tag holds a ViewHolder; a
        // null view, such as a row not on screen, is ignored.
        if (view != null) {
           ViewHolder viewHolder = (ViewHolder) view.getTag();
            setData(viewHolder, itemIndex);
        }
    }

    /**
     * Refreshes only the comment and praise counts, the content text and the praise state; the
     * title, avatar, thumbnails and click handlers stay as getView bound them.
     */
    private void setData(ViewHolder viewHolder, int itemIndex) {
        final SellerDetailInfo.DataBean.TopicsBean bean = mList.get(itemIndex);
        viewHolder.mTvComment.setText("" + bean.getCommentsCount());
        viewHolder.mTvPraise.setText("" + bean.getCount());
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
    }

    /**
     * Stored as each row's tag; the binding class above fills its fields from the row view when
     * the constructor calls ButterKnife.bind.
     */
    static class ViewHolder {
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

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
