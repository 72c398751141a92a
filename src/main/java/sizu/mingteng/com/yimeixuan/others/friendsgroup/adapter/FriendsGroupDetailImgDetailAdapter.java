/*
 * Hands the imgs list to BaseQuickAdapter with the item_seller_detail_topics_detail_img layout.
 * For each string, convert() sets the topics_detail_img view's image to the HttpUrl.getImag_Url()
 * prefix followed by that string, so the list must hold paths relative to that prefix.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 朋友圈详情：看看的图片，一行一张
 */
public class FriendsGroupDetailImgDetailAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FriendsGroupDetailImgDetailAdapter(List<String> imgs) {
        super(R.layout.item_seller_detail_topics_detail_img, imgs);
    }

    @Override
    protected void convert(BaseViewHolder helper, String img) {
        SimpleDraweeView view = helper.getView(R.id.topics_detail_img);
        view.setImageURI(HttpUrl.getImag_Url() + img);
    }
}
