/*
 * Shows one of the boss's group-purchase commodities in a recycler row and lets the user toggle
 * whether it is listed. setData loads the image through GlideUtils, sets the name and price, and
 * derives isTop from the status, which picks the button label. Tapping the label opens a confirm
 * dialog. Confirming sends the token and groupPurchaseId to setCommodityStatus, and a 200 reply
 * flips isTop and the label if the row still shows the same item. isTop and bound are per-holder
 * state shared by setData, the click handler and the asynchronous reply.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.BossCommodityBean;
import sizu.mingteng.com.yimeixuan.others.msg.activity.WholeReadInfo;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class MerchandiseViewHolder extends BaseViewHolder<BossCommodityBean.DataBean.ListBean> {
    private ImageView sp_img;
    private TextView name;
    private TextView xiajia;
    private TextView price;
    /**
     * True when the bound item's status is non-zero. It chooses the dialog question and is flipped
     * after each successful request, so a second tap asks the opposite question without a rebind.
     */
    private boolean isTop;
    /** The item this row currently shows. */
    private BossCommodityBean.DataBean.ListBean bound;
    public MerchandiseViewHolder(ViewGroup parent) {
        super(parent, R.layout.bosscommodity_order_item);
        sp_img = $(R.id.iv_sp_img);
        name = $(R.id.txt_sp_name);
        xiajia = $(R.id.txt_xiajia);
        price = $(R.id.txt_price);

    }

    @Override
    public void setData(final BossCommodityBean.DataBean.ListBean data) {
        super.setData(data);
        // This is stored before the listener is set so the network reply can compare it with the
        // item captured in data. That tells the reply whether the row was recycled for another
        // item while the request was in flight.
        bound = data;
        GlideUtils.loadImageView(sp_img.getContext(), HttpUrl.getImag_Url() + data.getCommodityImg(), sp_img);
        name.setText(data.getCommodityName());
        price.setText("¥" + data.getPrice());
        // Status 0 gives isTop false and the label "产品上架". Status 1, or any other value, gives
        // isTop true and the label "产品下架".
        if(data.getStatus()==0){
            isTop=false;  //上架
            xiajia.setText("产品上架");
        }else {
            isTop=true;   //下架
            xiajia.setText("产品下架");
        }

        xiajia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The question is read from isTop when the label is tapped, not when the row is
                // bound, so it reflects any toggle made since.
                new SweetAlertDialog(getContext(), SweetAlertDialog.WARNING_TYPE)
                        .setTitleText("提示")
                        .setContentText(isTop ? "是否确认下架该产品？" : "是否确认上架该产品？")
                        .setCancelText("取消")
                        .setConfirmText("确定")
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                            }
                        })
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismiss();
                                // Only the token and groupPurchaseId are sent, with no target
                                // status. The local label is flipped only after the server replies
                                // with 200.
                                OkGo.get("https://www.shop-api.example/api/grouppurchase/setCommodityStatus")
                                        .tag(this)
                                        .params("token", CachePreferences.getUserInfo().getToken())
                                        .params("groupPurchaseId",data.getGroupPurchaseId())
                                        .execute(new StringCallback() {
                                            @Override
                                            public void onSuccess(String s, Call call, Response response) {
                                                // Only the code and message of the parsed
                                                // WholeReadInfo are used here.
                                                WholeReadInfo info=new Gson().fromJson(s,WholeReadInfo.class);
                                                if(info.getCode()==200){
                                                    // This is a reference comparison, so binding the
                                                    // very same object to this row again still counts as
                                                    // the same item.
                                                    if (bound != data){
                                                        // The row now shows another item; leave it as is.
                                                    }else if (isTop){
                                                        xiajia.setText("产品上架");
                                                        isTop=false;
                                                    }else {

                                                        xiajia.setText("产品下架");
                                                        isTop=true;
                                                    }
                                                    // The success dialog appears even when the row has
                                                    // moved on to another item, because the server-side
                                                    // change was still made.
                                                    FengSweetDialog.showSuccess(getContext(),info.getMessage());
                                                }else {
                                                    // A failure message from the server is shown as an error.
                                                    new SweetAlertDialog(getContext(), SweetAlertDialog.ERROR_TYPE)
                                                            .setTitleText("提示")
                                                            .setContentText(info.getMessage())
                                                            .show();
                                                }
                                            }
                                        });
                            }
                        })
                        .show();
            }
        });

    }
}
