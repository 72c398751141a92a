/*
 * Feeds a RecyclerView of friend-circle posts, all drawn with one row layout. Binding a row fills
 * in the author, time, optional title and body, the counts and a nested image grid, and wires taps
 * to the profile, detail, gift and share screens. A like updates the TopicBean and the view first,
 * then sends a praise request and either commits the new count or rolls the like back. Because
 * rows are recycled, those callbacks touch the view only if its tag still points to the same bean.
 * setList must be called before anything shows, and the caller triggers the refresh.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.app.Activity;
import android.content.Context;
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

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.home.adapter.HomeTopicInnerAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeTopicPraise;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.TopicBean;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.FinalHomePageActivity;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.PersonalHomePageActivity;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailTopicsDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.share.Action;
import sizu.mingteng.com.yimeixuan.view.GridDecoration;

/**
 * Raw adapter type, so onBindViewHolder casts every holder to FriendGroupViewHolder.
 */
public class FriendsGroupAdapter extends RecyclerView.Adapter {
    /**
     * Kept by reference and null until setList is called; getItemCount treats null as an empty
     * list.
     */
    private List<TopicBean> mList;
    private LayoutInflater inflater;
    private final int VIEW_TOP = 1;
    private final int VIEW_NORMAL = 2;
    /**
     * Read once at construction. isLogin reflects this snapshot, while the praise handler rereads
     * the token at click time.
     */
    private String mToken;
    /**
     * Created once with the activity and reused for every share tap; setData runs before each
     * open, so it always carries the tapped post.
     */
    private Action mShareAction;
    private Activity mActivity;
    private Context context;

