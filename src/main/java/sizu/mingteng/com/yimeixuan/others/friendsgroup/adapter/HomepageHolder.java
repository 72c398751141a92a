/*
 * Binds one topic post of a personal homepage list into an item_home_page row. The constructor
 * looks up the row's views once, inflates the picture stub and chooses which owner-only controls
 * to show. setData then fills in the text, the praise state and the pictures, and attaches click
 * listeners that open gift, detail or share screens or send praise and delete requests. The holder
 * is reused for other items, so setData records the bound item in mBoundData, and a praise reply
 * checks it before changing the views. A successful delete is announced on EventBus as a
 * DeleteSSEvent carrying the clicked position, so the subscriber decides how the list changes.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.lzy.okgo.callback.StringCallback;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.DeleteMsg;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeTopicPraise;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.FriendsGroup;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.FinalHomePageActivity;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.DeleteSSEvent;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.FinalHomePageBean;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailTopicsDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;
import sizu.mingteng.com.yimeixuan.tools.MultiImageView;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

/**
 * 个人中心ViewHolder
 */

public class HomepageHolder extends BaseViewHolder<FinalHomePageBean.DataBean.TopicPageBean.ListBean> {
    private ImageView headimg;   //头像
    private TextView lv;    //等级
    private TextView name;  //昵称
    private TextView time;  //时间
    private TextView content;   //内容
    private TextView mTvComment;   //评论
    private TextView mTvPraise;   //点赞
    private TextView mTvGift; //送礼
    private ImageView delete;  //本人
    private TextView mIvShare;  //分享
    private View top_view;

    /**
     * Created once per holder from the constructor's Activity; the share listener only refills its
     * data before each open.
     */
    private Action mShareAction;
    private ViewStub viewStub;

    /**
     * Both picture views sit inside the stub layout, so they can only be found after the
     * constructor inflates the stub.
     */
    public MultiImageView viewStubMiv;  //展示图片
    public NineGridView viewStubIvPic;  //展示图片

    private TextView top;

    /**
     * Item from the latest setData call; the praise success callback compares it by identity with
     * the item it captured, so a late reply after the holder was rebound updates only the old data
     * object and not the visible row.
     */
    private FinalHomePageBean.DataBean.TopicPageBean.ListBean mBoundData;
    /**
     * isMe shows the delete icon and hides gift for the owner's own page, and does the reverse
     * otherwise; the activity is used only to build the share Action.
     */
    public HomepageHolder(boolean isMe, Activity activity, ViewGroup parent) {
        super(parent, R.layout.item_home_page);
        mShareAction = new Action(activity);

        headimg = $(R.id.iv_head_imge_left);
        lv = $(R.id.tv_level);
        name = $(R.id.tv_nickname);
        time = $(R.id.tv_time);
        content = $(R.id.tv_content);
        mTvComment = $(R.id.tv_comment);
        mTvPraise = $(R.id.tv_praise);
        mTvGift = $(R.id.tv_gift);
        delete = $(R.id.iv_delete);
        mIvShare = $(R.id.iv_share);
        viewStub = $(R.id.viewStub);   //展示图片
        top_view = $(R.id.view_top);

        if (isMe) {
            delete.setVisibility(View.VISIBLE);
            mTvGift.setVisibility(View.GONE);
        } else {
            delete.setVisibility(View.GONE);
            mTvGift.setVisibility(View.VISIBLE);
        }

        // A ViewStub can be inflated only once, so this happens a single time in the constructor
        // rather than on every bind.
        viewStub.setLayoutResource(R.layout.view_stub_picture);
        viewStub.inflate();
        viewStubMiv = (MultiImageView) itemView.findViewById(R.id.miv_picture);
        viewStubIvPic = (NineGridView) itemView.findViewById(R.id.ngl_images);

        top = (TextView) itemView.findViewById(R.id.txt_ninegridview_top);
    }

    @Override
    public void setData(final FinalHomePageBean.DataBean.TopicPageBean.ListBean data) {
        super.setData(data);
        // Must be set before the listeners below run, because the praise callback tests it to see
        // if the row still shows this item.
        mBoundData = data;
        //数据设置
        ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + data.getHedImg(), headimg, ImageLoadUtil.getOptions2());
        lv.setText("LV" + data.getLevel());
        name.setText(data.getName());
        time.setText(data.getTime());
        content.setText(data.getTitle());

