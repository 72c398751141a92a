/*
 * Feeds a RecyclerView with a list of posts framed by a fixed header row and a load-more footer,
 * so adapter position p maps to datas index p - 1 and the row count is always datas.size() + 2.
 * getItemViewType picks a text, picture or video row from each post's thumbnails and video URL.
 * The view holder inflates the matching ViewStub once when it is created, and onBindViewHolder
 * fills in text, expand/collapse state, likes, gifts, comments and media. Per-row text expansion
 * state is kept in mTextStateList so that recycled holders show it again. The comment button
 * records currentPosition and opens a shared popup whose share, gift and comment actions read that
 * index, and comment input is handed to the host through the Handler.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.model.bean.FriendsBean.DataBean.ListBean;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeTopicPraise;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.FriendsTopicActivity;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.GivingGiftsListActivity;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.CommentLinearLayout;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.CommentPopupWindows;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.tool.Constants;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.showimge.view.ImageBrowseActivity;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;
import sizu.mingteng.com.yimeixuan.tools.MultiImageView;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.VideoTextureView;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

/**
 * datas and totalCount are not declared here, so they come from BaseRecycleViewAdapter; datas
 * holds only posts, never the header or footer.
 */
public class FriendsAdapter extends BaseRecycleViewAdapter {
    private static final String TAG = "FriendsAdapter";
    /**
     * Header and footer codes differ from the three content codes, so one int from getItemViewType
     * can choose both the layout and the holder wiring.
     */
    private final int TYPE_HEAD = 101;
    private final int TYPE_FOOTER = 102;
    private final int TYPE_CONTENT_NORMAL = 1002;//普通类型
    private final int TYPE_CONTENT_PICTURE = 1003;//图片
    private final int TYPE_CONTENT_VIDEO = 1004;//视频
    private Context context;
    /**
     * Replaced with a new CommentPopupWindows on every onCreateViewHolder call, so a comment
     * button in any row opens the most recently created one.
     */
    private CommentPopupWindows popupWindow;
    /**
     * Rebuilt by initPopWindow on each long press of post text; between presses it still points at
     * the previous popup.
     */
    private PopupWindow fzpopupWindow;
    /**
     * Host handler that receives the show-input message from the comment popup; each content
     * holder also passes it to its CommentLinearLayout.
     */
    private Handler myHandler;
    /**
     * Data index (not adapter position) of the row whose comment button was last tapped; it stays
     * -1 until then, and every popup action checks it against datas.size() before use.
     */
    private int currentPosition = -1;
    /**
     * Share helper that needs an Activity, which is why the constructor casts the context.
     */
    private Action mShareAction;

    /**
     * The context must be an Activity, or the cast for Action throws ClassCastException;
     * mTextStateList is created here because its field declaration has no initializer.
     */
    public FriendsAdapter(Context context, Handler handler) {
        this.context = context;
        this.myHandler = handler;
        mShareAction = new Action((Activity) context);
        mTextStateList = new SparseArray<>();
    }

    /**
     * Position 0 is always the header and the last position the footer; anything between reads
     * datas[position - 1]. With 3 posts the count is 5, positions 1 to 3 map to posts 0 to 2, and
     * position 4 is the footer.
     */
    @Override
    public int getItemViewType(int position) {
        int returnValue = TYPE_CONTENT_NORMAL;
        if (position == 0) {
            returnValue = TYPE_HEAD;
            return returnValue;
        } else if (position + 1 == getItemCount() && getItemCount() != 0 && position != 0) {
            returnValue = TYPE_FOOTER;
            return returnValue;
        } else {
            //不是头 不是底的时候去判断
            ListBean shuoShuo = datas.get(position - 1);
            // With no thumbnails the row is plain text even when a video URL is present, because
            // the video check only runs when thumbnails exist.
            if (shuoShuo.getThumbnailz() == null || shuoShuo.getThumbnailz().size() == 0) {//只有文字
                returnValue = TYPE_CONTENT_NORMAL;
            } else {//不只有文字
                if (!TextUtils.isEmpty(shuoShuo.getVideoUrl())) {
                    //视频类型，优先于图片
                    return TYPE_CONTENT_VIDEO;
                } else if (shuoShuo.getThumbnailz() != null && shuoShuo.getThumbnailz().size() > 0) {
                    //图片类型
                    return TYPE_CONTENT_PICTURE;
                }
                //否则，按普通类型处理
            }
            // Reached only for text-only posts; picture and video return earlier.
            return returnValue;
        }
    }

