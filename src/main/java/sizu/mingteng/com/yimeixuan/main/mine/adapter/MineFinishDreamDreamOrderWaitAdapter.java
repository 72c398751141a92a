/*
 * Binds each awaiting-shipment support order into item_finish_dream_wait_goods with the amount,
 * reward text, support time, recipient name, phone, address and image. It binds the same fields as
 * the already-shipped adapter. The ok_goods button is exposed as a child-click target for the
 * adapter's listener.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.FinishDreamDreamOrderWaitInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class MineFinishDreamDreamOrderWaitAdapter extends BaseQuickAdapter<FinishDreamDreamOrderWaitInfo.DataBean.ListBean,BaseViewHolder> {
    public MineFinishDreamDreamOrderWaitAdapter(List<FinishDreamDreamOrderWaitInfo.DataBean.ListBean> data) {
        super(R.layout.item_finish_dream_wait_goods, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FinishDreamDreamOrderWaitInfo.DataBean.ListBean listBean) {
        // ""+ converts the amount to a String, so a null amount would show the text "null" instead
        // of failing.
        baseViewHolder.setText(R.id.content,""+listBean.getMoney())
                .setText(R.id.txt_huibao,listBean.getContent())
                .setText(R.id.txt_time,"支持时间   "+listBean.getTime())
                .setText(R.id.name,listBean.getName())
                .setText(R.id.phone,listBean.getPhone())
                .setText(R.id.address,listBean.getAddress())
                .addOnClickListener(R.id.ok_goods);

        SimpleDraweeView img = baseViewHolder.getView(R.id.img);
        // The row image comes from the base URL followed directly by getImg().
        img.setImageURI(HttpUrl.getImag_Url()+listBean.getImg());
    }
}
