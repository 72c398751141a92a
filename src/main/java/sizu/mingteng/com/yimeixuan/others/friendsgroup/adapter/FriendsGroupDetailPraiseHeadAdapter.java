/*
 * Passes the heads list to BaseQuickAdapter with the item_topics_small_img layout. convert() runs
 * once per entry and sets the topics_small_img view to the getImag_Url() prefix joined with the
 * head string, so each entry is a path, not a full address.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 朋友圈详情：点赞人的头像，横向一排
 */
public class FriendsGroupDetailPraiseHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FriendsGroupDetailPraiseHeadAdapter(List<String> heads) {
        super(R.layout.item_topics_small_img, heads);
    }

    @Override
    protected void convert(BaseViewHolder helper, String head) {
        SimpleDraweeView view = helper.getView(R.id.topics_small_img);
        view.setImageURI(HttpUrl.getImag_Url() + head);
    }
}
