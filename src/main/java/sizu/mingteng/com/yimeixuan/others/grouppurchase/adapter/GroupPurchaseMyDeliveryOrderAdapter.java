/*
 * Lists the user's group-purchase delivery orders, each row showing goods image, title, group
 * size, price, order time and order code. The mode given to setMode chooses the row actions. In
 * ALREADY mode the divider and all three buttons are hidden; in any other mode, including the
 * unset null default, the row offers logistics tracking, a call to the seller and receipt
 * confirmation. Confirmation asks in a dialog, then sends the order id and the cached user token
 * through GroupPurchase.confirmMyOrder. On a 200 reply it removes the row from the shared list and
 * redraws.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineLookLogistics;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseMyDeliveryOrder;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.CallPhone;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

/**
 * 我的团购中配送订单界面的适配器
 */
public class GroupPurchaseMyDeliveryOrderAdapter extends RecyclerView.Adapter<GroupPurchaseMyDeliveryOrderAdapter.ViewHolder> {

    /**
     * 我的团购订单数据
     */
    private List<GroupPurchaseMyDeliveryOrder.Data.DataList> mOrders;

    /**
     * Activity对象
     */
    private Activity mActivity;

    /**
     * 点击模式
     */
    private Mode mMode;

    /**
     * 改变点击的按钮
     */
    public void setMode(Mode mode) {
        // Only stores the mode; rows already bound keep their look until the adapter is notified,
        // so set it before the list is shown.
        mMode = mode;
    }

    /**
     * 构造方法
     * @param activity Activity对象
     * @param orders 我的团购订单
     */
    public GroupPurchaseMyDeliveryOrderAdapter(Activity activity, List<GroupPurchaseMyDeliveryOrder.Data.DataList> orders) {
        mActivity = activity;
        // The list is shared with the caller and this adapter removes entries from it when receipt
        // is confirmed.
        mOrders = orders;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_delivery_rv_my_order_group_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        GroupPurchaseMyDeliveryOrder.Data.DataList data = mOrders.get(position);
        final Uri goods = Uri.parse(HttpUrl.getImag_Url() + data.getImgUrl());
        final String title = data.getTitle();
        // Display texts are built here, for example number 5 becomes "5人成团" and price 99 becomes
        // "￥99".
        final String num = data.getNumber() + "人成团";
        final String price = "￥" + data.getPrice();
        final String time = "订单时间：" + data.getCreateTime();
        final String code = "订单编码：" + data.getCode();
        final int orderId = data.getOrderId();
        final String phone = data.getPhone();
        final String expressName = data.getExpressName();
        final String expressCode = data.getExpressCode();
        YasuoImage.load(goods, holder.ivGoods, 100, 100);
        holder.tvGoodsTitle.setText(title);
        holder.tvGroupNum.setText(num);
        holder.tvPrice.setText(price);
        holder.tvOrderTime.setText(time);
        holder.tvOrderCode.setText(code);
        // Only ALREADY hides the actions; with mode still null the else branch runs and all
        // buttons get listeners.
        if (mMode == Mode.ALREADY) {
            holder.vDivider.setVisibility(View.GONE);
            holder.btnTrack.setVisibility(View.GONE);
            holder.btnContactBusiness.setVisibility(View.GONE);
            holder.btnConfirm.setVisibility(View.GONE);
        } else {
            // Listeners are created on every bind so each one captures this row's express data,
            // phone and order id rather than those of the row the holder showed before.
            holder.btnTrack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, MineLookLogistics.class);
                    // The logistics screen receives the courier name under "Ename" and the
                    // tracking code under "Ecode".
                    intent.putExtra("Ename", expressName);
                    intent.putExtra("Ecode", expressCode);
                    mActivity.startActivity(intent);
                }
            });
            holder.btnContactBusiness.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CallPhone.call(mActivity, phone);
                }
            });
            holder.btnConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Nothing is sent until the user taps 是; 否 has a null listener, so it only
                    // dismisses the dialog.
                    new AlertDialog.Builder(mActivity)
                            .setTitle("信息")
                            .setMessage("是否确认收货？")
                            .setNegativeButton("否", null)
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int which) {
                                    // The token is read from cached user info when 是 is tapped,
                                    // not at bind time; the order id is the one captured when this
                                    // row was bound.
                                    GroupPurchase.confirmMyOrder(this, new StringCallback() {
                                        @Override
                                        public void onSuccess(String body, Call call, Response response) {
                                            // The reply is parsed as a RequestMessage and only
                                            // code 200 counts as success; any other code leaves
                                            // the list unchanged and shows no message.
                                            RequestMessage rm = new Gson().fromJson(body, RequestMessage.class);
                                            int code = rm.getCode();
                                            if (200 == code) {
                                                // position is the index captured at bind time; after
                                                // the removal, notifyDataSetChanged rebinds every
                                                // row so later rows get their new indexes and
                                                // listeners.
                                                mOrders.remove(position);
                                                notifyDataSetChanged();
                                                FengSweetDialog.showSuccess(mActivity, "收货成功");
                                            }
                                        }

                                        @Override
                                        public void onError(Call call, Response response, Exception e) {
                                            // 服务器返回数据异常时的错误信息
                                            if ("com.lzy.okgo.exception.OkGoException: 服务器数据异常!".equals(e.toString())) {
                                                FengSweetDialog.showError(mActivity, "服务器异常，收货失败");
                                            } else {
                                                FengSweetDialog.showError(mActivity, "网络开小差啦，收货失败");
                                            }
                                        }
                                    }, orderId, CachePreferences.getUserInfo().getToken());
                                }
                            }).create().show();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reflects removals from confirmed receipts, since the same list is read here.
        return mOrders.size();
    }

    /**
     * 模式
     */
    public enum Mode {

        /**
         * 已完成
         */
        ALREADY
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * 商品图片
         */
        @BindView(R.id.iv_goods)
        SimpleDraweeView ivGoods;

        /**
         * 商品标题
         */
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;

        /**
         * 成团人数
         */
        @BindView(R.id.tv_group_num)
        TextView tvGroupNum;

        /**
         * 商品价格
         */
        @BindView(R.id.tv_price)
        TextView tvPrice;

        /**
         * 订单时间
         */
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;

        /**
         * 订单编码
         */
        @BindView(R.id.tv_order_code)
        TextView tvOrderCode;

        /**
         * 查看物流
         */
        @BindView(R.id.btn_track)
        Button btnTrack;

        /**
         * 联系商家
         */
        @BindView(R.id.btn_contact_business)
        Button btnContactBusiness;

        /**
         * 确认收货
         */
        @BindView(R.id.btn_confirm)
        Button btnConfirm;

        /**
         * 分割线
         */
        @BindView(R.id.v_divider)
        View vDivider;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class before the adapter
            // binds data.
            ButterKnife.bind(this, itemView);
        }
    }
}