    /**
     * All three content types use the same item layout; what differs is which ViewStub layout the
     * holder inflates for that view type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == TYPE_HEAD) {
            view = LayoutInflater.from(context).inflate(R.layout.header_pyq, parent, false);
        } else if (viewType == TYPE_FOOTER) {
            view = LayoutInflater.from(context).inflate(R.layout.footer_view_load_more, parent, false);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.item_friends, parent, false);
        }
        final SSViewHolder viewHolder = new SSViewHolder(view, viewType);
        // The popup is built per holder creation but kept in a single field, and all of them
        // report to the same onClickListener.
        popupWindow = new CommentPopupWindows(context);
        popupWindow.setPopupwindowClickListener(onClickListener);
        return viewHolder;
    }

    /**
     * Header rows bind nothing; the footer shows load state, and content rows bind the post at
     * position - 1.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final SSViewHolder viewHolder = (SSViewHolder) holder;
        int type = getItemViewType(position);
        if (type == TYPE_HEAD) {

        } else if (getItemViewType(position) == TYPE_FOOTER) {
            //上拉加载更多
            if (totalCount == 0 && position == 1) {//第一页时为空，去掉“正在加载”和“加载更多”
                viewHolder.pb.setVisibility(View.GONE);
                viewHolder.load_more.setVisibility(View.GONE);
            } else {
                // The footer sits right after the last post, so position == totalCount + 1 means
                // every post is loaded. With totalCount 20 and 20 posts shown, the footer is at
                // 21, the spinner is hidden and the end-of-list text appears.
                if (position == totalCount + 1) {//改到最后一页，显示"我们是有底线的！"，去掉正在加载
                    viewHolder.pb.setVisibility(View.GONE);
                    viewHolder.load_more.setVisibility(View.VISIBLE);
                    viewHolder.load_more.setText("我们是有底线的！");
                } else {//其他情况，显示正在加载
                    viewHolder.pb.setVisibility(View.VISIBLE);
                    viewHolder.load_more.setVisibility(View.VISIBLE);
                    viewHolder.load_more.setText("加载更多");
                }
            }
        } else {
            // Row position minus the header; every listener bound below uses dataIndex for datas
            // and position for mTextStateList.
            final int dataIndex = position - 1;
            final ListBean shuoShuo = datas.get(dataIndex);
            // Built from the post's statis list on every bind; the like callback later appends to
            // this same adapter.
            final ZanImgAdapter smallImgAdapter = new ZanImgAdapter(shuoShuo.getStatis(), context);
            viewHolder.tvName.setText(shuoShuo.getName());
            viewHolder.mTtime.setText(shuoShuo.getTime() + "");
            viewHolder.leve.setText("LV" + shuoShuo.getUserLevel());
            viewHolder.tvContent.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Builds a new copy popup for the text on screen now, so the copied string
                    // matches this row.
                    initPopWindow(viewHolder.tvContent.getText().toString());

                    int[] location = new int[2];
                    v.getLocationOnScreen(location);

                    // Measuring with UNSPECIFIED gives the popup a size before it is shown, which
                    // the offsets below need: x = anchor left + half anchor width - half popup
                    // width, y = anchor top - popup height. An anchor at x 100 that is 400 wide
                    // with a 200-wide popup puts the popup at x 200.
                    fzpopupWindow.getContentView().measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    // 在锚点View上方水平居中显示
                    fzpopupWindow.showAtLocation(v, Gravity.NO_GRAVITY,
                            location[0] + v.getWidth() / 2 - fzpopupWindow.getContentView().getMeasuredWidth() / 2,
                            + location[1] - fzpopupWindow.getContentView().getMeasuredHeight());

                    // Returning false reports the long press as not consumed.
                    return false;
                }
            });
            //是否展开也做一个规则 根据position决定是否展开全部
            int state = mTextStateList.get(position, STATE_UNKNOW);
            //当前位置没有保存即在屏幕显示之前
            if (state == STATE_UNKNOW) {
                // First bind of this position: text goes in with no line limit so that just before
                // drawing the real line count can be read; the listener removes itself so this
                // runs once.
                viewHolder.tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        viewHolder.tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Text of, for example, 5 lines goes over the 3-line limit, so it is cut
                        // to 3 lines, the expand label shows and COLLAPSED is saved; 3 lines or
                        // fewer saves NOT_OVERFLOW.
                        if (viewHolder.tvContent.getLineCount() > MAX_LINE_COUNT) {
                            viewHolder.tvContent.setMaxLines(MAX_LINE_COUNT);
                            viewHolder.expandOrCollapse.setVisibility(View.VISIBLE);
                            viewHolder.expandOrCollapse.setText("全文");
                            mTextStateList.put(position, STATE_COLLAPSED);
                        } else {
                            viewHolder.expandOrCollapse.setVisibility(View.GONE);
                            mTextStateList.put(position, STATE_NOT_OVERFLOW);
                        }
                        // Returning true lets the frame draw with the line limit just applied.
                        return true;
                    }
                });
                //内容全部显示--------------------------------------------------------
                //设置TextView显示最大行数----------------------------------------------------------
                viewHolder.tvContent.setMaxLines(Integer.MAX_VALUE);
                // setMaxLines comes before setText so that getLineCount in the pre-draw listener
                // counts every line of the text.
                viewHolder.tvContent.setText(shuoShuo.getInfor());
            } else {//如果当前保存有状态，则按照此状态更新该item
                // A saved state is applied directly, with no measuring pass.
                switch (state) {
                    case STATE_NOT_OVERFLOW:
                        viewHolder.expandOrCollapse.setVisibility(View.GONE);
                        break;
                    case STATE_COLLAPSED:
                        viewHolder.tvContent.setMaxLines(MAX_LINE_COUNT);
                        viewHolder.expandOrCollapse.setVisibility(View.VISIBLE);
                        viewHolder.expandOrCollapse.setText("全文");

                        break;
                    case STATE_EXPANDED:
                        viewHolder.tvContent.setMaxLines(Integer.MAX_VALUE);
                        viewHolder.expandOrCollapse.setVisibility(View.VISIBLE);
                        viewHolder.expandOrCollapse.setText("收起");
                        break;
                }
                viewHolder.tvContent.setText(shuoShuo.getInfor());
            }
            // The toggle reads the saved state at click time; with an unknown or NOT_OVERFLOW
            // state a tap does nothing.
            viewHolder.expandOrCollapse.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The key is the adapter position, the same one used when the state was saved
                    // during binding.
                    int state = mTextStateList.get(position, STATE_UNKNOW);
                    if (state == STATE_COLLAPSED) {//折叠状态下，点击后展开全文并改变保存的状态
                        viewHolder.tvContent.setMaxLines(Integer.MAX_VALUE);
                        viewHolder.expandOrCollapse.setText("收起");
                        mTextStateList.put(position, STATE_EXPANDED);
                    } else if (state == STATE_EXPANDED) {
                        viewHolder.tvContent.setMaxLines(MAX_LINE_COUNT);
                        viewHolder.expandOrCollapse.setText("全文");
                        mTextStateList.put(position, STATE_COLLAPSED);
                    }
                }
            });
            // The like icon follows the post's like flag on every bind, so a recycled holder never
            // keeps the previous post's icon.
            if (shuoShuo.isLike()) {
                viewHolder.ivZan.setImageResource(R.mipmap.qqzan_blue);
            } else {
                viewHolder.ivZan.setImageResource(R.mipmap.qqzan);
            }
            // A null avatar path shows a bundled default; otherwise the relative path is appended
            // to the image base URL.
            if (shuoShuo.getUrl() == null) {
                viewHolder.ivPhoto.setImageResource(R.mipmap.mbanner);
            } else {
                ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + shuoShuo.getUrl(),viewHolder.ivPhoto,ImageLoadUtil.getOptions2());
            }
            // A new horizontal LayoutManager is set on each bind, replacing whatever the recycled
            // holder had.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            viewHolder.smallrv.setLayoutManager(linearLayoutManager);
            // The gift row and its divider are shown only when the statis list is non-null and
            // non-empty; the small adapter is attached only when the list is non-null.
            if (shuoShuo.getStatis() != null) {
                if (shuoShuo.getStatis().size() == 0) {
                    viewHolder.Ll_gift.setVisibility(View.GONE);
                    viewHolder.ViewGift.setVisibility(View.GONE);
                } else {
                    viewHolder.Ll_gift.setVisibility(View.VISIBLE);
                    viewHolder.ViewGift.setVisibility(View.VISIBLE);
                }
                viewHolder.smallrv.setAdapter(smallImgAdapter);
                // Item animations on the small list are turned off.
                viewHolder.smallrv.setItemAnimator(null);
            } else {
                viewHolder.Ll_gift.setVisibility(View.GONE);
                viewHolder.ViewGift.setVisibility(View.GONE);
            }
            //点击评论按钮（空心圈）
            viewHolder.ivComment.setOnClickListener(new OnViewClickListener(null, dataIndex));
            //显示礼物列表
            if (shuoShuo.getGift() != null && shuoShuo.getGift().size() > 0) {
                // The gift summary is one line built by getZansText from every gift on the post.
                viewHolder.layoutZans.setVisibility(View.VISIBLE);
                viewHolder.tvGifts.setText(getZansText(shuoShuo.getGift()));
            } else {//隐藏礼物列表
                viewHolder.layoutZans.setVisibility(View.GONE);
                // With neither gifts nor comments the comment area is hidden here; the comment
                // checks below decide visibility again in every case.
                if (shuoShuo.getCommentss() == null || shuoShuo.getCommentss().size() <= 0) {//没有评论时隐藏评论列表
                    viewHolder.commentLinearLayout.setVisibility(View.GONE);
                }
            }
            //显示评论列表
            if (shuoShuo.getCommentss() != null && shuoShuo.getCommentss().size() > 0) {//显示评论列表
                // Comments alone decide whether the comment list shows; the "see all" control is
                // hidden along with it when there are none.
                viewHolder.commentLinearLayout.setVisibility(View.VISIBLE);
            } else {//隐藏评论列表和“查看全部”
                viewHolder.commentLinearLayout.setVisibility(View.GONE);
                viewHolder.seeAll2.setVisibility(View.GONE);
            }
            //评论数大于10条，显示“查看全部”
            if (shuoShuo.getCommentss() != null && shuoShuo.getCommentss().size() > 10) {
                // More than 10 comments shows only the first 10 and the "see all" control. With 15
                // comments, 10 are listed and a tap on the control switches to all 15.
                viewHolder.commentLinearLayout.setCommentList(shuoShuo.getCommentss(), dataIndex, 10);
                // The flag means "currently truncated" and is set again on every bind, so a
                // rebound row always starts with 10 comments.
                shuoShuo.setSeeAll2(true);
                viewHolder.seeAll2.setText("查看全部");
                viewHolder.seeAll2.setVisibility(View.VISIBLE);
            } else if (shuoShuo.getCommentss() != null) {
                viewHolder.commentLinearLayout.setCommentList(shuoShuo.getCommentss(), dataIndex, shuoShuo.getCommentss().size());
                viewHolder.seeAll2.setVisibility(View.GONE);
            }


            if (getItemViewType(position) == TYPE_CONTENT_PICTURE) {
                //图片或视频对应不同的显示布局
                initPictureLayout(viewHolder, dataIndex, shuoShuo, position);
            } else if (getItemViewType(position) == TYPE_CONTENT_VIDEO) {
                initVideoLayout(viewHolder, dataIndex, shuoShuo, position);
            }
            // Toggles between the full list and the first 10, flipping the flag and the label each
            // time.
            viewHolder.seeAll2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A truncated row expands to every comment; otherwise it goes back to the
                    // first 10.
                    if (shuoShuo.isSeeAll2()) {
                        viewHolder.commentLinearLayout.setCommentList(shuoShuo.getCommentss(), dataIndex, shuoShuo.getCommentss().size());
                        shuoShuo.setSeeAll2(false);
                        viewHolder.seeAll2.setText("收起");
                    } else {
                        viewHolder.commentLinearLayout.setCommentList(shuoShuo.getCommentss(), dataIndex, 10);
                        shuoShuo.setSeeAll2(true);
                        viewHolder.seeAll2.setText("查看全部");
                    }
                }
            });
            // Tapping the avatar opens that author's profile page using the post's userId.
            viewHolder.ivPhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, TwitterHomeActivity.class);
                    intent.putExtra("userId", shuoShuo.getUserId());
                    context.startActivity(intent);
                }
            });

            // Tapping the gift summary opens the list of gift givers for this topic id.
            viewHolder.layoutZans.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, GivingGiftsListActivity.class);
                    intent.putExtra("topicId", shuoShuo.getTopicId());
                    context.startActivity(intent);

                }
            });
            // Only a post not yet liked sends a request; a tap on an already liked post does
            // nothing. A null token shows a login prompt instead.
            viewHolder.ivZan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String token = CachePreferences.getUserInfo().getToken();
                    if (!shuoShuo.isLike()) {
                        if (token == null) {
                            Toast.makeText(context, "请先登录！", Toast.LENGTH_SHORT).show();
                        } else {
                            // The icon changes only after the server replies; the callback works
                            // on the same post object and holder captured at bind time.
                            Home.praise(context, new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    HomeTopicPraise topicPraise = new Gson().fromJson(s, HomeTopicPraise.class);
                                    // Code 200 counts as success: the post is marked liked, the
                                    // icon turns blue, the gift row is shown and an entry for the
                                    // current user is appended at the end of the small list.
                                    if (topicPraise.getCode() == 200) {
                                        shuoShuo.setLike(true);
                                        viewHolder.ivZan.setImageResource(R.mipmap.qqzan_blue);
                                        ListBean.StatisBean statisBean = new ListBean.StatisBean();
                                        statisBean.setNickname(CachePreferences.getUserInfo().getName());
                                        statisBean.setUserId(CachePreferences.getUserInfo().getUserid());
                                        viewHolder.Ll_gift.setVisibility(View.VISIBLE);
                                        smallImgAdapter.addData(shuoShuo.getStatis().size(), statisBean);
                                    } else {
                                        // Any other code shows the server's message and puts the
                                        // post back to unliked.
                                        String msg = topicPraise.getMessage();
                                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                        shuoShuo.setLike(false);
                                        viewHolder.ivZan.setImageResource(R.mipmap.qqzan);
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    // On a network failure, OkGoExceptionCheck shows a toast and
                                    // the post stays unliked.
                                    OkGoExceptionCheck.checkExceptionShowToast(context, e);
                                    shuoShuo.setLike(false);
                                    viewHolder.ivZan.setImageResource(R.mipmap.qqzan);
                                }
                            }, token, shuoShuo.getTopicId());

                        }
                    }

                }
            });

        }
    }

    /**
     * 视频布局
     */
    private void initVideoLayout(final SSViewHolder viewHolder, final int dataIndex, ListBean shuoShuo, final int position) {
        // The video path is set on every bind; tapping the video starts playback when it is
        // stopped and stops it when it is playing, going by getPlayStatus.
        viewHolder.videoTextureView.setVideoPath(shuoShuo.getVideoUrl());
        viewHolder.videoTextureView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getPlayStatus false means not playing, so the tap starts the player.
                if (!viewHolder.videoTextureView.getPlayStatus()) {
                    viewHolder.videoTextureView.startMediaPlayer();
                } else {
                    viewHolder.videoTextureView.stopMediaPlayer();
                }
            }
        });
    }

    /**
     * 图片布局
     */
    private void initPictureLayout(final SSViewHolder viewHolder, final int dataIndex, final ListBean shuoShuo, int position) {
        // One thumbnail uses the NineGridView in single-image mode; two or more use the
        // MultiImageView. Only the chosen view is made visible.
        if (shuoShuo.getThumbnailz() != null && shuoShuo.getThumbnailz().size() > 0) {
            if (shuoShuo.getThumbnailz().size() == 1) {//唯一图片时候,显示九宫格
                viewHolder.viewStubIvPic.setVisibility(View.VISIBLE);
                viewHolder.viewStubMiv.setVisibility(View.GONE);
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                List<String> imageDetails = shuoShuo.getThumbnailz();
                // Full-size images come from getImgs, paired by index with the thumbnails, so imgs
                // needs at least one entry whenever there is a thumbnail.
                List<String> imageDetails1 = shuoShuo.getImgs();
                if (imageDetails.size() == 1 && imageDetails != null) {

                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(imageDetails.get(0));
                    info.setBigImageUrl(imageDetails1.get(0));
                    imageInfo.add(info);

                    // The single image keeps its own aspect ratio: a 800 by 600 picture gives w /
                    // h = 1.333, which is passed on as the single-image ratio.
                    float w = shuoShuo.getSinglePicWidth();
                    float h = shuoShuo.getSinglePicHeight();
                    // Uses the real display size, read through the context cast to
                    // FriendsTopicActivity, so that activity must host this adapter.
                    DisplayMetrics metric = new DisplayMetrics();

                    ((FriendsTopicActivity) context).getWindowManager().getDefaultDisplay().getRealMetrics(metric);

                    // Only these four exact widths set a size, for example 1080 px sets 450; any
                    // other width leaves the single-image size the view already had.
                    int disWight = metric.widthPixels;
                    if (disWight == 720) {   //屏幕宽度为720像素的时候
                        viewHolder.viewStubIvPic.setSingleImageSize(300);
                    } else if (disWight == 1080) {  //屏幕宽度为1080像素的时候
                        viewHolder.viewStubIvPic.setSingleImageSize(450);
                    } else if (disWight == 1440) {  //屏幕宽度为1440像素的时候
                        viewHolder.viewStubIvPic.setSingleImageSize(700);
                    } else if (disWight == 2160) {  //屏幕宽度为2160像素的时候
                        viewHolder.viewStubIvPic.setSingleImageSize(850);
                    }
                    viewHolder.viewStubIvPic.setSingleImageRatio(w / h);

                    // NineGridViewClickAdapter handles taps on the image itself, using the
                    // thumbnail and full-size URL pair built above.
                    viewHolder.viewStubIvPic.setAdapter(new NineGridViewClickAdapter(context, imageInfo));

                }
                // The label above the grid opens the image browser at index 0; the cast needs
                // getImgs to return an ArrayList, or it throws ClassCastException.
                viewHolder.top.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImageBrowseActivity.startActivity(context, (ArrayList<String>) shuoShuo.getImgs(), 0);
                    }
                });


            } else {
                viewHolder.viewStubIvPic.setVisibility(View.GONE);
                viewHolder.viewStubMiv.setVisibility(View.VISIBLE);
                // The data index is handed to the grid so its item callback can report which post
                // was tapped.
                viewHolder.viewStubMiv.setShuoShuoPosition(dataIndex);
                viewHolder.viewStubMiv.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, int shuoPos) {
                        // The tapped cell's index becomes the browser's start index within the
                        // full-size list.
                        ImageBrowseActivity.startActivity(context, (ArrayList<String>) shuoShuo.getImgs(), position);
                    }
                });
                // The grid gets its own copy of the thumbnail list rather than the post's list.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < shuoShuo.getThumbnailz().size(); i++) {
                    list.add(shuoShuo.getThumbnailz().get(i));
                }
                viewHolder.viewStubMiv.setList(list);
            }

        }
    }

    /**
     * Joins each gift as user name, the literal "送了", then gift name, with a full-width comma
     * between entries and none after the last. Two gifts give nameA送了giftA，nameB送了giftB; an empty
     * list gives an empty string.
     */
    private String getZansText(List<ListBean.GiftBean> zans) {
        StringBuilder str = new StringBuilder("");
        for (int i = 0; i < zans.size(); i++) {
            str.append(zans.get(i).getUserName() + "送了" + zans.get(i).getGiftName());
            // The comma goes in only while another entry follows.
            if ((i + 1) < zans.size()) {
                str.append('，');
            }
        }
        return str.toString();
    }

    @Override
    public int getItemCount() {
        // The 2 extra rows are the header and the footer, so even with no posts there are two
        // rows.
        return datas.size() + 2;
    }

    /**
     * Reacts only to views with id btn_comment; pos is a data index, not an adapter position.
     */
    public class OnViewClickListener implements View.OnClickListener {
        private SSViewHolder viewHolder;
        private int pos;

        public OnViewClickListener(SSViewHolder viewHolder, int position) {
            this.viewHolder = viewHolder;
            this.pos = position;
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.btn_comment:
                    // The index must be set before the popup opens, because the popup's actions
                    // read currentPosition instead of receiving it.
                    currentPosition = pos;
                    popupWindow.showLeft(view);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Handles the three popup actions, each using the post at currentPosition and skipping
     * silently when that index is outside datas.
     */
    private CommentPopupWindows.PopupwindowClickListener onClickListener = new CommentPopupWindows.PopupwindowClickListener() {
        @Override
        public void onClick(int id) {
            switch (id) {
                case R.id.pop_win_layout_share://点击转发
                    if (currentPosition >= 0 && currentPosition < datas.size()) {
                        ListBean shuoShuo = datas.get(currentPosition);
                        // Sharing needs the user's code for the link; a null code shows a login
                        // prompt instead.
                        String code = CachePreferences.getUserInfo().getCode();
                        if (code == null) {
                            Toast.makeText(context, "请先登录！", Toast.LENGTH_SHORT).show();
                        } else {
                            // The share image is the base URL plus the first full-size image path,
                            // or the base URL alone when there are no images; the link carries the
                            // user code and the topic id.
                            mShareAction.setData("乐果要送一个亿",
                                    "乐果、这个店买多少送多少！",
                                    HttpUrl.getImag_Url() + (shuoShuo.getImgs() != null && shuoShuo.getImgs().size() > 0 ? shuoShuo.getImgs().get(0) : ""),
                                    "http://www.share-host.example//api/lock/ck?code=" + code + "&tId=" + shuoShuo.getTopicId());
                            mShareAction.open();
                        }

                    }
                    break;
                // Opens the gift screen through FriendsTopicActivity with request code 1001,
                // passing the topic id and the data index.
                case R.id.pop_win_layout_gift://点击送礼物
                    if (currentPosition >= 0 && currentPosition < datas.size()) {
                        final ListBean shuoShuo = datas.get(currentPosition);
                        Intent goGift = new Intent(context, GiftActivity.class);
                        goGift.putExtra("TID", shuoShuo.getTopicId());
                        goGift.putExtra("index", currentPosition);
                        ((FriendsTopicActivity) context).startActivityForResult(goGift, 1001);
                    }
                    break;
                case R.id.pop_win_layout_comment:
                    if (currentPosition >= 0 && currentPosition < datas.size()) {
                        final ListBean shuoShuo = datas.get(currentPosition);
                        // Sends HANDLER_FLAG_SHOW_EDITTEXT with the data index and topic id to the
                        // host; with no handler the tap does nothing.
                        if (myHandler != null) {
                            Message message = new Message();
                            Bundle bundle = new Bundle();
                            bundle.putInt("SHUOSHUO_POS", currentPosition);
                            bundle.putInt("COMMENTS_ID", shuoShuo.getTopicId());
                            message.what = Constants.HANDLER_FLAG_SHOW_EDITTEXT;
                            message.setData(bundle);
                            myHandler.sendMessage(message);
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Which fields are set depends on the view type: none for the header, pb and load_more for the
     * footer, the shared row views for content, plus the grid views for pictures or the video
     * views for video. All others stay null, so binding must only touch fields of the matching
     * type.
     */
    public class SSViewHolder extends RecyclerView.ViewHolder {
        public TextView load_more, tvName, tvContent, seeAll2, tvGifts, expandOrCollapse, leve, top;
        public ProgressBar pb;
        public ImageView ivPhoto, ivComment, ivZan;
        public ViewStub viewStub;
        public TextView mTtime;
        public LinearLayout item_pyq;
        public VideoTextureView videoTextureView;
        public ImageView ivPlay;
        public LinearLayout layoutZans;
        public CommentLinearLayout commentLinearLayout;
        public MultiImageView viewStubMiv;
        public RecyclerView smallrv;
        private View ViewGiftComment, ViewGift;
        private LinearLayout Ll_gift;
        public NineGridView viewStubIvPic;


        public SSViewHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType == TYPE_HEAD) {

            } else if (viewType == TYPE_FOOTER) {
                pb = (ProgressBar) itemView.findViewById(R.id.progress_bar);
                load_more = (TextView) itemView.findViewById(R.id.txt_load_more);
            } else {
                tvName = (TextView) itemView.findViewById(R.id.tv_name);
                leve = (TextView) itemView.findViewById(R.id.tv_leve);
                tvContent = (TextView) itemView.findViewById(R.id.tv_content);
                expandOrCollapse = (TextView) itemView.findViewById(R.id.tv_expand_or_collapse);
                seeAll2 = (TextView) itemView.findViewById(R.id.tv_comment_see_all);
                ivPhoto = (ImageView) itemView.findViewById(R.id.iv_photo);
                viewStub = (ViewStub) itemView.findViewById(R.id.viewStub);
                mTtime = (TextView) itemView.findViewById(R.id.tv_test_time);
                item_pyq = (LinearLayout) itemView.findViewById(R.id.ll_pyq_item);
                layoutZans = (LinearLayout) itemView.findViewById(R.id.layout_zans);
                commentLinearLayout = (CommentLinearLayout) itemView.findViewById(R.id.layout_comment);
                // Gives each comment list the host handler, presumably so taps inside it reach the
                // host as well.
                commentLinearLayout.setHandler(myHandler);
                tvGifts = (TextView) itemView.findViewById(R.id.tv_gifts);
                ivZan = (ImageView) itemView.findViewById(R.id.btn_zan);
                ivComment = (ImageView) itemView.findViewById(R.id.btn_comment);
                smallrv = (RecyclerView) itemView.findViewById(R.id.friends_detail_smallrv);
                Ll_gift = (LinearLayout) itemView.findViewById(R.id.ll_gift);
                ViewGift = itemView.findViewById(R.id.view_gift);
                ViewGiftComment = itemView.findViewById(R.id.view_gift_comment);
                if (viewType == TYPE_CONTENT_PICTURE) {
                    // A ViewStub can be inflated only once, so this happens at creation;
                    // RecyclerView reuses a holder only for the same view type, so the inflated
                    // content always fits.
                    viewStub.setLayoutResource(R.layout.view_stub_picture);
                    viewStub.inflate();
                    viewStubMiv = (MultiImageView) itemView.findViewById(R.id.miv_picture);
                    viewStubIvPic = (NineGridView) itemView.findViewById(R.id.ngl_images);
                    top = (TextView) itemView.findViewById(R.id.txt_ninegridview_top);

                } else if (viewType == TYPE_CONTENT_VIDEO) {
                    viewStub.setLayoutResource(R.layout.view_stub_video);
                    viewStub.inflate();
                    videoTextureView = (VideoTextureView) itemView.findViewById(R.id.video_texture_view);
                    ivPlay = (ImageView) itemView.findViewById(R.id.iv_play);
                    // Links the play icon to the video view.
                    videoTextureView.setIvTip(ivPlay);
                }
            }
        }
    }

    /**
     * -1 is the default read back for any position with no saved entry, which triggers the
     * pre-draw measuring on bind.
     */
    private final int STATE_UNKNOW = -1;
    private final int STATE_NOT_OVERFLOW = 1;
    private final int STATE_COLLAPSED = 2;
    private final int STATE_EXPANDED = 3;
    //间接处理是否显示全文，因为多布局的原因，带来的是不能直接获得相应的holder来获取该item的状态
    private SparseArray<Integer> mTextStateList;
    /**
     * Number of text lines shown while a post is collapsed, also the limit above which the expand
     * control appears.
     */
    private final int MAX_LINE_COUNT = 3;

    /**
     * Builds a fresh copy popup with the delete option hidden; the copy action puts the given text
     * on the clipboard, shows a confirmation and closes the popup.
     */
    public void initPopWindow(String content) {
        View popView = LayoutInflater.from(context).inflate(R.layout.pop_qq_msg, null);
        fzpopupWindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        popView.setFocusable(true);
        // A background drawable is set together with outside touch so a tap outside the popup
        // closes it.
        fzpopupWindow.setBackgroundDrawable(new ColorDrawable(0x00ff0000));

        fzpopupWindow.setOutsideTouchable(true);
        TextView tvCopy = (TextView) popView.findViewById(R.id.comments_fuzhi);
        TextView tvDelete = (TextView) popView.findViewById(R.id.comments_delete);
        tvDelete.setVisibility(View.GONE);
        tvCopy.setOnClickListener(new View.OnClickListener() {//复制评论
            @Override
            public void onClick(View view) {
                // A null string skips the copy, but the popup is still dismissed.
                if (content != null) {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    clipboard.setText(content);
                    ToastUtils.showMessage(context, "复制成功");
                }
                fzpopupWindow.dismiss();
            }
        });

    }
}
