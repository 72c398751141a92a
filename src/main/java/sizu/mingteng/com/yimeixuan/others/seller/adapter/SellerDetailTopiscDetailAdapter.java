/*
 * Shows a topic's detail images as a list: BaseQuickAdapter inflates the item layout for each
 * string and calls convert, which turns the string into a full image address under the image base
 * URL and loads it into a drawee view at 200 by 200.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class SellerDetailTopiscDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SellerDetailTopiscDetailAdapter(List<String> data) {
        super(R.layout.item_seller_detail_topics_detail_img, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        SimpleDraweeView img = (SimpleDraweeView) baseViewHolder.getView(R.id.topics_detail_img);
        // A slash is always put between the base URL and the item string, so the strings are
        // expected as paths without a leading slash.
        YasuoImage.load(Uri.parse(HttpUrl.getImag_Url() + "/" + s), img, 200, 200);
    }
}
