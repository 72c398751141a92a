/*
 * Binds each participant order of a group purchase into a list row, showing buyer, product,
 * shipping details and total, and labels the row's action button from the order status. Tapping
 * the button on a status 0 order opens a popup that asks for a courier name and a tracking number.
 * Confirming sends a GET request with the user's token and the record id. On code 200 it posts a
 * BossOrderEvent and shows a success dialog. While the popup is open the host Activity window is
 * dimmed to half opacity, and the popup's dismiss listener restores full opacity. The view fields
 * and the popup are adapter-wide state that each bind or popup open overwrites.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.news.bean.PLBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.BossOrderEvent;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.FaHuoBean;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

/**
 * Each item is a FaHuoBean.DataBean.PeoplesBean, and the row layout id is handed to
 * AbsBaseAdapter, which supplies the ViewHolder passed to bindData.
 */
public class FaHuoAdapter extends AbsBaseAdapter<FaHuoBean.DataBean.PeoplesBean> {


    /**
     * Must be an Activity, because backgroundAlpha casts it to reach the window.
     */
    private Context context;
    /**
     * Compared by exact string in bindData, where only the two values checked there hide the
     * button row.
     */
    private String action;
    private ImageView orderimg;
    private CircleImageView headimg;
    /**
     * Reassigned on every bindData call, so they refer to the most recently bound row only; the
     * click listeners work from the captured data instead.
     */
    private TextView name, orderCode, orderName, orderPrice, xNum, ballName, ballPhone, ballAddress, ballTime, ballHeji;
    private LinearLayout ll_btns;
    private RelativeLayout btn2;
    private TextView txt_btn2;
    /**
     * Holds the popup built by the latest initPopupWindowspcs call; the close, confirm and network
     * callbacks read this field when they run.
     */
    private PopupWindow window;

    public FaHuoAdapter(Context context, String action, int layoutId) {
        super(context, layoutId);
        this.context = context;
        this.action = action;
    }

