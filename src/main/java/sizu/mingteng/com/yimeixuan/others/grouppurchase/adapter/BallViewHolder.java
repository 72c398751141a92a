/*
 * Binds one buyer-side group-purchase order row: it shows images and text fields, plus a pair of
 * action buttons whose labels and actions depend on the status number passed to the constructor.
 * The constructor looks up each view once. setData fills the views and installs new click
 * listeners on every bind, so the listeners always read the row currently shown. The status is
 * fixed per holder, so rows from one holder share a button layout, while each row's data decides
 * what the buttons send. Button actions call the server to send a reminder or confirm receipt,
 * open other screens, or open the share panel held in mAction.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineLookLogistics;
import sizu.mingteng.com.yimeixuan.main.news.bean.PLBean;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.YhKtOrderEvent;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseAttendGroupActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment.BallOrderBean;
import sizu.mingteng.com.yimeixuan.tools.CallPhone;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class BallViewHolder extends BaseViewHolder<BallOrderBean.DataBean.ListBean> {


    private ImageView headimg;
    private ImageView orderimg;
    private ImageView callPhone;
    private TextView name;
    private TextView orderCode;
    private TextView orderName;
    private TextView orderPrice;
    private TextView ballNum;
    private TextView xNum;
    private TextView ballName;
    private TextView ballPhone;
    private TextView ballAddress;
    private TextView ballTime;
    private TextView ballHeji;
    private RelativeLayout btn1;
    private RelativeLayout btn2;
    private TextView txt1;
    private TextView txt2;
    /**
     * Status chosen by the creating adapter: 0 paid and waiting for the group, 1 awaiting receipt,
     * 2 finished, 6 all orders. It drives both button visibility and the click branches in
     * setData.
     */
    private int status;

    /**
     * Inflates the order item layout into the parent and caches each child view, so setData never
     * searches the view tree.
     */
    public BallViewHolder(int status, ViewGroup parent) {
        super(parent, R.layout.ball_order_item);
        this.status = status;
        headimg = $(R.id.head_img);
        orderimg = $(R.id.iv_order_img);
        callPhone = $(R.id.iv_call_phone);
        name = $(R.id.txt_name);
        orderCode = $(R.id.txt_order_code);
        orderName = $(R.id.txt_order_name);
        orderPrice = $(R.id.txt_order_price);
        ballNum = $(R.id.txt_ball_num);
        xNum = $(R.id.txt_x_num);
        ballName = $(R.id.txt_zc_name);
        ballPhone = $(R.id.txt_phone_num);
        ballAddress = $(R.id.txt__address);
        ballTime = $(R.id.txt_time);
        ballHeji = $(R.id.txt_heji_price);
        btn1 = $(R.id.rl_btn1);
        btn2 = $(R.id.rl_btn2);
        txt1 = $(R.id.txt_btn1);
        txt2 = $(R.id.txt_btn2);

    }

    /**
     * This field initializer runs after the super constructor has inflated the item view, so
     * getContext already works here. The parent's context must be an Activity, or the cast throws
     * ClassCastException while the holder is being built.
     */
    private Action mAction = new Action((Activity) (getContext()));

    @Override
    public void setData(final BallOrderBean.DataBean.ListBean data) {
        super.setData(data);

        // Server image paths are relative, so each one is prefixed with the image base URL before
        // Glide loads it.
        GlideUtils.loadImageView(headimg.getContext(), HttpUrl.getImag_Url() + data.getBossImg(), headimg);
        GlideUtils.loadImageView(orderimg.getContext(), HttpUrl.getImag_Url() + data.getCommodityImg(), orderimg);
        name.setText(data.getBossName());
        orderCode.setText(data.getOrderCode());
        orderName.setText(data.getCommodityName());
        orderPrice.setText("¥" + data.getMoney());
        ballNum.setText(data.getGroupPurchaseNumber() + "人成团");
        xNum.setText("x" + data.getCount());
        ballName.setText("用户姓名：" + data.getName());
        ballPhone.setText("联系方式：" + data.getPhone());
        ballAddress.setText("收货地址：" + data.getAddress());
        ballTime.setText("交易时间：" + data.getTime());
        // Concatenating with an empty string forces the CharSequence overload of setText. A
        // numeric total is then shown as text instead of being read as a resource id.
        ballHeji.setText(data.getTotal() + "");

        // The listener captures the final data parameter, so it dials the phone number of the boss
        // for this row, not for the row first bound to the holder.
        callPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //  拨打电话
                CallPhone.call(getContext(), data.getBossPhone());

            }
        });
        // Only statuses 0, 1, 2 and 6 have a case. Any other value leaves both buttons as they
        // already were.
        switch (status) {
            case 0://已付款（等待拼团）
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.VISIBLE);
                txt2.setText("提醒商家");
                break;
            case 1://等待收货
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                txt1.setText("查看物流");
                txt2.setText("确认收货");
                break;
            case 2://完成
                btn1.setVisibility(View.GONE);
                btn2.setVisibility(View.GONE);
                break;
            case 6://全部订单的状态
                btn1.setVisibility(View.VISIBLE);
                btn2.setVisibility(View.VISIBLE);
                txt1.setText("查看组团");
                txt2.setText("邀请好友");
                break;
        }

        // btn1 acts only for status 1, to view logistics, and status 6, to view the group. In
        // statuses 0 and 2 it is hidden, so it gets no branch.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (status) {

                    case 1://等待收货
                        // The logistics screen receives the express company name and tracking code
                        // under the keys "Ename" and "Ecode".
                        Intent intent = new Intent(getContext(), MineLookLogistics.class);
                        intent.putExtra("Ename", data.getExpressName());
                        intent.putExtra("Ecode", data.getExpressCode());
                        getContext().startActivity(intent);
                        break;
                    case 6:
                        // The group order id goes under "JOIN_ID" so the group screen can load the
                        // group this order belongs to.
                        Intent goAttendGroup = new Intent(getContext(), GroupPurchaseAttendGroupActivity.class);
                        goAttendGroup.putExtra("JOIN_ID", data.getGroupOrderId());
                        getContext().startActivity(goAttendGroup);
                        break;

                }

            }
        });
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (status) {
                    // Sends the record id and the cached user token as query parameters. The
                    // result is reported in a dialog; a transport failure shows a toast instead.
                    case 0://已付款（等待拼团）
                        //提醒商家
                        OkGo.get("https://www.shop.example/api/grouppurchase/remindMerchants")
                                .tag(this)
                                .params("groupPurchaseRecordId", data.getGroupPurchaseRecordId())
                                .params("token", CachePreferences.getUserInfo().getToken())
                                .execute(new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {

                                        // The server's message is shown as given, as a success
                                        // only for code 200.
                                        PLBean info = new Gson().fromJson(s, PLBean.class);
                                        if (info.getCode() == 200) {
                                            FengSweetDialog.showSuccess(getContext(), info.getMessage());
                                        } else {
                                            FengSweetDialog.showError(getContext(), info.getMessage());
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // The parent handler runs first, and then the user sees a
                                        // generic network-error toast.
                                        super.onError(call, response, e);

                                        ToastUtils.showMessage(getContext(), "网络异常");

                                    }
                                });
                        break;
                    case 1://等待收货
                        // Confirming receipt needs a second tap. The negative button has a null
                        // listener, so choosing no just closes the dialog and sends nothing.
                        new AlertDialog.Builder(getContext()).setTitle("信息").setMessage("是否确认收货？")
                                .setNegativeButton("否", null).setPositiveButton("是", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {

                                // Runs only from the positive button. It passes the record id and
                                // token, and its callback reports success or failure in a dialog.
                                GroupPurchase.confirmMyOrder(this, new StringCallback() {
                                    @Override
                                    public void onSuccess(String s, Call call, Response response) {
                                        RequestMessage rm = new Gson().fromJson(s, RequestMessage.class);
                                        int code = rm.getCode();
                                        if (200 == code) {
                                            // Tells event-bus subscribers that an order changed
                                            // once the server returns code 200. A non-200 code
                                            // posts nothing and only shows the failure dialog.
                                            EventBus.getDefault().post(new YhKtOrderEvent());
                                            FengSweetDialog.showSuccess(getContext(), "收货成功");
                                        } else {
                                            FengSweetDialog.showError(getContext(), "收货失败");
                                        }
                                    }

                                    @Override
                                    public void onError(Call call, Response response, Exception e) {
                                        // The exception's string form is compared in full with the
                                        // text OkGo produces for unusable server data. That case
                                        // gets a server-error message, and every other failure
                                        // gets a network message.
                                        if ("com.lzy.okgo.exception.OkGoException: 服务器数据异常!".equals(e.toString())) {
                                            FengSweetDialog.showError(getContext(), "服务器异常，收货失败");
                                        } else {
                                            FengSweetDialog.showError(getContext(), "网络开小差啦，收货失败");
                                        }
                                    }
                                }, data.getGroupPurchaseRecordId(), CachePreferences.getUserInfo().getToken());
                            }
                        }).create().show();

                        break;
                    case 6://全部订单的状态
                        // A non-null code in the cached user info is the only thing checked before
                        // sharing. A null code shows a login prompt instead.
                        String code = CachePreferences.getUserInfo().getCode();
                        if (code != null) {
                            // The share image and the share link both get the image base URL as a
                            // prefix, then open() shows the share panel.
                            mAction.setData(data.getSharingTitle(),
                                    data.getSharingInfo(), HttpUrl.getImag_Url() + data.getSharingImg(), HttpUrl.getImag_Url() + data.getSharingUrl());
                            mAction.open();
                        } else {
                            Toast.makeText(getContext(), "请先登陆！", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }

            }
        });

    }
}
