/*
 * Binds each review in MoreCommentsInfo to the item layout. The avatar URL is the image base URL
 * plus "/" plus the review's img path, followed by the name, time and text fields.
 * BaseQuickAdapter calls convert for each row with its holder and data item.
 */
package sizu.mingteng.com.yimeixuan.others.dream.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.dream.bean.MoreCommentsInfo;

public class MoreCommentsAdapter extends BaseQuickAdapter<MoreCommentsInfo.DataBean.ReviewBean, BaseViewHolder> {
    public MoreCommentsAdapter(List<MoreCommentsInfo.DataBean.ReviewBean> data) {
        super(R.layout.item_dream_more_comments, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreCommentsInfo.DataBean.ReviewBean item) {
        SimpleDraweeView simpleDraweeView = helper.getView(R.id.img);
        // A slash joins base and path here, unlike DynamicAdapter, which appends the path
        // directly.
        simpleDraweeView.setImageURI(HttpUrl.getImag_Url() + "/" + item.getImg());

        helper.setText(R.id.name, item.getIname())
                .setText(R.id.time, item.getTime())
                .setText(R.id.count, item.getInfor());
    }
}
