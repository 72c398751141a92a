/*
 * Binds each order entry of a SellerWaitBargainInfo list into the shared item_seller_wait_bargain
 * row. Each row gets the buyer's contact details, the time and three amounts, with a fixed deposit
 * label. The balance and total rows are shown, and the action button is hidden. BaseQuickAdapter
 * calls convert once for each row it binds, so every visibility this list depends on is set here.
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

public class SellerAlreadyAdapter extends BaseQuickAdapter<SellerWaitBargainInfo.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public SellerAlreadyAdapter(Context context, List<SellerWaitBargainInfo.DataBean.ListBean> data) {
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
                .setText(R.id.seller_wait_weikuan, "" + listBean.getMoney2())
                .setText(R.id.all_jine, "" + listBean.getMoney3())
                .setText(R.id.dingjing, "预付定金").addOnClickListener(R.id.seller_wait_bargain_btn);
        TextView textView = baseViewHolder.getView(R.id.seller_wait_bargain_btn);
        LinearLayout weikuan = (LinearLayout) baseViewHolder.getView(R.id.ll_weikuan);
        LinearLayout jine = (LinearLayout) baseViewHolder.getView(R.id.ll_zje);

        // The balance and total rows are shown here, while the adapters for orders still waiting
        // for a deal hide them in the same layout.
        weikuan.setVisibility(View.VISIBLE);
        jine.setVisibility(View.VISIBLE);

        // The button still has a child click listener registered in the chain above, but a GONE
        // view takes no taps, so this list never reports button clicks.
        textView.setVisibility(View.GONE);
        final SimpleDraweeView img = baseViewHolder.getView(R.id.seller_wait_bargain_headUrl);
        // The avatar URL is the image base from HttpUrl, a slash, then the entry's relative head
        // path; for example, base "B" and head "a/1.jpg" give "B/a/1.jpg", and Fresco loads it
        // into the view.
        Uri uri = Uri.parse(HttpUrl.getImag_Url() + "/" + listBean.getHeadUrl());
        img.setImageURI(uri);
    }
}
