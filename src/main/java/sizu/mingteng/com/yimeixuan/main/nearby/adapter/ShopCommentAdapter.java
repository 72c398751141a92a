/*
 * Fills one shop comment row in the shop details list: avatar, name, star rating, text and a
 * five-column grid of attached photos. The base adapter supplies a view holder for each row and
 * calls bindData, which looks the views up through that holder and writes the comment into them.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.nostra13.universalimageloader.core.ImageLoader;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.NearbyShopDetailsBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.ShowPjImageAdapter;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;

public class ShopCommentAdapter extends AbsBaseAdapter<NearbyShopDetailsBean.DataBean.CoordinateCommentBean> {
    /**
     * The view fields are overwritten on every bind, so between calls they point at the views of
     * the last bound row only.
     */
    private Context context;
    private TextView name;
    private TextView comment;
    private ImageView headimg;
    private RatingBar mRatingBar;
    private RecyclerView mRecyclerView;
    private ShowPjImageAdapter showPjImageAdapter;
    public ShopCommentAdapter(Context context, int resId) {
        super(context, resId);
        this.context=context;
    }

    @Override
    public void bindData(NearbyShopDetailsBean.DataBean.CoordinateCommentBean data, ViewHolder viewHolder, int position) {
        // The views are looked up again on each bind because the fields are shared by all rows.
        headimg=(ImageView)viewHolder.findView(R.id.iv_comment_headimg);
        name=(TextView)viewHolder.findView(R.id.txt_comment_name);
        comment=(TextView)viewHolder.findView(R.id.txt_comment);
        mRatingBar=(RatingBar)viewHolder.findView(R.id.nearby_comment_list_level);
        mRecyclerView=(RecyclerView)viewHolder.findView(R.id.pj_img_recyclerview);
        ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url()+data.getUserImg(),headimg,
                ImageLoadUtil.getOptions2());
        name.setText(data.getUserName());
        // Five whole stars are drawn, with the comment's level setting how many are filled.
        mRatingBar.setStarCount(5);
        mRatingBar.halfStar(false);
        mRatingBar.setStar(data.getLevel());
        comment.setText(data.getContent());
        // A new photo adapter and a five-column grid manager are set each time, so a reused row
        // shows only this comment's photos.
        showPjImageAdapter=new ShowPjImageAdapter(context,data.getCommentImg());
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        mRecyclerView.setAdapter(showPjImageAdapter);
    }
}
