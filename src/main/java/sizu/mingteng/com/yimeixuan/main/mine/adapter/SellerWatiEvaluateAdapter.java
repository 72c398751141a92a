/*
 * Binds seller orders awaiting evaluation into the shared row layout, filling contact details, the
 * time, the deposit, balance and total amounts, and a fixed deposit label. The balance and total
 * rows are kept visible. The button's text and visibility are not set here, so the button shows
 * what the layout or an earlier binding left in it. As in the waiting-for-deal list, when the
 * fragment's static btnName equals the remind label, a tap sends the remind request for the row's
 * mjId with the cached token and toasts the server's message.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineProductManageSellerHandHomeSellerFragment;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerWaitBargainInfo;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class SellerWatiEvaluateAdapter extends BaseQuickAdapter<SellerWaitBargainInfo.DataBean.ListBean, BaseViewHolder> {
    /**
     * Needed only for the toast shown when the remind request succeeds.
     */
    private Context mContext;

    public SellerWatiEvaluateAdapter(Context context, List<SellerWaitBargainInfo.DataBean.ListBean> data) {
        super(R.layout.item_seller_wait_bargain, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final SellerWaitBargainInfo.DataBean.ListBean listBean) {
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
        final TextView textView = baseViewHolder.getView(R.id.seller_wait_bargain_btn);
        LinearLayout weikuan = (LinearLayout) baseViewHolder.getView(R.id.ll_weikuan);
        LinearLayout jine = (LinearLayout) baseViewHolder.getView(R.id.ll_zje);
        // These rows are made visible because this state fills the balance and total amounts.
        weikuan.setVisibility(View.VISIBLE);
        jine.setVisibility(View.VISIBLE);
        // The click handler depends on the fragment's static label, not on anything in listBean,
        // so every row in the list gets the same behaviour.
        if ("提醒成交".equals(MineProductManageSellerHandHomeSellerFragment.btnName)) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The row's mjId and the current token are read when the button is tapped, so
                    // a token refreshed after binding is still sent.
                    OkGo.get("https://www.shop-service.example//api/order/remind")
                            .params("mjId", listBean.getMjId())
                            .params("token", CachePreferences.getUserInfo().getToken())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // A null check keeps an empty reply from reaching getMessage.
                                    SimpleResultBean simpleResultBean = new Gson().fromJson(s, SimpleResultBean.class);
                                    if (simpleResultBean != null) {
                                        Toast.makeText(mContext, simpleResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            });
        }

        final SimpleDraweeView img = baseViewHolder.getView(R.id.seller_wait_bargain_headUrl);
        Uri uri = Uri.parse(HttpUrl.getImag_Url() + "/" + listBean.getHeadUrl());
        // The image base, a slash and the head path form the avatar URI.
        img.setImageURI(uri);
    }
}
