/*
 * Binds the LikePageBean items of a news list into one of three row layouts, chosen by each item's
 * item type. bindDatas hands the holder to one loader. Each loader looks up its own views and
 * fills in the title, date, author and comment count. It then greys or blackens the title, shows
 * or hides the image-count badge, and loads thumbnails through GlideUtils. Every bind overwrites
 * the image fields, so they only ever hold the views of the row bound most recently.
 */
package sizu.mingteng.com.yimeixuan.main.news.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.news.bean.NewsDetailsBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapterMore;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.RecyclerImageView;

public class NewsAdapter extends AbsBaseAdapterMore<NewsDetailsBean.DataBean.LikePageBean> {
    /**
     * Each loader reassigns its own field before using it, so nothing carries over from an earlier
     * row.
     */
    private RecyclerImageView img, img1, img2, img3, img4;
    Context context;

    public NewsAdapter(Context context, int... resId) {
        super(context, resId);
        this.context = context;
    }


    /**
     * Item types 0, 1 and 2 each pick a loader, and any other value binds nothing.
     */
    @Override
    public void bindDatas(ViewHolder holder, NewsDetailsBean.DataBean.LikePageBean data, int position) {
        switch (data.getItemType()) {
            case 0:
                loadLayout0(holder, data);
                break;
            case 1:
                loadLayout1(holder, data);
                break;
            case 2:
                loadLayout2(holder, data);
                break;
        }
    }

    /**
     * This is the single-image row. It reads the first thumbnail without a size check, so the list
     * needs at least one entry.
     */
    private void loadLayout0(ViewHolder holder, NewsDetailsBean.DataBean.LikePageBean data) {
        TextView title = (TextView) holder.findView(R.id.txt_news_title);
        TextView time = (TextView) holder.findView(R.id.txt_news_time);
        TextView net = (TextView) holder.findView(R.id.txt_news_net);
        img = (RecyclerImageView) holder.findView(R.id.txt_news_img);
        TextView commentNum = (TextView) holder.findView(R.id.txt_news_see_num);
        LinearLayout ll_tuji = (LinearLayout) holder.findView(R.id.ll_tuji_num);
        TextView txt_tuji = (TextView) holder.findView(R.id.txt_tuji_num);


        Paint mp = new Paint();
        mp.setTypeface(Typeface.DEFAULT_BOLD);

        title.setText(data.getTitle());
        time.setText(data.getDate());
        net.setText(data.getAuthor_name());
        // The count is joined to a fixed suffix, so 12 becomes "12评论".
        commentNum.setText(data.getCommentCount()+"评论");

        // Both branches set a colour, so a recycled row never keeps the title colour of its
        // previous item.
        if (data.isView()){
            title.setTextColor(Color.GRAY);
        }else{
            title.setTextColor(Color.BLACK);
        }

        // The badge shows only for content type 3 with getBannerById equal to 0, and it displays
        // the thumbnail count: five thumbnails give "5张". Other items hide it with GONE, so it
        // takes no space.
        if (data.getContentType()==3&&data.getBannerById()==0){
            ll_tuji.setVisibility(View.VISIBLE);
            txt_tuji.setText(data.getThumbnail_pic_s().size()+"张");
        }else{
            ll_tuji.setVisibility(View.GONE);
        }

        // A value starting with "http" (which includes "https") is loaded as it is. Any other
        // value is prefixed with HttpUrl.getImag_Url(), so "a/b.jpg" becomes that base followed by
        // "a/b.jpg".
        if (data.getThumbnail_pic_s().get(0).startsWith("http")) {
            GlideUtils.loadImageView(context, data.getThumbnail_pic_s().get(0), img);
        }else {
            GlideUtils.loadImageView(context, HttpUrl.getImag_Url()+data.getThumbnail_pic_s().get(0), img);
        }

    }

