/*
 * Shows gold-light support orders with the shop name, support time, title, amount, order code,
 * reward text and image. Which action buttons appear depends on a status fixed at construction.
 * All three buttons are registered as child-click targets for the adapter's listener, and a hidden
 * one simply cannot be clicked.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.bean.GoldLightInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class MineOrderGoldLightAdapter extends BaseQuickAdapter<GoldLightInfo.DataBean.ListBean,BaseViewHolder> {

    /**
     * The status applies to every row of this adapter; a different status needs a new adapter
     * instance.
     */
    private int status;

    public MineOrderGoldLightAdapter(int status, List<GoldLightInfo.DataBean.ListBean> data) {
        super(R.layout.item_mine_order_gold_light, data);
        this.status = status;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, GoldLightInfo.DataBean.ListBean listBean) {

        SimpleDraweeView img = baseViewHolder.getView(R.id.img);
        // The image URL is built as base + "/" + getImg().
        img.setImageURI(HttpUrl.getImag_Url()+"/"+listBean.getImg());

        baseViewHolder.setText(R.id.txt_name,listBean.getShopName())
                .setText(R.id.txt_time,"支持时间   "+listBean.getTime())
                .setText(R.id.item,listBean.getTitle())
                .setText(R.id.money,""+listBean.getMoney())
                .setText(R.id.txt__orderCode,"订单号："+listBean.getOrderCode())
                .setText(R.id.txt_huibao,listBean.getContent())
                .addOnClickListener(R.id.look_logistics)
                .addOnClickListener(R.id.qr_shouhuo)
                .addOnClickListener(R.id.call_ta);


        RelativeLayout look = baseViewHolder.getView(R.id.look_logistics);
        RelativeLayout ta = baseViewHolder.getView(R.id.call_ta);
        RelativeLayout qr = baseViewHolder.getView(R.id.qr_shouhuo);

        // Status 1 shows only call_ta; 2 shows look_logistics, qr_shouhuo and call_ta; 3 hides all
        // three. Any other value leaves the buttons at the layout's inflated visibility. Because
        // the status is the same for every row, a recycled row cannot carry over visibility from a
        // different case.
        switch (status){
            case 1:
                look.setVisibility(View.GONE);
                qr.setVisibility(View.GONE);
                ta.setVisibility(View.VISIBLE);
                break;
            case 2:
                look.setVisibility(View.VISIBLE);
                qr.setVisibility(View.VISIBLE);
                ta.setVisibility(View.VISIBLE);
                break;
            case 3:
                look.setVisibility(View.GONE);
                ta.setVisibility(View.GONE);
                qr.setVisibility(View.GONE);
                break;
        }
    }
}
