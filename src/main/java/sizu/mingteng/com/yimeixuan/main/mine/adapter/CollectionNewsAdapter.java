/*
 * Binds collected news items to one of three row layouts, chosen by each item's type: a
 * single-image row, a three-image row and a second single-image row. bindDatas dispatches to a
 * loader. Each loader looks up its views through the holder and fills in title, date, author and
 * comment count. It also greys the title of items already viewed, toggles the picture-count badge
 * and hands thumbnail URLs to GlideUtils. The loaders keep the image views they find in instance
 * fields, which each later bind overwrites, and every layout reads the first thumbnail, so each
 * item must carry at least one.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.CollectionNewsBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapterMore;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.RecyclerImageView;

public class CollectionNewsAdapter extends AbsBaseAdapterMore<CollectionNewsBean.DataBean.ListBean> {
   Context context;

    public CollectionNewsAdapter(Context context, int... resId) {
        super(context, resId);
        this.context=context;


    }

    /**
     * Item types other than 0, 1 and 2 match no case, so such a row is left with no data bound.
     */
    @Override
    public void bindDatas(AbsBaseAdapterMore<CollectionNewsBean.DataBean.ListBean>.ViewHolder viewHolder, CollectionNewsBean.DataBean.ListBean data, int position) {
        switch (data.getItemType()) {
            case 0:
                loadLayout0(viewHolder, data);
                break;
            case 1:
                loadLayout1(viewHolder, data);
                break;

            case 2:
                loadLayout2(viewHolder, data);


        }

    }


    /**
     * Image view found by the most recent call to loadLayout0; each type-0 bind replaces it.
     */
    private RecyclerImageView img;

    /**
     * Single-image layout. A thumbnail path that starts with "http" is loaded as given; any other
     * path is appended to HttpUrl.getImag_Url(), so "/a.jpg" becomes that base followed by
     * "/a.jpg". An empty thumbnail list makes get(0) throw IndexOutOfBoundsException.
     */
    private void loadLayout0(ViewHolder viewHolder, CollectionNewsBean.DataBean.ListBean data) {
        TextView title=  (TextView) viewHolder.findView(R.id.txt_news_title);
        TextView time=  (TextView) viewHolder.findView(R.id.txt_news_time);
        TextView net=  (TextView) viewHolder.findView(R.id.txt_news_net);

         img=  (RecyclerImageView) viewHolder.findView(R.id.txt_news_img);
        TextView   commentNum=  (TextView) viewHolder.findView(R.id.txt_news_see_num);
        LinearLayout ll_tuji= (LinearLayout) viewHolder.findView(R.id.ll_tuji_num);
        TextView txt_tuji= (TextView) viewHolder.findView(R.id.txt_tuji_num);
        Paint mp = new Paint();
        mp.setTypeface(Typeface.DEFAULT_BOLD);//设置为粗体
        title.setText(data.getTitle());
        time.setText(data.getDate());
        net.setText(data.getAuthor_name());
        // Count and label are joined directly, so 12 comments show as "12评论".
        commentNum.setText(data.getCommentCount() + "评论");
        // Viewed items get a gray title and unviewed ones black; both branches set the color, so
        // the result depends only on this item.
        if (data.isView()) {
            title.setTextColor(Color.GRAY);
        } else {
            title.setTextColor(Color.BLACK);
        }
        // The picture-count badge appears only for content type 3 with a bannerById of 0 and shows
        // the thumbnail count, for example "4张" for four thumbnails; in every other case it is set
        // to GONE.
        if (data.getContentType()==3&&data.getBannerById()==0){
            ll_tuji.setVisibility(View.VISIBLE);
            txt_tuji.setText(data.getThumbnail_pic_s().size()+"张");
        }else {
            ll_tuji.setVisibility(View.GONE);
        }
        if (data.getThumbnail_pic_s().get(0).startsWith("http")) {
            GlideUtils.loadImageView(context, data.getThumbnail_pic_s().get(0),img);

        } else {
            GlideUtils.loadImageView(context, HttpUrl.getImag_Url()+data.getThumbnail_pic_s().get(0),img);

        }

    }

    /**
     * Image view found by the most recent call to loadLayout2.
     */
    private RecyclerImageView img4;

    /**
     * Second single-image layout with its own view ids, except that the badge ids are shared with
     * the other layouts. Unlike loadLayout0, the first thumbnail goes to GlideUtils without the
     * "http" check or the base-URL prefix.
     */
    private void loadLayout2(ViewHolder viewHolder, CollectionNewsBean.DataBean.ListBean data) {
        TextView title=  (TextView) viewHolder.findView(R.id.txt_news_two_title);
        TextView time=  (TextView) viewHolder.findView(R.id.txt_news_two_time);
        TextView net=  (TextView) viewHolder.findView(R.id.txt_news_two_net);

        img4=  (RecyclerImageView) viewHolder.findView(R.id.txt_news_two_img1);
        TextView   commentNum=  (TextView) viewHolder.findView(R.id.txt_news_two_see_num);
        LinearLayout ll_tuji= (LinearLayout) viewHolder.findView(R.id.ll_tuji_num);
        TextView txt_tuji= (TextView) viewHolder.findView(R.id.txt_tuji_num);

        Paint mp = new Paint();
        mp.setTypeface(Typeface.DEFAULT_BOLD);//设置为粗体
        title.setText(data.getTitle());
        time.setText(data.getDate());
        net.setText(data.getAuthor_name());
        commentNum.setText(data.getCommentCount() + "评论");
        if (data.isView()) {
            title.setTextColor(Color.GRAY);
        } else {
            title.setTextColor(Color.BLACK);
        }
        if (data.getContentType()==3&&data.getBannerById()==0){
            ll_tuji.setVisibility(View.VISIBLE);
            txt_tuji.setText(data.getThumbnail_pic_s().size()+"张");
        }else {
            ll_tuji.setVisibility(View.GONE);
        }
        GlideUtils.loadImageView(context, data.getThumbnail_pic_s().get(0),img4);
    }

    /**
     * Image views found by the most recent call to loadLayout1.
     */
    private RecyclerImageView img1;
    private RecyclerImageView img2;
    private RecyclerImageView img3;

    /**
     * Three-image layout. It needs at least two thumbnails. The third image loads only when a
     * third thumbnail exists; with only two, the third view is cleared.
     */
    private void loadLayout1(ViewHolder viewHolder, CollectionNewsBean.DataBean.ListBean data) {
        TextView title=  (TextView) viewHolder.findView(R.id.txt_news_three_title);
        TextView time=  (TextView) viewHolder.findView(R.id.txt_news_three_time);
        TextView net=  (TextView) viewHolder.findView(R.id.txt_news_three_net);

        TextView   commentNum=  (TextView) viewHolder.findView(R.id.txt_news_three_see_num);
         img1=  (RecyclerImageView) viewHolder.findView(R.id.txt_news_three_img1);
        img2= (RecyclerImageView) viewHolder.findView(R.id.txt_news_three_img2);
        img3= (RecyclerImageView) viewHolder.findView(R.id.txt_news_three_img3);
        LinearLayout ll_tuji= (LinearLayout) viewHolder.findView(R.id.ll_tuji_num);
        TextView txt_tuji= (TextView) viewHolder.findView(R.id.txt_tuji_num);
        title.setText(data.getTitle());
        time.setText(data.getDate());
        net.setText(data.getAuthor_name());
        commentNum.setText(data.getCommentCount() + "评论");

        if (data.isView()) {
            title.setTextColor(Color.GRAY);
        } else {
            title.setTextColor(Color.BLACK);
        }
        if (data.getContentType()==3&&data.getBannerById()==0){
            ll_tuji.setVisibility(View.VISIBLE);
            txt_tuji.setText(data.getThumbnail_pic_s().size()+"张");
        }else {
            ll_tuji.setVisibility(View.GONE);
        }
        GlideUtils.loadImageView(context, data.getThumbnail_pic_s().get(0),img1);
        GlideUtils.loadImageView(context, data.getThumbnail_pic_s().get(1),img2);
        // Glide.clear cancels any request still tied to img3, so a picture loaded there by an
        // earlier bind is not left showing for a two-thumbnail item.
        if (data.getThumbnail_pic_s().size()>2)
        GlideUtils.loadImageView(context, data.getThumbnail_pic_s().get(2),img3);
        else
        Glide.clear(img3);
    }

}
