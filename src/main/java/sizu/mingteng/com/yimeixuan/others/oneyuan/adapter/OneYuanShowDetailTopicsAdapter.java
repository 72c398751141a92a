/*
 * Renders the comments under a show-off post using the seller topic comment row layout: commenter
 * name, time, the infor text, and a head image.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanPllistInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class OneYuanShowDetailTopicsAdapter extends BaseQuickAdapter<OneYuanPllistInfo.DataBean.ListBean, BaseViewHolder> {
    public OneYuanShowDetailTopicsAdapter(List<OneYuanPllistInfo.DataBean.ListBean> data) {
        super(R.layout.seller_detail_topics_detail_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneYuanPllistInfo.DataBean.ListBean item) {
        helper.setText(R.id.topics_detail_comment_name, item.getName())
                .setText(R.id.topics_detail_comment_time, item.getTime())
                .setText(R.id.topics_detail_comment_content, item.getInfor());
        SimpleDraweeView img = helper.getView(R.id.topics_detail_comment_head);
        // head is a relative path, joined to the image base URL with a slash.
        img.setImageURI(HttpUrl.getImag_Url()+"/"+item.getHead());
    }
}
