/*
 * Binds store-side orders awaiting evaluation into the shared row layout. It fills contact
 * details, the time, the deposit, balance and total amounts, and a fixed deposit label, and keeps
 * the balance and total rows visible. The button always shows a fixed evaluate label, and its taps
 * go only to the host's item-child click listener registered through addOnClickListener.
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
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineProductManageSellerHandHomeSellerFragment;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerWaitBargainInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class StoterWatiEvaluateAdapter extends BaseQuickAdapter<SellerWaitBargainInfo.DataBean.ListBean, BaseViewHolder> {
    private Context mContext;

    public StoterWatiEvaluateAdapter(Context context, List<SellerWaitBargainInfo.DataBean.ListBean> data) {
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
        // These rows are shown because this state fills the balance and total amounts.
        weikuan.setVisibility(View.VISIBLE);
        jine.setVisibility(View.VISIBLE);

        TextView textView = baseViewHolder.getView(R.id.seller_wait_bargain_btn);
        textView.setVisibility(View.VISIBLE);
        // The button is shown with fixed text here, so its appearance does not depend on the
        // fragment's static btnName.
        textView.setText("立即评价");


        if ("提醒成交".equals(MineProductManageSellerHandHomeSellerFragment.btnName)) {

        }

        final SimpleDraweeView img = baseViewHolder.getView(R.id.seller_wait_bargain_headUrl);
        Uri uri = Uri.parse(HttpUrl.getImag_Url() + "/" + listBean.getHeadUrl());
        // The avatar URI is built from the image base, a slash and the head path, and Fresco loads
        // it.
        img.setImageURI(uri);
    }
}