    /**
     * This layout is used for item type 2. Its badge ids ll_tuji_num and txt_tuji_num are the same
     * ones the other layouts use.
     */
    private void loadLayout2(ViewHolder viewHolder, NewsDetailsBean.DataBean.LikePageBean data) {
        TextView title = (TextView) viewHolder.findView(R.id.txt_news_two_title);
        TextView time = (TextView) viewHolder.findView(R.id.txt_news_two_time);
        TextView net = (TextView) viewHolder.findView(R.id.txt_news_two_net);
        img4 = (RecyclerImageView) viewHolder.findView(R.id.txt_news_two_img1);
        TextView commentNum = (TextView) viewHolder.findView(R.id.txt_news_two_see_num);
        LinearLayout ll_tuji = (LinearLayout) viewHolder.findView(R.id.ll_tuji_num);
        TextView txt_tuji = (TextView) viewHolder.findView(R.id.txt_tuji_num);


        Paint mp = new Paint();
        mp.setTypeface(Typeface.DEFAULT_BOLD);

        title.setText(data.getTitle());
        time.setText(data.getDate());
        net.setText(data.getAuthor_name());
        commentNum.setText(data.getCommentCount()+"评论");

        if (data.isView()){
            title.setTextColor(Color.GRAY);
        }else{
            title.setTextColor(Color.BLACK);
        }

        if (data.getContentType()==3&&data.getBannerById()==0){
            ll_tuji.setVisibility(View.VISIBLE);
            txt_tuji.setText(data.getThumbnail_pic_s().size()+"张");
        }else{
            ll_tuji.setVisibility(View.GONE);
        }

        // Unlike loadLayout0, this passes the first thumbnail to GlideUtils unchanged, with no
        // base prefix.
        GlideUtils.loadImageView(context, data.getThumbnail_pic_s().get(0), img4);


    }

    /**
     * Item type 1 reads thumbnails 0 and 1 unconditionally, so the list needs at least two
     * entries, while the third image is optional.
     */
    private void loadLayout1(ViewHolder viewHolder, NewsDetailsBean.DataBean.LikePageBean data) {
        TextView title = (TextView) viewHolder.findView(R.id.txt_news_three_title);
        TextView time = (TextView) viewHolder.findView(R.id.txt_news_three_time);
        TextView net = (TextView) viewHolder.findView(R.id.txt_news_three_net);
        TextView commentNum = (TextView) viewHolder.findView(R.id.txt_news_three_see_num);
        img1 = (RecyclerImageView) viewHolder.findView(R.id.txt_news_three_img1);
        img2 = (RecyclerImageView) viewHolder.findView(R.id.txt_news_three_img2);
        img3 = (RecyclerImageView) viewHolder.findView(R.id.txt_news_three_img3);
        LinearLayout ll_tuji = (LinearLayout) viewHolder.findView(R.id.ll_tuji_num);
        TextView txt_tuji = (TextView) viewHolder.findView(R.id.txt_tuji_num);


        title.setText(data.getTitle());
        time.setText(data.getDate());
        net.setText(data.getAuthor_name());
        commentNum.setText(data.getCommentCount()+"评论");

        if (data.isView()){
            title.setTextColor(Color.GRAY);
        }else{
            title.setTextColor(Color.BLACK);
        }

        if (data.getContentType()==3&&data.getBannerById()==0){
            ll_tuji.setVisibility(View.VISIBLE);
            txt_tuji.setText(data.getThumbnail_pic_s().size()+"张");
        }else{
            ll_tuji.setVisibility(View.GONE);
        }

        GlideUtils.loadImageView(context, data.getThumbnail_pic_s().get(0), img1);
        GlideUtils.loadImageView(context, data.getThumbnail_pic_s().get(1), img2);
        // With exactly two thumbnails, only img1 and img2 are loaded here.
        if (data.getThumbnail_pic_s().size() > 2) {
            GlideUtils.loadImageView(context, data.getThumbnail_pic_s().get(2), img3);
        }

    }

}
