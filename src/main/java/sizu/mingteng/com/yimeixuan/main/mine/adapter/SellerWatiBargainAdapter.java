/*
 * Binds seller orders still waiting for a deal into the shared row layout, filling contact
 * details, the time and the deposit amount, and hiding the balance and total rows. The button's
 * text comes from the static btnName field of MineProductManageSellerHandHomeSellerFragment, so
 * that field is state shared with the fragment and should hold its value before rows bind. When
 * btnName equals the literal remind label, tapping the button sends a GET to the remind endpoint
 * with the order's mjId and the cached user token, then toasts the message from the JSON reply.
 * For any other label, taps only reach the host's child-click listener.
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

public class SellerWatiBargainAdapter extends BaseQuickAdapter<SellerWaitBargainInfo.DataBean.ListBean, BaseViewHolder> {
    /**
     * Kept from the constructor and used only to show the reply toast.
     */
    private Context mContext;

    public SellerWatiBargainAdapter(Context context, List<SellerWaitBargainInfo.DataBean.ListBean> data) {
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
                .setText(R.id.seller_wait_bargain_btn, MineProductManageSellerHandHomeSellerFragment.btnName)
                .addOnClickListener(R.id.seller_wait_bargain_btn);
        final TextView textView = baseViewHolder.getView(R.id.seller_wait_bargain_btn);
        LinearLayout weikuan = (LinearLayout) baseViewHolder.getView(R.id.ll_weikuan);
        LinearLayout jine = (LinearLayout) baseViewHolder.getView(R.id.ll_zje);
        // Only the deposit amount is filled for this state, so the balance and total rows are
        // hidden.
        weikuan.setVisibility(View.GONE);
        jine.setVisibility(View.GONE);


        // This is plain string equality against the static label, so a tap sends a request only
        // when btnName matches exactly.
        if ("提醒成交".equals(MineProductManageSellerHandHomeSellerFragment.btnName)) {
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // listBean is final so that the anonymous listener captures this row's own
                    // order, and both mjId and the token are read at tap time, not at bind time.
                    OkGo.get("https://www.shop-service.example//api/order/remind")
                            .params("mjId", listBean.getMjId())
                            .params("token", CachePreferences.getUserInfo().getToken())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // Gson returns null for an empty body, and the check keeps
                                    // that case from reaching getMessage.
                                    SimpleResultBean simpleResultBean = new Gson().fromJson(s, SimpleResultBean.class);
                                    if (simpleResultBean != null) {
                                        Toast.makeText(mContext, simpleResultBean.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            });
                }
            });
        }
        // The button is made visible again here, and its text is reset to btnName.
        textView.setVisibility(View.VISIBLE);
        textView.setText(MineProductManageSellerHandHomeSellerFragment.btnName);
        final SimpleDraweeView img = baseViewHolder.getView(R.id.seller_wait_bargain_headUrl);
        Uri uri = Uri.parse(HttpUrl.getImag_Url() + "/" + listBean.getHeadUrl());
        // The avatar URL is built the same way as in the other adapters: image base, a slash, then
        // the relative head path.
        img.setImageURI(uri);
    }
}
