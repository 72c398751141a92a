/*
 * Feeds a mixed feed through BaseMultiItemQuickAdapter. Each item's type picks one of three
 * layouts registered in the constructor: text with images, video, or article. convert first binds
 * what every layout shares, then switches on the view type for the type-specific part. The shared
 * part covers the avatar, like state, badge and name color, address, delete or gift control,
 * counts and child click registrations. Image taps open an ImageViewer over the item's
 * original-size URLs, using list fields that all rows share.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.yzapp.imageviewerlib.ImageViewer;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.MultipleItem;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterTopicBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;
import sizu.mingteng.com.yimeixuan.tools.MultiImageView;

public class TopicAdapter extends BaseMultiItemQuickAdapter<TwitterTopicBean.DataBean.TopicPageBean.ListBean, BaseViewHolder> {

    /**
     * Both lists are shared by every row's tap handler and rebuilt on each tap, so they only hold
     * the data of the most recent tap.
     */
    private List<ImageView> imgs = new ArrayList<>();
    private List<String> imgslist = new ArrayList<>();
    /**
     * One viewer instance is reused for taps in every row.
     */
    private ImageViewer imageViewer = new ImageViewer();
    private Context context;

    public TopicAdapter(Context context, List<TwitterTopicBean.DataBean.TopicPageBean.ListBean> data) {
        super(data);
        this.context = context;
        // Each bean's item type must be one of these three constants for a layout to be found.
        addItemType(MultipleItem.TEXT_IMG, R.layout.item_twitter_textimg);
        addItemType(MultipleItem.VIDEO, R.layout.item_video);
        addItemType(MultipleItem.NEWS, R.layout.item_twitter_news);
    }

    @Override
    protected void convert(final BaseViewHolder helper, final TwitterTopicBean.DataBean.TopicPageBean.ListBean item) {
        // Every registered layout must contain these shared views, because each is used without a
        // null check before the switch.
        CircleImageView headimg = helper.getView(R.id.iv_headimg);
        TextView text_zan = helper.getView(R.id.txt_zan);
        TextView gift = helper.getView(R.id.txt_gift);
        ImageView delet = helper.getView(R.id.iv_delet);
        GifImageView V = helper.getView(R.id.iv_v);
        TextView name = helper.getView(R.id.txt_name);
        TextView address = helper.getView(R.id.txt_address);
        //头像
        ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + item.getUserImg(), headimg, ImageLoadUtil.getOptions2());//加载头像
        // Like state is set in both branches so recycled rows never keep an earlier post's
        // selection.
        if (item.isIsLike()) {
            text_zan.setSelected(true);
        } else {
            text_zan.setSelected(false);
        }
        // A userType of 0 hides the badge and uses the no_v name color. Any other value shows the
        // badge and uses the v color.
        if (item.getUserType() == 0) {
            V.setVisibility(View.GONE);
            name.setTextColor(context.getResources().getColor(R.color.no_v));
        } else {
            V.setVisibility(View.VISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.v));
        }
        // TextUtils.isEmpty treats null and "" alike, so either one hides the address line.
        if (TextUtils.isEmpty(item.getAddress())) {
            address.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
            address.setText("" + item.getAddress());
        }

        // Posts where isOwn() is true show the delete icon and hide the gift count, and other
        // posts do the reverse.
        if (item.isOwn()) {
            delet.setVisibility(View.VISIBLE);
            gift.setVisibility(View.GONE);
        } else {
            delet.setVisibility(View.GONE);
            gift.setVisibility(View.VISIBLE);
        }
        // Counts are concatenated with "" so setText receives Strings. Taps on every registered
        // view, including delete and gift, go to the child click listener, not to code here.
        helper.setText(R.id.txt_name, item.getUserName())
                .setText(R.id.txt_lv, "LV" + item.getUserLevel())
                .setText(R.id.txt_content, item.getContent())
                .setText(R.id.txt_time, item.getTime())
                .setText(R.id.txt_share, "" + item.getForwardCount())
                .setText(R.id.txt_pl, "" + item.getCommentCount())
                .setText(R.id.txt_zan, "" + item.getLikeCount())
                .setText(R.id.txt_gift, "" + item.getGiftCount())
                .addOnClickListener(R.id.txt_guanzhu)
                .addOnClickListener(R.id.iv_cha)
                .addOnClickListener(R.id.txt_share)
                .addOnClickListener(R.id.txt_zan)
                .addOnClickListener(R.id.iv_delet)
                .addOnClickListener(R.id.txt_gift);
        // The view type is the one that chose this row's layout, so each case only looks up ids
        // that exist in that layout.
        switch (helper.getItemViewType()) {
            case MultipleItem.TEXT_IMG:
                MultiImageView multiImageView = helper.getView(R.id.miv_picture);
                // A long image is one whose sides differ by more than a factor of 2 either way.
                // For example, 300 wide by 900 high gives 3. Both sides are checked first so neither
                // is a divisor at zero.
                if (item.getSinglePicWidth() > 0 && item.getSinglePicHeight() > 0) {
                    if (((float) item.getSinglePicHeight() / item.getSinglePicWidth()) > 2 || ((float) item.getSinglePicWidth() / item.getSinglePicHeight()) > 2) {
                        multiImageView.isLongImg(true);
                    } else {
                        multiImageView.isLongImg(false);
                    }
                } else {
                    multiImageView.isLongImg(false);
                }
                // The grid shows getUrls(), while the tap handler opens getUrlOriginals(), so taps
                // display the original images.
                multiImageView.setList(item.getUrls());
                multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, int shuoPos) {
                        // The tapped view is added once per original URL so imgs and imgslist stay
                        // the same length. With 4 originals, both hold 4 entries, and position
                        // picks the image that opens first.
                        imgs.clear();
                        imgslist.clear();
                        for (int i = 0; i < item.getUrlOriginals().size(); i++) {
                            imgs.add((ImageView) view);
                            imgslist.add(HttpUrl.getImag_Url() + item.getUrlOriginals().get(i));
                        }
                        imageViewer.open(context, imgs, imgslist, position);
                    }
                });
                break;
            case MultipleItem.NEWS:
                // getUrls() and getInfos() must be non-null, since size() is called on both.
                ImageView img = helper.getView(R.id.iv_wenzhang_img);
                TextView title = helper.getView(R.id.txt_title);
                // Article cards show only the first image and first info line; empty lists clear
                // the previous content.
                if (item.getUrls().size() > 0) {
                    GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + item.getUrls().get(0), img);
                } else {
                    img.setImageDrawable(null);
                }
                if (item.getInfos().size() > 0) {
                    title.setText("" + item.getInfos().get(0));
                } else {
                    title.setText("");
                }
                break;
            case MultipleItem.VIDEO:
                ImageView videoimg = helper.getView(R.id.iv_video_view);
                // The video picture URL is used as-is, without the image base URL added elsewhere.
                // getVideoBean() must be non-null for video items.
                GlideUtils.loadImageViewDiskCache(videoimg.getContext(), item.getVideoBean().getVideonPic(), videoimg);
                helper.setText(R.id.txt_video_play_count, "" + item.getVideoBean().getVideoPlayCount())
                        .setText(R.id.txt_video_length, "" + item.getVideoBean().getVideoLength());
                break;
        }
    }


}
