/*
 * Binds store-side completed orders into the shared row layout. It fills contact details, the time
 * and the deposit, balance and total amounts, and gives the deposit row a fixed label different
 * from the seller lists. The balance and total rows are shown and the action button is hidden, so
 * rows in this list offer no action.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerWaitBargainInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class StoterAlreadyAdapter extends BaseQuickAdapter<SellerWaitBargainInfo.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public StoterAlreadyAdapter(Context context, List<SellerWaitBargainInfo.DataBean.ListBean> data) {
        super(R.layout.item_seller_wait_bargain, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SellerWaitBargainInfo.DataBean.ListBean listBean) {
        baseViewHolder.setText(R.id.seller_wait_bargain_name, listBean.getName())
                .setText(R.id.seller_wait_bargain_phone, listBean.getPhone())
                .setText(R.id.seller_wait_bargain_QQ, listBean.getQQ())
                .setText(R.id.seller_wait_bargain_Email, listBean.getEmail())
                .setText(R.id.seller_wait_bargain_Address, listBean.getAddress())
                .setText(R.id.seller_wait_bargain_time, listBean.getTime())
                .setText(R.id.seller_wait_bargain_money, "" + listBean.getMoney())
                .setText(R.id.dingjing, "已付定金")
                .setText(R.id.seller_wait_weikuan, "" + listBean.getMoney2())
                .setText(R.id.all_jine, "" + listBean.getMoney3())
                .addOnClickListener(R.id.seller_wait_bargain_btn);
        LinearLayout weikuan = (LinearLayout) baseViewHolder.getView(R.id.ll_weikuan);
        LinearLayout jine = (LinearLayout) baseViewHolder.getView(R.id.ll_zje);
        // All three amounts are filled for this state, so both extra rows stay visible.
        weikuan.setVisibility(View.VISIBLE);
        jine.setVisibility(View.VISIBLE);
        TextView textView = baseViewHolder.getView(R.id.seller_wait_bargain_btn);
        // Hiding the button means the child click listener registered above never fires for this
        // list.
        textView.setVisibility(View.GONE);
        final SimpleDraweeView img = baseViewHolder.getView(R.id.seller_wait_bargain_headUrl);
        Uri uri = Uri.parse(HttpUrl.getImag_Url() + "/" + listBean.getHeadUrl());
        // The avatar comes from the image base, a slash and the entry's head path.
        img.setImageURI(uri);
    }
}
