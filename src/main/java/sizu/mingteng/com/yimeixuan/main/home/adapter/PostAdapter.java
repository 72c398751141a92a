/*
 * Binds a list of TopicBean posts to feed rows in a RecyclerView. Click handling and single-image
 * sizing cast the context to FriendsCircleActivity. onCreateViewHolder inflates one row layout,
 * and PostViewHolder caches its views. onBindViewHolder fills those views from the post at that
 * position and wires listeners that open detail, profile and gift screens, start the share action,
 * or send a like request. The list is held by reference, so the caller owns it and must notify the
 * adapter after changing it. Like results are written back into the TopicBean, so a later rebind
 * shows the new count.
 */
package sizu.mingteng.com.yimeixuan.main.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.NineGridViewClickAdapter;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.home.activity.FriendsCircleActivity;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeTopicPraise;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.TopicBean;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.PersonalHomePageActivity;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailTopicsDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class PostAdapter extends RecyclerView.Adapter<PostAdapter.PostViewHolder> {

    /**
     * Held by reference and not copied; getItemCount reads its size live.
     */
    private List<TopicBean> mPostList;
    private LayoutInflater mInflater;
    private Context context;

    /**
     * One share helper per adapter, reused by every row; setData is called right before each open.
     */
    private Action mShareAction;


    /**
     * The context must be an Activity for the share helper. Binding single images and opening
     * details further require it to be a FriendsCircleActivity.
     */
    public PostAdapter(Context context, List<TopicBean> postList) {
        mPostList = postList;
        this.context = context;
        mShareAction = new Action((Activity) context);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public void onBindViewHolder(final PostViewHolder holder, final int position) {

        // Captured as final so every listener below acts on this post, not on whatever the holder
        // shows later.
        final TopicBean post = mPostList.get(position);

        // The avatar URL is the image base URL followed by the post's relative path.
        Glide.with(context).load(HttpUrl.getImag_Url() + post.getUrl()).into(holder.headimg);

        ImageUtils.setLevelImg(post.getUserLevel(), holder.iVlevel);

        // The thumbnail list is kept as the grid's tag. A holder rebound to a post with equal
        // thumbnails skips rebuilding the grid, while a recycled holder showing different
        // thumbnails gets a new adapter.
        if (!post.getThumbnailz().equals(holder.mNglContent.getTag())) {

            holder.mNglContent.setTag(post.getThumbnailz());

            ArrayList<ImageInfo> imageInfo = new ArrayList<>();

            List<String> ThumbnailzUrl;
            List<String> ImagesUrl;

            // Thumbnails and full images are paired by index, so the full-image list needs at
            // least as many entries as the thumbnail list.
            ThumbnailzUrl = post.getThumbnailz();
            ImagesUrl = post.getImgs2();

            // A single picture gets a size scaled to the screen and the picture's own aspect
            // ratio; two or more pictures go to the grid unchanged.
            if (ThumbnailzUrl.size() == 1) {

                if (ThumbnailzUrl != null) {
                    ImageInfo info = new ImageInfo();
                    info.setThumbnailUrl(ThumbnailzUrl.get(0));
                    info.setBigImageUrl(ImagesUrl.get(0));
                    imageInfo.add(info);

                    float w = post.getSinglePicWidth();
                    float h = post.getSinglePicHeight();
                    // getRealMetrics reports the full physical display width, including space used
                    // by system bars.
                    DisplayMetrics dm = new DisplayMetrics();
                    ((FriendsCircleActivity) context).getWindowManager().getDefaultDisplay().getRealMetrics(dm);

                    int DmWidth = dm.widthPixels;

                    // Only four exact widths pick a size, for example a 1080-pixel-wide screen
                    // gives 550. Any other width leaves the size the grid already had.
                    if (DmWidth == 720) {

                        holder.mNglContent.setSingleImageSize(450);

                    } else if (DmWidth == 1080) {

                        holder.mNglContent.setSingleImageSize(550);


                    } else if (DmWidth == 1440) {
                        holder.mNglContent.setSingleImageSize(750);


                    } else if (DmWidth == 2160) {
                        holder.mNglContent.setSingleImageSize(950);
                    }
                    // The ratio is width over height, computed in floats so it is not truncated: a
                    // 600 by 400 picture gives 1.5.
                    holder.mNglContent.setSingleImageRatio(w / h);


                }
            } else {

                if (ThumbnailzUrl != null) {


                    for (int i = 0; i < ThumbnailzUrl.size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(ThumbnailzUrl.get(i));
                        info.setBigImageUrl(ImagesUrl.get(i));
                        imageInfo.add(info);
                    }
                }

            }

            // The adapter is replaced only inside the tag check, so unchanged grids keep their
            // current adapter.
            holder.mNglContent.setAdapter(new NineGridViewClickAdapter(context, imageInfo));


        }

        holder.mTname.setText(post.getName() + "");

        holder.mTtime.setText(post.getTime() + "");

        holder.mTinfo.setText(post.getInfor() + "");

        // Counts are concatenated with "" to pass a String, because setText with an int would be
        // read as a resource id.
        holder.mTcomment.setText(post.getEvaluateCount() + "");

        holder.mTcomment.setTextColor(context.getResources().getColor(R.color.gray));
        holder.mTpraise.setText(post.getNumber() + "");
        // The tag marks which post this holder currently shows, so the async like callback can
        // tell whether the holder was recycled.
        holder.mTpraise.setTag(post);

        // The like state is restored on every bind because a recycled holder may still carry
        // another post's selected state and colour.
        if (post.isLike()) {
            holder.mTpraise.setSelected(true);
            holder.mTpraise.setTextColor(context.getResources().getColor(R.color.orange));
        } else {
            holder.mTpraise.setSelected(false);
            holder.mTpraise.setTextColor(context.getResources().getColor(R.color.gray));
        }


        // The body area and the top text open the same detail screen with the same extras. The
        // result returns to FriendsCircleActivity under request code 1001, with the row position
        // passed in the extras.
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, SellerDetailTopicsDetailActivity.class);
                intent.putExtra("tId", post.getTId());
                intent.putExtra("mId", post.getUserId());
                intent.putExtra("position", position);
                intent.putExtra("kankan", true);
                ((FriendsCircleActivity) context).startActivityForResult(intent, 1001);

            }
        });

        holder.top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, SellerDetailTopicsDetailActivity.class);
                intent.putExtra("tId", post.getTId());
                intent.putExtra("mId", post.getUserId());
                intent.putExtra("position", position);
                intent.putExtra("kankan", true);
                ((FriendsCircleActivity) context).startActivityForResult(intent, 1001);
            }
        });

        // Tapping the avatar opens the publisher's personal page, passing the user id and a type
        // flag of false.
        holder.headimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, PersonalHomePageActivity.class);
                intent.putExtra("id", post.getUserId());
                intent.putExtra("type", false);
                context.startActivity(intent);
            }
        });

        holder.mTgift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goGift = new Intent(context, GiftActivity.class);
                goGift.putExtra("TID", post.getTId());
                context.startActivity(goGift);
            }
        });


        holder.mTshare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sharing needs the logged-in user's code; a null code shows a login prompt
                // instead.
                String code = CachePreferences.getUserInfo().getCode();
                if (code == null) {
                    Toast.makeText(context, "请先登录！", Toast.LENGTH_SHORT).show();
                } else {
                    // The title is used as both the share title and the text. The image URL is the
                    // base URL plus the post's image path, and the link carries the user code and
                    // topic id.
                    mShareAction.setData(post.getTitle(), post.getTitle(), HttpUrl.getImag_Url() + post.getImgs(), "http://www.share-host.example//api/lock/ck?code=" + code + "&tId=" + post.getTId());
                    mShareAction.open();
                }
            }
        });

        holder.mTpraise.setOnClickListener(new View.OnClickListener() {



            @Override
            public void onClick(final View view) {

                // The token is read at tap time, so logging in after the row was bound still
                // works.
                String token = CachePreferences.getUserInfo().getToken();

                // Only an unliked post reacts; tapping an already liked one does nothing.
                if (!holder.mTpraise.isSelected()) {
                    if (token == null) {
                        Toast.makeText(context, "请先登录！", Toast.LENGTH_SHORT).show();
                    } else {
                        // The row is marked selected before the request so a second tap while the
                        // request is pending fails the check above and is ignored.
                        holder.mTpraise.setSelected(true);
                        Home.praise(context, new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                // A response code of 200 means the like was recorded.
                                HomeTopicPraise topicPraise = new Gson().fromJson(s, HomeTopicPraise.class);
                                if (topicPraise.getCode() == 200) {
                                    // The count is incremented locally rather than re-read from
                                    // the server, so 7 becomes 8.
                                    int number = post.getNumber() + 1;
                                    post.setNumber(number);
                                    post.setLike(true);
                                    // The post is always updated, but the view is updated only if
                                    // the holder still shows this post; otherwise the next bind
                                    // shows the new values.
                                    if (holder.mTpraise.getTag() == post) {
                                        holder.mTpraise.setText(String.valueOf(number));
                                        holder.mTpraise.setSelected(true);
                                        holder.mTpraise.setTextColor(context.getResources().getColor(R.color.orange));
                                    }
                                } else {
                                    // On a non-200 code the server's message is shown and the row
                                    // returns to the unliked state, so the user can tap again.
                                    String msg = topicPraise.getMessage();
                                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                                    post.setLike(false);
                                    holder.mTpraise.setSelected(false);
                                    holder.mTpraise.setTextColor(context.getResources().getColor(R.color.gray));
                                }
                            }

                            @Override
                            public void onError(Call call, Response response, Exception e) {
                                // On a network error the helper shows a toast and the unliked look
                                // is restored so the like can be retried.
                                OkGoExceptionCheck.checkExceptionShowToast(context, e);
                                post.setLike(false);
                                holder.mTpraise.setSelected(false);
                                holder.mTpraise.setTextColor(context.getResources().getColor(R.color.gray));
                            }
                        }, token, post.getTId());
                    }
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        return mPostList.size();
    }

    @Override
    public PostViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row itself.
        return new PostViewHolder(mInflater.inflate(R.layout.item_ninegridlayout, parent, false));


    }

    /**
     * Looks up every row view once when the holder is created, so binding does no findViewById
     * calls.
     */
    public class PostViewHolder extends RecyclerView.ViewHolder {

        private TextView mTname, mTtime, mTinfo, mTcomment, mTpraise, mTgift, mTshare;
        private CircleImageView headimg;
        private LinearLayout ll_all;
        private ImageView iVlevel;
        private TextView top;


        private NineGridView mNglContent;


        public PostViewHolder(View itemView) {
            super(itemView);
            mTname = (TextView) itemView.findViewById(R.id.tv_test_name);
            mTtime = (TextView) itemView.findViewById(R.id.tv_test_time);
            mTinfo = (TextView) itemView.findViewById(R.id.tv_test_info);
            mTcomment = (TextView) itemView.findViewById(R.id.tv_comment);
            mTpraise = (TextView) itemView.findViewById(R.id.tv_praise);
            mTgift = (TextView) itemView.findViewById(R.id.tv_gift);
            // The share control with this id is a TextView, and it is cast as one.
            mTshare = (TextView) itemView.findViewById(R.id.iv_share);
            headimg = (CircleImageView) itemView.findViewById(R.id.iv_publisher);
            iVlevel = (ImageView) itemView.findViewById(R.id.iv_level);
            mNglContent = (NineGridView) itemView.findViewById(R.id.ngl_images);
            top = (TextView) itemView.findViewById(R.id.txt_ninegridview_top);
            ll_all = (LinearLayout) itemView.findViewById(R.id.ll_all_go_info);


        }
    }
}