    @Override
    public void bindData(final FaHuoBean.DataBean.PeoplesBean data, ViewHolder viewHolder, int position) {

        headimg = (CircleImageView) viewHolder.findView(R.id.head_img);
        orderimg = (ImageView) viewHolder.findView(R.id.iv_order_img);
        name = (TextView) viewHolder.findView(R.id.txt_name);
        orderCode = (TextView) viewHolder.findView(R.id.txt_order_code);
        orderName = (TextView) viewHolder.findView(R.id.txt_order_name);
        orderPrice = (TextView) viewHolder.findView(R.id.txt_order_price);
        xNum = (TextView) viewHolder.findView(R.id.txt_x_num);
        ballName = (TextView) viewHolder.findView(R.id.txt_zc_name);
        ballPhone = (TextView) viewHolder.findView(R.id.txt_phone_num);
        ballAddress = (TextView) viewHolder.findView(R.id.txt__address);
        ballTime = (TextView) viewHolder.findView(R.id.txt_time);
        ballHeji = (TextView) viewHolder.findView(R.id.txt_heji_price);

        btn2 = (RelativeLayout) viewHolder.findView(R.id.rl_btn2);
        txt_btn2 = (TextView) viewHolder.findView(R.id.txt_btn2);
        ll_btns = (LinearLayout) viewHolder.findView(R.id.ll_btns);
        TextView tuanzhu = (TextView) viewHolder.findView(R.id.txt_tuanzhu);

        // Only hides the buttons; no branch here sets them back to visible.
        if (action.equals("已完成")||action.equals("查看详情")) {
            ll_btns.setVisibility(View.GONE);
        }if (position==0){
            tuanzhu.setVisibility(View.VISIBLE);
        }else{
            tuanzhu.setVisibility(View.GONE);
        }
        // Image fields hold relative paths, so HttpUrl.getImag_Url() is prepended before Glide
        // loads them.
        GlideUtils.loadImageView(headimg.getContext(), HttpUrl.getImag_Url() +data.getUserImg(), headimg);
        GlideUtils.loadImageView(orderimg.getContext(), HttpUrl.getImag_Url() +data.getCommodityImg(), orderimg);
        name.setText(data.getName());
        orderCode.setText(data.getOrderCode());
        orderName.setText(data.getCommodityName());
        // For example, money 99 and count 2 display as "¥99" and "x2".
        orderPrice.setText("¥" + data.getMoney());
        xNum.setText("x" + data.getCount());
        ballName.setText("用户姓名：" + data.getName());
        ballPhone.setText("联系方式：" + data.getPhone());
        ballAddress.setText("收货地址：" + data.getAddress());
        ballTime.setText("交易时间：" + data.getTime());
        // Concatenating with an empty string turns the total into text before it reaches setText.
        ballHeji.setText(data.getTotal()+"");

        // Status codes 0 to 6 each set a button label; any other value hits default and leaves
        // whatever label the view already had.
        switch (data.getStatus()) {
            case 0://待发货
                txt_btn2.setText("立即发货");
                break;
            case 1://待收货
                txt_btn2.setText("用户未收货");
                break;
            case 2://已完成
                txt_btn2.setText("已完成");
                break;
            case 3://待付款
                txt_btn2.setText("未付款");
                break;
            case 4://申请退款
                txt_btn2.setText("申请退款");
                break;
            case 5://退款
                txt_btn2.setText("已退款");
                break;
            case 6://组团
                txt_btn2.setText("组团中");
                break;
            default:
                break;

        }
        // The listener captures this row's data, and only status 0 opens the shipping popup;
        // clicks on rows with any other status do nothing.
        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (data.getStatus() == 0)
                    showPopupWindowspcs(data.getGroupPurchaseRecordId());//发货
            }
        });
    }

    /**
     * The popup is rebuilt on every call, then shown centered with no offset, and the window
     * behind it is dimmed to 0.5 alpha.
     */
    public void showPopupWindowspcs(int groupPurchaseRecordId) {
        // 一个自定义的布局，作为显示的内容
        initPopupWindowspcs(groupPurchaseRecordId);
        window.showAtLocation(LayoutInflater.from(context).
                        inflate(R.layout.activity_group_purchase_management, null),
                Gravity.CENTER, 0, 0);
        // 设置背景颜色变暗
        backgroundAlpha(0.5f);
    }

    /*** 设置添加屏幕的背景透明度 ***/
    public void backgroundAlpha(float bgAlpha) {
        // Throws ClassCastException if context is not an Activity; the alpha applies to the whole
        // window, 0.0 transparent to 1.0 opaque.
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        ((Activity) context).getWindow().setAttributes(lp);

    }

    /**
     * Full width and wrap-content height; the final true makes the popup focusable, so its
     * EditTexts can take keyboard input.
     */
    private void initPopupWindowspcs(final int groupPurchaseRecordId) {
        View popupView = LayoutInflater.from(context).inflate(R.layout.window_qr_fahuo, null);
        window = new PopupWindow(popupView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);

        // 设置动画
        window.setAnimationStyle(R.style.mypopwindow_anim_style);

        ImageView close = (ImageView) popupView.findViewById(R.id.iv_close);
        final EditText kd_name = (EditText) popupView.findViewById(R.id.edt_kuaidi_name);
        final EditText kd_num = (EditText) popupView.findViewById(R.id.edt_kuaidi_num);
        Button QR = (Button) popupView.findViewById(R.id.btn_qd);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing triggers the dismiss listener set below, which also undoes the
                // dimming.
                window.dismiss();

            }
        });
        QR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the courier name and the tracking number are required; if either is empty
                // an error dialog is shown and no request is sent.
                if (TextUtils.isEmpty(kd_name.getText().toString())
                        || TextUtils.isEmpty(kd_num.getText().toString())) {
                    FengSweetDialog.showError(context, "请您输入快递公司名称还有快递单号！");
                } else {
                    // Sends the token, record id, courier name and tracking number as query
                    // parameters.
                    OkGo.get("https://www.groupshop.example/api/grouppurchase/condeliver")//
                            .tag(this)
                            .params("token", CachePreferences.getUserInfo().getToken())
                            .params("groupPurchaseRecordId", groupPurchaseRecordId)
                            .params("expressName", kd_name.getText().toString())
                            .params("expressCode", kd_num.getText().toString())
                            .execute(new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    // The popup closes whatever code the server returns; a non-200
                                    // code shows the server's message as an error.
                                    PLBean info = new Gson().fromJson(s, PLBean.class);
                                    window.dismiss();
                                    if (info.getCode() == 200) {
                                        // Posted only on code 200, for any EventBus subscriber of
                                        // BossOrderEvent.
                                        EventBus.getDefault().post(new BossOrderEvent());
                                        FengSweetDialog.showSuccess(context, info.getMessage());
                                    } else {
                                        FengSweetDialog.showError(context, info.getMessage());
                                    }
                                }

                                @Override
                                public void onError(Call call, Response response, Exception e) {
                                    super.onError(call, response, e);
                                    // The popup is also closed on failure, so the dim is cleared
                                    // before the "网络异常" toast appears.
                                    window.dismiss();
                                    ToastUtils.showMessage(context, "网络异常");
                                }
                            });
                }

            }
        });
        // 设置popwindow可点击
        popupView.setFocusable(true);
        // Touches outside the popup dismiss it, which again runs the dismiss listener.
        window.setOutsideTouchable(true);

        // 设置popwindow背景透明
        window.setBackgroundDrawable(new ColorDrawable(0xff0000));

        // 监听popwindow消失事件，取消遮盖层
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Restores full window opacity whichever way the popup was closed.
                backgroundAlpha(1f);
            }
        });
    }

}
