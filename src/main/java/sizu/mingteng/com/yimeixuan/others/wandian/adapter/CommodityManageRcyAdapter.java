/*
 * Renders commodity rows for management: image, name, tag, product number, status label, price and
 * a marker driven by the distribution status, plus delete, edit and distribution buttons. setList
 * supplies the items. onCreateViewHolder keeps the parent's context, which the click handlers use
 * to start WandianUpLoadActivity, WandianSetFenxiaoActivity or WandianSetCouponActivity. Delete
 * leaves the list untouched and posts a WandianDeleteCommodityMessage with the row position on the
 * default EventBus. Handlers look items up by the bound position at click time, so they read
 * whatever list setList holds at that moment.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCommodityManageBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianSetCouponActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianSetFenxiaoActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianUpLoadActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianDeleteCommodityMessage;

public class CommodityManageRcyAdapter extends RecyclerView.Adapter {
    private List<WandianCommodityManageBean.DataBean.ListBean> list;
    /**
     * Stays null until the first holder is created; a holder must exist before it is bound, so the
     * click handlers find the context set.
     */
    private Context context;

    public void setList(List<WandianCommodityManageBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every new holder overwrites the context with its parent's context, and the click
        // handlers start activities from it.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_commodity_manage, parent, false);
        return new CommodityManageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        CommodityManageViewHolder commodityManageViewHolder = (CommodityManageViewHolder) holder;
        WandianCommodityManageBean.DataBean.ListBean bean = list.get(position);
        String url = HttpUrl.getImag_Url() + bean.getImg();
        commodityManageViewHolder.img.setImageURI(HttpUrl.getImag_Url() + bean.getImg());
        commodityManageViewHolder.name.setText(bean.getName());
        commodityManageViewHolder.tag.setText(bean.getTag());
        // An empty tag hides the tag view with GONE, so the view takes no space in the row; any
        // other tag shows it again on a recycled holder.
        if (list.get(position).getTag().equals("")) {
            commodityManageViewHolder.tag.setVisibility(View.GONE);
        } else {
            commodityManageViewHolder.tag.setVisibility(View.VISIBLE);
        }
        // The product number line shows getCId, the same id the click handlers pass as the cId
        // extra.
        commodityManageViewHolder.no.setText("产品编号： " + bean.getCId());
        Log.e("CommodityManage: ", "" + bean.getStatus());
        // Status codes 0 to 3 each map to a fixed label. Any other value leaves the text the
        // holder showed before, which on a recycled holder is an earlier row's label.
        if (bean.getStatus() == 0) {
            commodityManageViewHolder.tvStatus.setText("待审核");
        } else if (bean.getStatus() == 1) {
            commodityManageViewHolder.tvStatus.setText("已上架");
        } else if (bean.getStatus() == 2) {
            commodityManageViewHolder.tvStatus.setText("已下架");
        } else if (bean.getStatus() == 3) {
            commodityManageViewHolder.tvStatus.setText("审核未通过");
        }
        commodityManageViewHolder.price.setText("￥" + list.get(position).getMoney());
        if (list.get(position).getStatus() == 1) {
            commodityManageViewHolder.fenxiaoStatus.setVisibility(View.VISIBLE);
        } else {
            commodityManageViewHolder.fenxiaoStatus.setVisibility(View.INVISIBLE);
        }
        // The coupon button is hidden on every row, whatever the item.
        commodityManageViewHolder.coupon.setVisibility(View.GONE);
        // A distribution status of 0 hides the marker; any other value shows it.
        if (list.get(position).getDistributionStatus() == 0) {
            commodityManageViewHolder.fenxiaoStatus.setVisibility(View.GONE);
        } else {
            commodityManageViewHolder.fenxiaoStatus.setVisibility(View.VISIBLE);
        }
        // Posts the position captured at bind time. Removing the item and refreshing the rows are
        // left to whatever subscribes to WandianDeleteCommodityMessage.
        commodityManageViewHolder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new WandianDeleteCommodityMessage(position));
            }
        });
        commodityManageViewHolder.coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WandianSetCouponActivity.class);
                // Item fields are read from the list when clicked, not from the bean bound above.
                intent.putExtra("cId", list.get(position).getCId());
                intent.putExtra("path",list.get(position).getImg());
                intent.putExtra("name",list.get(position).getName());
                context.startActivity(intent);
            }
        });
        // Opens the upload screen with only the commodity's cId.
        commodityManageViewHolder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WandianUpLoadActivity.class);
                intent.putExtra("cId", list.get(position).getCId());
                Log.e("CommodityManage: ", "cid=" + list.get(position).getCId());
                context.startActivity(intent);
            }
        });

        commodityManageViewHolder.setFenxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WandianSetFenxiaoActivity.class);
                intent.putExtra("cId", list.get(position).getCId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is not reached before setList.
        return list == null ? 0 : list.size();
    }

    static class CommodityManageViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wandian_item_commodity_manage_img)
        SimpleDraweeView img;
        @BindView(R.id.wandian_item_commodity_manage_name)
        TextView name;
        @BindView(R.id.wandian_item_commodity_manage_no)
        TextView no;
        @BindView(R.id.wandian_item_commodity_manage_tag)
        TextView tag;
        @BindView(R.id.wandian_item_commodity_manage_price)
        TextView price;
        @BindView(R.id.wandian_commodity_manage_container)
        LinearLayout container;
        @BindView(R.id.wandian_item_commodity_manage_delete)
        TextView delete;
        @BindView(R.id.wandian_item_commodity_manage_coupon)
        TextView coupon;
        @BindView(R.id.wandian_item_commodity_manage_edit)
        TextView edit;
        @BindView(R.id.letter_hui)
        TextView letterHui;
        @BindView(R.id.wandian_item_commodity_manage_fenxiao)
        TextView setFenxiao;
        @BindView(R.id.manage_fenxiao_status)
        TextView fenxiaoStatus;
        @BindView(R.id.status)
        TextView tvStatus;


        public CommodityManageViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind pairs this holder with the binding class named after its class plus
            // _ViewBinding, which fills the annotated fields.
            ButterKnife.bind(this, itemView);
        }
    }
}
