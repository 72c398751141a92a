/*
 * Binds each support record into item_finish_dream_support_record, showing the supporter's name,
 * message, amount, support time and image. No child views are registered for clicks, so any
 * interaction comes only from listeners set on the adapter itself.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.FinishDreamDreamOrderSupportRecordInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class MineFinishDreamDreamOrderSupportAdapter extends BaseQuickAdapter<FinishDreamDreamOrderSupportRecordInfo.DataBean.ListBean,BaseViewHolder> {
    public MineFinishDreamDreamOrderSupportAdapter(List<FinishDreamDreamOrderSupportRecordInfo.DataBean.ListBean> data) {
        super(R.layout.item_finish_dream_support_record, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FinishDreamDreamOrderSupportRecordInfo.DataBean.ListBean listBean) {
        // The money value goes through ""+ so it is passed to setText as text.
        baseViewHolder.setText(R.id.name,listBean.getName())
                .setText(R.id.content,listBean.getContent())
                .setText(R.id.support_money,""+listBean.getMoney())
                .setText(R.id.time,"支持时间   "+listBean.getTime());
        SimpleDraweeView img = baseViewHolder.getView(R.id.img);
        // getImg() is appended to the image base URL without a separating slash.
        img.setImageURI(HttpUrl.getImag_Url()+listBean.getImg());
    }
}
