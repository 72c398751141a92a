/*
 * Shows a list of image paths, one per row. Each path is appended to HttpUrl's image prefix and
 * loaded into the row's SimpleDraweeView.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 试用中心晒单详情：晒单图片，一行一张
 */
public class TrailCenterShowOrderDetailImgDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TrailCenterShowOrderDetailImgDetailAdapter(List<String> imgs) {
        super(R.layout.item_seller_detail_topics_detail_img, imgs);
    }

    @Override
    protected void convert(BaseViewHolder helper, String img) {
        SimpleDraweeView view = helper.getView(R.id.topics_detail_img);
        // The path is concatenated as given, so it must be relative to the prefix. A null entry
        // would become the text null after the prefix.
        view.setImageURI(HttpUrl.getImag_Url() + img);
    }
}
