/*
 * Binds each already-shipped support order into item_finish_dream_already_goods, showing the
 * amount, reward text, support time, recipient name, phone, address and the order image. The
 * ok_goods button is registered as a child-click target, so a listener set on the adapter handles
 * it along with the row position.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.FinishDreamDreamOrderAlreadyInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class MineFinishDreamDreamOrderAlreadyAdapter extends BaseQuickAdapter<FinishDreamDreamOrderAlreadyInfo.DataBean.ListBean,BaseViewHolder> {
    public MineFinishDreamDreamOrderAlreadyAdapter(List<FinishDreamDreamOrderAlreadyInfo.DataBean.ListBean> data) {
        super(R.layout.item_finish_dream_already_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FinishDreamDreamOrderAlreadyInfo.DataBean.ListBean listBean) {
        // The empty-string prefix turns the amount into text before it reaches setText; the time
        // gets the fixed support-time label in front.
        baseViewHolder.setText(R.id.content,""+listBean.getMoney())
                .setText(R.id.txt_huibao,listBean.getContent())
                .setText(R.id.txt_time,"支持时间   "+listBean.getTime())
        .setText(R.id.name,listBean.getName())
        .setText(R.id.phone,listBean.getPhone())
        .setText(R.id.address,listBean.getAddress())
        .addOnClickListener(R.id.ok_goods);

        SimpleDraweeView img = baseViewHolder.getView(R.id.img);
        // The image URL is the base URL with getImg() appended as is, with no separator added.
        img.setImageURI(HttpUrl.getImag_Url()+listBean.getImg());
    }
}
