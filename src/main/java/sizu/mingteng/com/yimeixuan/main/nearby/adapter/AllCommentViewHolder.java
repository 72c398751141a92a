/*
 * Binds one shop comment into a row of the easy-recycler list: the commenter's avatar, name, star
 * rating, text and a five-column grid of attached photos. The view fields are looked up in their
 * initializers, which run only after the base constructor has inflated item_shop_comment, so the
 * lookups find the row's views; setData then refills them on every bind.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hedgehog.ratingbar.RatingBar;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.ShopCommentsBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.ShowPjImageAdapter;
import sizu.mingteng.com.yimeixuan.tools.ImageLoadUtil;

public class AllCommentViewHolder extends BaseViewHolder<ShopCommentsBean.DataBean.ListBean> {
     private ImageView headimg=(ImageView)$(R.id.iv_comment_headimg);
     private TextView name=(TextView)$(R.id.txt_comment_name);
     private TextView comment=(TextView)$(R.id.txt_comment);
     private RatingBar mRatingBar=(RatingBar)$(R.id.nearby_comment_list_level);
     private RecyclerView mRecyclerView=(RecyclerView)$(R.id.pj_img_recyclerview);

    private ShowPjImageAdapter showPjImageAdapter;
    public AllCommentViewHolder(ViewGroup parent) {
        super(parent, R.layout.item_shop_comment);
    }

    @Override
    public void setData(ShopCommentsBean.DataBean.ListBean data) {
        super.setData(data);
        // The avatar address is the image base URL with the user's image path appended.
        ImageLoader.getInstance().displayImage(HttpUrl.getImag_Url()+data.getUserImg(),headimg,
                ImageLoadUtil.getOptions2());
             name.setText(data.getUserName());
        // The level becomes the number of stars drawn, so a level of 3 draws three stars.
        mRatingBar.setStarCount(data.getLevel());
        comment.setText(data.getContent());
             // A new photo adapter and grid manager are set on each bind, so a recycled row never
             // shows another comment's photos.
             showPjImageAdapter=new ShowPjImageAdapter(getContext(),data.getCommentImg());
             mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 5));
             mRecyclerView.setAdapter(showPjImageAdapter);

    }
}
