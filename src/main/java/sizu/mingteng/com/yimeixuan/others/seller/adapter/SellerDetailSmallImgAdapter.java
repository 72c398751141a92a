/*
 * Feeds a list of image path strings into small drawee views, one item_topics_small_img row per
 * string, for the avatar strip inside each topic row.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.net.Uri;
import android.util.Log;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class SellerDetailSmallImgAdapter extends BaseQuickAdapter<String,BaseViewHolder> {


    public SellerDetailSmallImgAdapter(List<String> data) {
        super(R.layout.item_topics_small_img, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // Each URL is the image base followed directly by the item string, and it is logged before
        // being set on the view.
        SimpleDraweeView img = helper.getView(R.id.topics_small_img);
        Log.e("dd","点赞的头像"+HttpUrl.getImag_Url()+item);
        img.setImageURI(Uri.parse(HttpUrl.getImag_Url() + item));
    }
}
