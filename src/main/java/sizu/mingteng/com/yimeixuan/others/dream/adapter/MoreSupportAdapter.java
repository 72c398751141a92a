/*
 * Binds each supporter entry to the item layout. The name, time and message go into text views,
 * and the avatar URL is the image base URL, then "/", then the entry's image path.
 * BaseQuickAdapter supplies the holder and item for each row. setText returns the holder, which
 * allows the chained calls.
 */
package sizu.mingteng.com.yimeixuan.others.dream.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.dream.bean.MoreSupportInfo;

public class MoreSupportAdapter extends BaseQuickAdapter<MoreSupportInfo.DataBean.ListBean, BaseViewHolder> {
    public MoreSupportAdapter(List<MoreSupportInfo.DataBean.ListBean> data) {
        super(R.layout.item_more_support, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MoreSupportInfo.DataBean.ListBean item) {
        helper.setText(R.id.dream_supporter_name, item.getNAndM())
                .setText(R.id.dream_supporter_time, item.getSTime())
                .setText(R.id.dream_supporter_content, item.getMessage());

        SimpleDraweeView simpleDraweeView = helper.getView(R.id.dream_supporter_img);
        simpleDraweeView.setImageURI(HttpUrl.getImag_Url() + "/" + item.getSImg());
    }
}