    public FriendsGroupAdapter(Activity activity, Context context) {
        this.mToken = CachePreferences.getUserInfo().getToken();
        mActivity = activity;
        mShareAction = new Action(activity);
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must request a
     * refresh for the new list to appear.
     */
    public void setList(List<TopicBean> list) {
        mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored: every post uses the same row layout.
        return new FriendGroupViewHolder(inflater.inflate(R.layout.home_item_hot_topic, parent, false));
    }

    @Override
    public int getItemCount() {
        return mList==null ? 0 : mList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final TopicBean bean = mList.get(position);
        FriendGroupViewHolder viewHolder = (FriendGroupViewHolder) holder;
        // Appending "" turns the numeric comment count into text.
        viewHolder.mTvComment.setText(bean.getEvaluateCount()+"");
        viewHolder.mTvComment.setTextColor(mActivity.getResources().getColor(R.color.gray));
        viewHolder.mTvPraise.setText(bean.getNumber() + "");
        // Records which bean this praise view currently shows. The asynchronous praise callbacks
        // compare against it before changing the view.
        viewHolder.mTvPraise.setTag(bean);
        String headIconUrl = HttpUrl.getImag_Url() + bean.getUrl();
        // The tag stored under the iv_publisher id remembers the avatar URL already loaded.
        // Rebinding a row to the same author skips a second circular load.
        if (headIconUrl.equals(viewHolder.mIvPublisher.getTag(R.id.iv_publisher))) {
        } else {
            ImageUtils.loadCircleImage(mActivity, viewHolder.mIvPublisher, headIconUrl, 100);
            viewHolder.mIvPublisher.setTag(R.id.iv_publisher, headIconUrl);
        }
        viewHolder.mTvNickname.setText(bean.getName());
        viewHolder.mTvTime.setText(bean.getTime());
        // Only an exactly empty title hides the view; a null title takes the visible branch.
        if ("".equals(bean.getTitle())) {
            viewHolder.mTvTitle.setVisibility(View.GONE);
        } else {
            viewHolder.mTvTitle.setText(bean.getTitle());
            viewHolder.mTvTitle.setVisibility(View.VISIBLE);
        }
        viewHolder.mTvNickname.setText(bean.getName());
        ImageUtils.setLevelImg(bean.getUserLevel(), viewHolder.mIvLevel);
        if (!"".equals(bean.getInfor())) {
            viewHolder.mTvContent.setVisibility(View.VISIBLE);
            viewHolder.mTvContent.setText(bean.getInfor());
        } else {
            viewHolder.mTvContent.setVisibility(View.GONE);
        }
        // Selection and colour are reset on every bind, because a recycled holder may still show
        // another post's like state.
        if (bean.isLike()) {
            viewHolder.mTvPraise.setSelected(true);
            viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
        } else {
            viewHolder.mTvPraise.setSelected(false);
            viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
        }
        // More than one thumbnail gives a three-column grid; zero or one thumbnail uses a single
        // column, so a lone image spans the row.
        if (bean.getThumbnailz().size() > 1) {
            viewHolder.mRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 3));
        } else {
            viewHolder.mRecyclerview.setLayoutManager(new GridLayoutManager(mActivity, 1));
        }
        viewHolder.mRecyclerview.setNestedScrollingEnabled(false);
        {
            // The inner list's tag marks that spacing was already added. A null tag or any value
            // other than 1 adds the decoration and sets 1. Decorations stack, so without this mark
            // every rebind of a recycled row would widen the gaps.
            Integer tag = (Integer) viewHolder.mRecyclerview.getTag();

            if (null != tag) {
                if (tag != 1) {
                    viewHolder.mRecyclerview.addItemDecoration(new GridDecoration(mActivity, 2));
                    viewHolder.mRecyclerview.setTag(1);
                }
            } else {
                viewHolder.mRecyclerview.addItemDecoration(new GridDecoration(mActivity, 2));
                viewHolder.mRecyclerview.setTag(1);
            }
        }
        // A new inner adapter per bind, holding this post's thumbnails.
        final HomeTopicInnerAdapter adapter = new HomeTopicInnerAdapter(mActivity);
        viewHolder.mIvPublisher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, PersonalHomePageActivity.class);
                intent.putExtra("id",bean.getUserId());
                intent.putExtra("USER_ID",bean.getUserId());
                mActivity.startActivity(intent);
            }
        });
        //点昵称：他的主页
        viewHolder.mTvNickname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, FinalHomePageActivity.class);
                intent.putExtra("id",bean.getUserId());
                mActivity.startActivity(intent);
            }
        });
        // A null entry is inserted at index 2 when there are exactly four images. In the
        // three-column grid the items then fall as 0, 1, empty on the first row and 3, 4 on the
        // second, giving a two-by-two layout. The insert changes the bean's own list, so a later
        // bind sees five entries and does not insert again.
        if (bean.getThumbnailz().size() == 4) {
            bean.getThumbnailz().add(2, null);
        }
        adapter.setList(bean.getThumbnailz());
        viewHolder.mRecyclerview.setAdapter(adapter);
        // Opens the post detail with request code 1001 and the row position. The calling activity
        // can use these to match the result back to this row.
        viewHolder.mContainerTopicInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SellerDetailTopicsDetailActivity.class);
                intent.putExtra("tId", bean.getTId());
                intent.putExtra("mId", bean.getUserId());
                intent.putExtra("position",position);
                intent.putExtra("kankan",true);
                mActivity.startActivityForResult(intent, 1001);
            }
        });
        // Taps on the image grid open the same detail screen with the same extras as tapping the
        // post body.
        adapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, SellerDetailTopicsDetailActivity.class);
                intent.putExtra("tId", bean.getTId());
                intent.putExtra("mId", bean.getUserId());
                intent.putExtra("position",position);
                intent.putExtra("kankan",true);
                mActivity.startActivityForResult(intent, 1001);
            }
        });
        viewHolder.mTvGift.setOnClickListener(new View.OnClickListener() {//打赏
            @Override
            public void onClick(View v) {
                Intent goGift = new Intent(mActivity, GiftActivity.class);
                goGift.putExtra("TID",bean.getTId());
                mActivity.startActivity(goGift);
            }
        });
        viewHolder.mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the user's code. A null code only shows a login prompt.
                String code = CachePreferences.getUserInfo().getCode();
                if (code == null ) {
                    Toast.makeText(mActivity,"请先登录！",Toast.LENGTH_SHORT).show();
                } else {
                    // The share link embeds the user's code and the topic id. The share image is
                    // the image root joined with the bean's image path.
                    mShareAction.setData(bean.getTitle(), bean.getTitle(), HttpUrl.getImag_Url() + bean.getImgs(), "http://www.share-host.example//api/lock/ck?code=" + code + "&tId=" + bean.getTId());
                    mShareAction.open();
                }
            }
        });
        viewHolder.mTvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = CachePreferences.getUserInfo().getToken();
                // Only acts while the post is not yet liked; tapping an already liked post does
                // nothing here.
                if (!viewHolder.mTvPraise.isSelected()) {
                    if(token == null){
                        Toast.makeText(mActivity,"请先登录！",Toast.LENGTH_SHORT).show();
                    }else {
                        // The like state and selection are set before the request. A second tap
                        // while the request is pending then fails the isSelected check and is
                        // ignored.
                        bean.setLike(true);
                        viewHolder.mTvPraise.setSelected(true);
                        Home.praise(context, new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                HomeTopicPraise topicPraise = new Gson().fromJson(s, HomeTopicPraise.class);
                                // Code 200 means the server accepted the like. Any other code is
                                // treated as a rejection and rolled back.
                                if (topicPraise.getCode() == 200) {
                                    // The count comes from the bean, not from the text view. A
                                    // count of 7 becomes 8 in the bean even if the row now shows
                                    // another post.
                                    int praiseCount = bean.getNumber();
                                    praiseCount += 1;
                                    bean.setNumber(praiseCount);
                                    bean.setLike(true);
                                    // An identity check against the tag set at bind time. A holder
                                    // recycled to a different post keeps its own display; the bean
                                    // still updates, and a later bind shows it.
                                    if (viewHolder.mTvPraise.getTag() == bean) {
                                        viewHolder.mTvPraise.setText(String.valueOf(praiseCount));
                                        viewHolder.mTvPraise.setSelected(true);
                                        viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.orange));
                                    }
                                } else {
                                    // The server's message is shown, and the optimistic like is
                                    // undone on the bean and, if the row still shows this bean, on
                                    // the view.
                                    String msg = topicPraise.getMessage();
                                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                                    bean.setLike(false);
                                    if (viewHolder.mTvPraise.getTag() == bean) {
                                        viewHolder.mTvPraise.setSelected(false);
                                        viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
                                    }
                                }
                            }
                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // A network or parse error is reported by toast and rolls back the
                                // like the same way.
                                OkGoExceptionCheck.checkExceptionShowToast(mActivity,e);
                                bean.setLike(false);
                                if (viewHolder.mTvPraise.getTag() == bean) {
                                    viewHolder.mTvPraise.setSelected(false);
                                    viewHolder.mTvPraise.setTextColor(mActivity.getResources().getColor(R.color.gray));
                                }
                            }
                        }, token, bean.getTId());
                    }
                }
            }
        });
    }

    /**
     * Fields are filled by the generated binding class when ButterKnife.bind runs in the
     * constructor.
     */
    static class FriendGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_publisher)
        ImageView mIvPublisher;
        @BindView(R.id.iv_level)
        ImageView mIvLevel;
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

        FriendGroupViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Checks the token snapshot taken in the constructor, not the current one.
     */
    private boolean isLogin() {
        return mToken != null;
    }

    /**
     * Prefixes the image server root to a relative path; a null path makes concat throw.
     */
    private String plusUrl(String s) {
        String url = HttpUrl.getImag_Url();
        return url.concat(s);
    }

}
