/*
 * Builds feed rows for three post kinds: text with pictures, video and article. The constructor
 * maps each kind's item type to its own layout. Every row first gets the shared header, counters
 * and click targets bound, then a switch on the row's view type fills the views for that kind.
 * Taps on registered child views are reported through the base adapter's child-click mechanism. A
 * tap on a picture opens a full-screen viewer built from the post's original image paths.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.MultipleItem;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.TwitterBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;
import sizu.mingteng.com.yimeixuan.tools.MultiImageView;
import sizu.mingteng.com.yimeixuan.tools.largeimage.Image;
import sizu.mingteng.com.yimeixuan.tools.largeimage.ImageDetailActivity;

public class TwitterAdapter extends BaseMultiItemQuickAdapter<TwitterBean.DataBean.TopicPageBean.ListBean, BaseViewHolder> {
    /**
     * Read for colour resources and cast to Activity when the picture viewer is launched, so the
     * context passed in has to be an Activity.
     */
    private Context context;

    public TwitterAdapter(Context context, List<TwitterBean.DataBean.TopicPageBean.ListBean> data) {
        super(data);
        this.context = context;
        // An item's type value picks one of these layouts, and the switch in convert handles
        // exactly these three constants.
        addItemType(MultipleItem.TEXT_IMG, R.layout.item_twitter_textimg);
        addItemType(MultipleItem.VIDEO, R.layout.item_twitter_video);
        addItemType(MultipleItem.NEWS, R.layout.item_twitter_news);
    }

    /**
     * One list shared by all rows. It is cleared and refilled on every picture tap, so it only
     * ever holds the URLs of the last tapped post.
     */
    private List<String> imgslist = new ArrayList<>();

    @Override
    protected void convert(final BaseViewHolder helper, final TwitterBean.DataBean.TopicPageBean.ListBean item) {


        CircleImageView headimg = helper.getView(R.id.iv_headimg);
        TextView text_zan = helper.getView(R.id.txt_zan);
        TextView gaunzhu = helper.getView(R.id.txt_guanzhu);
        TextView name = helper.getView(R.id.txt_name);
        TextView address = helper.getView(R.id.txt_address);
        GifImageView V = helper.getView(R.id.iv_v);

        // Badge visibility and name colour change together: type 0 gets the no_v colour and a
        // hidden badge, and every other type gets the v colour and a visible badge.
        if (item.getUserType() == 0) {
            V.setVisibility(View.GONE);
            name.setTextColor(context.getResources().getColor(R.color.no_v));
        } else {
            V.setVisibility(View.VISIBLE);
            name.setTextColor(context.getResources().getColor(R.color.v));
        }
        ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url() + item.getUserImg(), headimg, ImageLoadUtil.getOptions2());

        // Both branches set the selected state because views are reused between rows.
        if (item.isIsLike()) {
            text_zan.setSelected(true);
        } else {
            text_zan.setSelected(false);
        }

        // The follow label is hidden once the viewer follows the author; otherwise its text is
        // reset and it is shown.
        if (item.isIsFollow()) {
            gaunzhu.setVisibility(View.GONE);
        } else {
            gaunzhu.setText("关注");
            gaunzhu.setVisibility(View.VISIBLE);
        }
        // TextUtils.isEmpty is true for both null and an empty string, so either one hides the
        // address line.
        if (TextUtils.isEmpty(item.getAddress())) {
            address.setVisibility(View.GONE);
        } else {
            address.setVisibility(View.VISIBLE);
            address.setText("" + item.getAddress());
        }
        // Counts are joined to an empty string so they are set as text rather than passed as int
        // values, and the level is prefixed, so level 3 shows as "LV3". The click targets are
        // registered before the switch, so every view type reports them.
        helper.setText(R.id.txt_name, item.getUserName())
                .setText(R.id.txt_lv, "LV" + item.getUserLevel())
                .setText(R.id.txt_content, item.getContent())
                .setText(R.id.txt_time, item.getTime())
                .setText(R.id.txt_share, "" + item.getForwardCount())
                .setText(R.id.txt_pl, "" + item.getCommentCount())
                .setText(R.id.txt_zan, "" + item.getLikeCount())
                .setText(R.id.txt_gift, "" + item.getGiftCount())
                .addOnClickListener(R.id.iv_headimg)//设置头像点击事件
                .addOnClickListener(R.id.txt_guanzhu)//关注
                .addOnClickListener(R.id.iv_cha)//叉叉
                .addOnClickListener(R.id.txt_share)
                .addOnClickListener(R.id.txt_zan)
                .addOnClickListener(R.id.txt_gift);
        // An item type that matches no case leaves only the shared views bound.
        switch (helper.getItemViewType()) {
            case MultipleItem.VIDEO:
                // The thumbnail path is passed as it stands, without the image base URL that
                // avatars and article pictures get.
                ImageView videoimg = helper.getView(R.id.iv_video_view);
                GlideUtils.loadImageViewDiskCache(videoimg.getContext(),
                        item.getVideoBean().getVideonPic(), videoimg);
                helper.setText(R.id.txt_video_play_count, "" + item.getVideoBean().getVideoPlayCount())
                        .setText(R.id.txt_video_length, "" + item.getVideoBean().getVideoLength());
                break;
            case MultipleItem.TEXT_IMG:

                MultiImageView multiImageView = helper.getView(R.id.miv_picture);

                //判断是否是长图 单图 缩放显示
                if (item.getSinglePicWidth() > 0 && item.getSinglePicHeight() > 0) {
                    // Reached only with a positive width and height. A quotient above 2 in either
                    // direction marks the picture as long.
                    if (((float) item.getSinglePicHeight() / item.getSinglePicWidth()) > 2
                            || ((float) item.getSinglePicWidth() / item.getSinglePicHeight()) > 2) {
                        // For example, 300 wide by 900 high gives 3.0, so the picture is long; 400
                        // by 600 gives 1.5 one way and about 0.67 the other, so it is not.
                        multiImageView.isLongImg(true);
                    } else {
                        multiImageView.isLongImg(false);
                    }
                } else {
                    // Missing or zero dimensions fall back to the normal layout. Checking that
                    // both values are positive first also keeps both divisions away from zero.
                    multiImageView.isLongImg(false);
                }

                // Thumbnails come from getUrls, while the viewer is built from getUrlOriginals.
                // The tapped position is used unchanged as the index into the originals.
                multiImageView.setList(item.getUrls());
                // Each bind sets a new listener, so the closure captures the item currently shown
                // in this row.
                multiImageView.setOnItemClickListener(new MultiImageView.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position, int shuoPos) {
                        //显示大图
                        imgslist.clear();
                        // Each original path is prefixed with the image base URL before it is
                        // shown.
                        for (int i = 0; i < item.getUrlOriginals().size(); i++) {
                            imgslist.add(HttpUrl.getImag_Url() + item.getUrlOriginals().get(i));
                        }
                        List<String> list = imgslist;
                        ArrayList<Image> imageList = new ArrayList<Image>(list.size());
                        for (String s : list) {
                            // The same URL is given as both arguments of each Image.
                            imageList.add(new Image(s, s));
                        }
                        // The viewer opens at the tapped picture's position, and null is passed
                        // for the third argument.
                        ImageDetailActivity.launch((Activity) context, imageList, null, position);
                    }
                });


                break;
            case MultipleItem.NEWS:
                ImageView img = helper.getView(R.id.iv_wenzhang_img);
                TextView title = helper.getView(R.id.txt_title);
                // Only the first picture and the first info string are used. Each view is cleared
                // when its list is empty.
                if (item.getUrls().size() > 0) {
                    GlideUtils.loadImageViewDiskCache(img.getContext(),
                            HttpUrl.getImag_Url() + item.getUrls().get(0), img);
                } else {
                    img.setImageDrawable(null);
                }
                if (item.getInfos().size() > 0) {
                    title.setText("" + item.getInfos().get(0));
                } else {
                    title.setText("");
                }

                break;
        }
    }
}
