/*
 * Lists the user's group-buy orders with image, title, remarks, group size and price, plus a left
 * button and an order-detail button. In ALREADY mode the left button is restyled grey as "查看团详情"
 * and opens the attend-group screen with the group id oid. In any other mode it shares the order
 * through the Action helper, if the cached user has a code. The detail button always opens the
 * order detail screen with orderId. Two ids therefore travel separately: oid for the group and the
 * share link, orderId for the detail screen.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseMyGroupOrder;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseAttendGroupActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseMyOrderDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

/**
 * 团购中拼团订单界面的适配器
 */
public class GroupPurchaseMyGroupOrderAdapter extends RecyclerView.Adapter<GroupPurchaseMyGroupOrderAdapter.ViewHolder> {

    /**
     * 拼团订单数据
     */
    private List<GroupPurchaseMyGroupOrder.Data.DataList> mOrders;

    /**
     * Activity对象
     */
    private Activity mActivity;

    /**
     * 点击模式
     */
    private Mode mMode;

    /**
     * 分享
     */
    private Action mAction;

    /**
     * 改变点击的按钮
     */
    public void setMode(Mode mode) {
        // Only stores the mode; bound rows change only after the adapter is notified.
        mMode = mode;
    }

    /**
     * 构造方法
     * @param activity Activity对象
     * @param orders 拼团订单
     */
    public GroupPurchaseMyGroupOrderAdapter(Activity activity, List<GroupPurchaseMyGroupOrder.Data.DataList> orders) {
        mActivity = activity;
        mOrders = orders;
        // One Action helper per adapter, built from the activity; each share tap sets its data
        // first and then opens it.
        mAction = new Action(mActivity);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_group_rv_my_order_group_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        GroupPurchaseMyGroupOrder.Data.DataList data = mOrders.get(position);
        // The full image URL is kept as a String because the share action needs it as text, while
        // the Uri form is for loading.
        final String goodsImg = HttpUrl.getImag_Url() + data.getDetailImgUrl();
        final Uri goods = Uri.parse(goodsImg);
        final String title = data.getTitle();
        final String remarks = data.getRemarks();
        // For example number 3 gives "3人团" and price 59 gives "￥59".
        final String num = data.getNumber() + "人团";
        final String price = "￥" + data.getPrice();
        final int orderId = data.getOrderId();
        final int oid = data.getoId();
        YasuoImage.load(goods, holder.ivGoods, 300, 300);
        holder.tvTitle.setText(title);
        holder.tvRemarks.setText(remarks);
        holder.tvGroupNum.setText(num);
        holder.tvPrice.setText(price);
        // Only ALREADY restyles the left button; in other modes its text, background and color
        // come from the row layout.
        if (mMode == Mode.ALREADY) {
            holder.btnLeft.setText("查看团详情");
            holder.btnLeft.setBackgroundResource(R.drawable.bg_btn_07);
            holder.btnLeft.setTextColor(ContextCompat.getColor(mActivity, R.color.gray));
            holder.btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent goAttendGroup = new Intent(mActivity, GroupPurchaseAttendGroupActivity.class);
                    goAttendGroup.putExtra("JOIN_ID", oid);
                    mActivity.startActivity(goAttendGroup);
                }
            });
        } else {
            holder.btnLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The user code is read at tap time, so signing in after the row was bound
                    // still works; a null code shows a sign-in toast instead of sharing.
                    String code = CachePreferences.getUserInfo().getCode();
                    if (code == null) {
                        Toast.makeText(mActivity, "请先登陆！", Toast.LENGTH_SHORT).show();
                    } else {
                        // The share link carries the user code and the group id oid as query
                        // parameters, while the title, price text and image URL form the share
                        // content.
                        mAction.setData(title, price, goodsImg, "http://www.groupbuy.example//api/grouppurchase/ck?code=" + code + "&orderId=" + oid);
                        mAction.open();
                    }
                }
            });
        }
        // This listener is set in both modes, so the detail button always works.
        holder.btnOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goOrderDetail = new Intent(mActivity, GroupPurchaseMyOrderDetailActivity.class);
                // The detail screen gets orderId under "OID", unlike the attend-group screen,
                // which gets oid under "JOIN_ID".
                goOrderDetail.putExtra("OID", orderId);
                mActivity.startActivity(goOrderDetail);
            }
        });
    }

    @Override
    public int getItemCount() {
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
        @BindView(R.id.tv_title)
        TextView tvTitle;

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
         * 邀请好友
         */
        @BindView(R.id.btn_left)
        Button btnLeft;

        /**
         * 订单详情
         */
        @BindView(R.id.btn_order_detail)
        Button btnOrderDetail;

        /**
         * 商品描述
         */
        @BindView(R.id.tv_remarks)
        TextView tvRemarks;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the generated binding class so onBindViewHolder
            // can use them directly.
            ButterKnife.bind(this, itemView);
        }
    }
}