        // The selected state does more than set the color: the praise listener reads it to decide
        // whether a new praise request may be sent.
        if (data.isIsLike()) {
            mTvPraise.setSelected(true);
            mTvPraise.setTextColor(getContext().getResources().getColor(R.color.orange));
        } else {
            mTvPraise.setSelected(false);
            mTvPraise.setTextColor(getContext().getResources().getColor(R.color.gray));
        }
        // Concatenating with "" turns the int count into text, e.g. 12 becomes "12".
        mTvPraise.setText(data.getNumber() + "");
        // The adapter position is passed along so MultiImageView knows which post its pictures
        // belong to.
        initPictureLayout(getAdapterPosition(), data);


        // Listeners are replaced on every bind so each one captures the item currently shown; one
        // from an earlier bind would act on the wrong post.
        mTvGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goGift = new Intent(getContext(), GiftActivity.class);
                goGift.putExtra("TID", data.getTId());
                getContext().startActivity(goGift);
            }
        });

        top_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SellerDetailTopicsDetailActivity.class);
                intent.putExtra("tId", data.getTId());
                intent.putExtra("kankan", true);
                getContext().startActivity(intent);
            }
        });

        //分享
        mIvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null user code is treated as not logged in. Otherwise the shared link is built
                // from this code and the topic id, and the title serves as both share title and
                // text.
                String code = CachePreferences.getUserInfo().getCode();
                if (code == null) {
                    Toast.makeText(getContext(), "请先登录！", Toast.LENGTH_SHORT).show();
                } else {
                    mShareAction.setData(data.getTitle(), data.getTitle(), HttpUrl.getImag_Url() + data.getImgs(), "http://www.share-host.example//api/lock/ck?code=" + code + "&tId=" + data.getTId());
                    mShareAction.open();
                }
            }
        });

        //点赞
        mTvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = CachePreferences.getUserInfo().getToken();
                // Only an unselected praise button sends a request; clicking a post that is
                // already praised does nothing, so there is no un-praise path.
                if (!mTvPraise.isSelected()) {
                    if (token == null) {
                        Toast.makeText(getContext(), "请先登录！", Toast.LENGTH_SHORT).show();
                    } else {
                        Home.praise(getContext(), new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                HomeTopicPraise topicPraise = new Gson().fromJson(s, HomeTopicPraise.class);
                                // On code 200 the count is incremented on the data object first,
                                // e.g. 5 becomes 6, so a later rebind of this item shows 6 even if
                                // the holder now displays another post.
                                if (topicPraise.getCode() == 200) {
                                    int number = data.getNumber() + 1;
                                    data.setNumber(number);
                                    data.setIsLike(true);
                                    // Identity check: the row's views are changed only while they
                                    // still show the item that was praised.
                                    if (mBoundData == data) {
                                        mTvPraise.setText(String.valueOf(number));
                                        mTvPraise.setSelected(true);
                                        mTvPraise.setTextColor(getContext().getResources().getColor(R.color.orange));
                                    }
                                } else {
                                    // Any other server code shows the server's message and resets
                                    // both the item and the row to the unpraised look.
                                    String msg = topicPraise.getMessage();
                                    Toast.makeText(getContext(), msg, Toast.LENGTH_SHORT).show();
                                    data.setIsLike(false);
                                    mTvPraise.setSelected(false);
                                    mTvPraise.setTextColor(getContext().getResources().getColor(R.color.gray));
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // A network or parse failure shows a toast through the shared
                                // helper and resets to unpraised, the same as a rejected praise.
                                OkGoExceptionCheck.checkExceptionShowToast(getContext(), e);
                                data.setIsLike(false);
                                mTvPraise.setSelected(false);
                                mTvPraise.setTextColor(getContext().getResources().getColor(R.color.gray));

                            }
                        }, token, data.getTId());
                    }
                }
            }
        });

        //删
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is taken at click time, before the request starts, and it is this
                // value that travels in the DeleteSSEvent.
                final int position = getAdapterPosition();
                FriendsGroup.deleteSight(this, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        DeleteMsg deleteMsg = new Gson().fromJson(s, DeleteMsg.class);
                        int deleteCode = deleteMsg.getCode();
                        // 200 posts the removal event and shows the server message; 500 means the
                        // post no longer exists; any other code gives no feedback.
                        if (deleteCode == 200) {
                            EventBus.getDefault().post(new DeleteSSEvent(position));
                            Toast.makeText(getContext(), deleteMsg.getMessage(), Toast.LENGTH_SHORT).show();
                        } else if (deleteCode == 500) {
                            Toast.makeText(getContext(), "该条看看已被删除！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, CachePreferences.getUserInfo().getToken(), data.getTId());
            }
        });

    }

    //展示图片布局
    private void initPictureLayout(final int dataIndex, FinalHomePageBean.DataBean.TopicPageBean.ListBean shuoShuo) {
        // Exactly one thumbnail uses the NineGridView single-image layout, and two or more use
        // MultiImageView. With a null or empty list both views are hidden.
        if (shuoShuo.getThumbnailz() != null && shuoShuo.getThumbnailz().size() > 0) {
            if (shuoShuo.getThumbnailz().size() == 1) {
                viewStubIvPic.setVisibility(View.VISIBLE);
                viewStubMiv.setVisibility(View.GONE);
                // Pairs the first thumbnail with the first entry of getImg(), the large image, so
                // getImg() needs at least one entry whenever there is exactly one thumbnail.
                ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                List<String> imageDetails = shuoShuo.getThumbnailz();    //缩略图
                List<String> imageDetails1 = shuoShuo.getImg();//大图

                if (imageDetails.size() == 1) {   //这块的判断不会进为空
                    if (imageDetails != null) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(imageDetails.get(0));
                        info.setBigImageUrl(imageDetails1.get(0));
                        imageInfo.add(info);

                        // The item's stored pixel size sets the single-image aspect ratio, e.g.
                        // 600 by 400 gives 1.5.
                        float width = shuoShuo.getSinglePicWidth();
                        float height = shuoShuo.getSinglePicHeight();
                        DisplayMetrics metric = new DisplayMetrics();
                        ((FinalHomePageActivity) getContext()).getWindowManager().getDefaultDisplay().getRealMetrics(metric);
                        int screenWidth = metric.widthPixels;
                        // Only four exact screen widths are mapped, e.g. 1080 gives a single-image
                        // size of 450; any other width keeps whatever size the NineGridView
                        // already had.
                        if (screenWidth == 720) {
                            viewStubIvPic.setSingleImageSize(300);
                        } else if (screenWidth == 1080) {
                            viewStubIvPic.setSingleImageSize(450);
                        } else if (screenWidth == 1440) {
                            viewStubIvPic.setSingleImageSize(700);
                        } else if (screenWidth == 2160) {
                            viewStubIvPic.setSingleImageSize(850);
                        }

                        // Float division: a height of 0 gives an infinite ratio, or NaN when the
                        // width is also 0, and that value is passed on as is.
                        viewStubIvPic.setSingleImageRatio(width / height);

                        // The click adapter opens the image preview with the large URL when the
                        // thumbnail is tapped.
                        viewStubIvPic.setAdapter(new NineGridViewClickAdapter(getContext(), imageInfo));
                    }
                }
            } else {
                viewStubIvPic.setVisibility(View.GONE);
                viewStubMiv.setVisibility(View.VISIBLE);
                // Ties the grid to the post's list position for its own image handling.
                viewStubMiv.setShuoShuoPosition(dataIndex);
                // The thumbnails are copied into a new list, so MultiImageView gets its own list
                // rather than the item's.
                List<String> list = new ArrayList<>();
                for (int i = 0; i < shuoShuo.getThumbnailz().size(); i++) {
                    list.add(shuoShuo.getThumbnailz().get(i));
                }
                viewStubMiv.setList(list);
            }
        } else {
            // With no thumbnails both picture views are hidden. A reused holder may still be
            // showing the previous post's pictures, so both must be reset here.
            viewStubIvPic.setVisibility(View.GONE);
            viewStubMiv.setVisibility(View.GONE);
        }
    }


}
