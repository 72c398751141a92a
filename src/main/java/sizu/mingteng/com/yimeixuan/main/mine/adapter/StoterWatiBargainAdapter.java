/*
 * Binds store-side orders still waiting for a deal into the shared row layout, filling contact
 * details, the time and the deposit amount, and hiding the balance and total rows. The button
 * always shows a fixed completion label, whatever the fragment's static btnName holds. Its taps
 * reach the host only through the adapter's child-click listener, because this adapter attaches no
 * handler of its own.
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

public class StoterWatiBargainAdapter extends BaseQuickAdapter<SellerWaitBargainInfo.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public StoterWatiBargainAdapter(Context context, List<SellerWaitBargainInfo.DataBean.ListBean> data) {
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
                .addOnClickListener(R.id.seller_wait_bargain_btn);
        TextView textView = baseViewHolder.getView(R.id.seller_wait_bargain_btn);
        LinearLayout weikuan = (LinearLayout) baseViewHolder.getView(R.id.ll_weikuan);
        LinearLayout jine = (LinearLayout) baseViewHolder.getView(R.id.ll_zje);
        weikuan.setVisibility(View.GONE);
        // Only the deposit is filled for this state, so the balance and total rows are hidden.
        jine.setVisibility(View.GONE);
        textView.setVisibility(View.VISIBLE);
        // This fixed text means every row in the list shows the same action, while the seller-side
        // equivalent takes its text from btnName.
        textView.setText("完成交易");
        final SimpleDraweeView img = baseViewHolder.getView(R.id.seller_wait_bargain_headUrl);
        Uri uri = Uri.parse(HttpUrl.getImag_Url() + "/" + listBean.getHeadUrl());
        // The avatar URI joins the image base and the relative head path with a slash.
        img.setImageURI(uri);
    }
}
