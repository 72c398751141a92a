/*
 * Shows group-purchase orders in a RecyclerView, one row per list element, in one of two modes.
 * Binding fills the buyer avatar, name, phone and address, plus the goods image, title, group size
 * and price, from the order at that position. In WAITING mode it also shows the order time and
 * number, and the confirm-shipment button opens the delivery confirmation screen with the order
 * id. ALREADY hides those parts. Image paths are prefixed with the image base URL before loading.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.SimpleDateFormat;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseOrderManagement;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseConfirmDeliverActivity;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class GroupPurchaseOrderManagementAdapter extends RecyclerView.Adapter<GroupPurchaseOrderManagementAdapter.OrderManagementViewHolder> {

    /**
     * Held by reference. getItemCount reads its size live, so changes made by the caller appear
     * once the adapter is notified.
     */
    private List<GroupPurchaseOrderManagement.Data.DataList> mOrders;
    private Activity mActivity;
    private Mode mMode;

    private String mToken = CachePreferences.getUserInfo().getToken();

    public GroupPurchaseOrderManagementAdapter(Activity activity, Mode mode, List<GroupPurchaseOrderManagement.Data.DataList> orders) {
        mActivity = activity;
        mOrders = orders;
        mMode = mode;
    }

    @Override
    public OrderManagementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderManagementViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_order_management, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderManagementViewHolder holder, int position) {

        GroupPurchaseOrderManagement.Data.DataList data = mOrders.get(position);
        // Both branches set all four views, so a row's look depends only on the mode and not on
        // what a recycled holder showed before.
        if (mMode == Mode.ALREADY) {
            holder.tvOrderTime.setVisibility(View.GONE);
            holder.tvOrderCode.setVisibility(View.GONE);
            holder.vDivider.setVisibility(View.GONE);
            holder.btnConfirmShipment.setVisibility(View.GONE);
        } else {
            holder.tvOrderTime.setVisibility(View.VISIBLE);
            holder.tvOrderCode.setVisibility(View.VISIBLE);
            holder.vDivider.setVisibility(View.VISIBLE);
            holder.btnConfirmShipment.setVisibility(View.VISIBLE);
            // The label 订单时间： is followed by the creation time as year-month-day
            // hour:minute:second on a 24-hour clock. A new formatter is made on every bind.
            String orderTime = "订单时间：" + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(data.getCreateTime());
            String orderCode = "订单编号：" + data.getOrderNum();

            // Copied into a final local so the listener keeps this row's id for the later click.
            final int groupOrderId = data.getGroupOrderId();
            holder.tvOrderTime.setText(orderTime);
            holder.tvOrderCode.setText(orderCode);

            holder.btnConfirmShipment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent goConfirmDeliver = new Intent(mActivity, GroupPurchaseConfirmDeliverActivity.class);
                    // The target screen has to read the int extra under this exact key.
                    goConfirmDeliver.putExtra("GROUP_ORDER_ID", groupOrderId);
                    mActivity.startActivity(goConfirmDeliver);
                }
            });

        }

//        拼装图片地址
        String userHead = plusUrl(data.getUserImg());
        // A null path concatenates as the text null, giving a URL that ends in null.
        Uri userHeadUri = Uri.parse(userHead);
        String goods = plusUrl(data.getPImg());
        Uri goodsUri = Uri.parse(goods);

        String userName = data.getUserName();
        String address = data.getUserAddress();
        String phone = data.getUserPhone();
        String title = data.getTitle();
        // A group size of 3 reads 3人成团; the price gets a leading ￥.
        String num = data.getNumber() + "人成团";
        String price = "￥" + data.getPrice();

        YasuoImage.load(userHeadUri, holder.ivUserHead, 100, 100);
        YasuoImage.load(goodsUri, holder.ivGoods, 200, 200);

        holder.tvUserName.setText(userName);
        holder.tvPhone.setText(phone);
        holder.tvAddress.setText(address);
        holder.tvGoodsTitle.setText(title);
        holder.tvGroupNum.setText(num);
        holder.tvPrice.setText(price);
    }

    /**
     * Plain concatenation: base B and path p give Bp, so any separator between them must already
     * be in one of the two.
     */
    private String plusUrl(String url) {
        return HttpUrl.getImag_Url() + url;
    }

    @Override
    public int getItemCount() {
        return mOrders.size();
    }

    /**
     * The fields are package-private so the binding class in this package can assign them
     * directly.
     */
    static class OrderManagementViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_head)
        SimpleDraweeView ivUserHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.iv_goods)
        SimpleDraweeView ivGoods;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.tv_group_num)
        TextView tvGroupNum;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tv_order_time)
        TextView tvOrderTime;
        @BindView(R.id.tv_order_code)
        TextView tvOrderCode;
        @BindView(R.id.v_divider)
        View vDivider;
        @BindView(R.id.btn_confirm_shipment)
        Button btnConfirmShipment;
        @BindView(R.id.tv_phone)
        TextView tvPhone;

        OrderManagementViewHolder(View itemView) {
            super(itemView);
            // ButterKnife finds the binding class by this holder's class name and fills every
            // annotated field from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * WAITING shows the order time, code, divider and confirm button; ALREADY hides them.
     */
    public enum Mode {
        WAITING, ALREADY
    }
}
