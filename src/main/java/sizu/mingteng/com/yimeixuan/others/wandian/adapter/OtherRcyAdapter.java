/*
 * Displays commodity cards in a RecyclerView, each with an image, a name, a styled price, a sold
 * count and an optional marker. Tapping a card's image opens CommodityInfoActivity with that
 * commodity's id. The list comes from setList. The Context given to the constructor is used both
 * for the price text style and for starting the activity. Every position uses the same layout and
 * holder type.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCommodityOtherBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;

public  class OtherRcyAdapter extends RecyclerView.Adapter {
    private final int TypeBanner = 1;
    private final int Normal = 2;
    private Context context;
    private List<WandianCommodityOtherBean.DataBean.ListBean> list;
    private boolean hasBanner;

    public OtherRcyAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemViewType(int position) {

        // Delegates to the default, so every position has the same view type and
        // onCreateViewHolder always inflates the same layout.
        return super.getItemViewType(position);
    }


    /**
     * Keeps the caller's reference; the adapter must be notified after the list changes.
     */
    public void setList(List<WandianCommodityOtherBean.DataBean.ListBean> list) {
        this.list = list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_column2_item, parent, false);
        return new OtherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OtherViewHolder viewHolder = (OtherViewHolder) holder;
        final WandianCommodityOtherBean.DataBean.ListBean bean = list.get(position);
        // For example, money 59 gives "￥59", and the span from 0 to 1 applies WandianRMBTextStyle
        // only to the yuan sign, so the digits keep the view's own style.
        SpannableString spannableString = new SpannableString("￥" + list.get(position).getMoney());
        spannableString.setSpan(new TextAppearanceSpan(context, R.style.WandianRMBTextStyle), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        String imgUrl = HttpUrl.getImag_Url() + list.get(position).getImg();
        // Only reload the image when the URL changed, to avoid flicker on rebind
        if (!imgUrl.equals(viewHolder.img.getTag())){
            viewHolder.img.setTag(imgUrl);
            viewHolder.img.setImageURI(imgUrl);
        }
        // The marker label is hidden only for status 0, and every other status shows it.
        if (bean.getDistributionStatus() == 0) {
            viewHolder.letterXiao.setVisibility(View.GONE);
        } else {
            viewHolder.letterXiao.setVisibility(View.VISIBLE);
        }
        // The SPANNABLE buffer type keeps the span on the price text.
        viewHolder.tvPrice.setText(spannableString, TextView.BufferType.SPANNABLE);
        viewHolder.tvTitle.setText(list.get(position).getName());
        viewHolder.tvSoldcount.setText("已售" + list.get(position).getSales() + "件");
        // Each bind creates a new listener with the current item's id, replacing any listener a
        // recycled holder had.
        viewHolder.img.setOnClickListener(new ClickListener(context, list.get(position).getCId()));

    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    /**
     * Static, so it holds no reference to the adapter, only the Context and the commodity id it
     * passes under the key "commodityId" when starting the detail screen.
     */
    private static class ClickListener implements View.OnClickListener {
     private  int commodityId;
        private Context context;
        public ClickListener(Context context, int commodityId) {
         this.commodityId=commodityId;
            this.context=context;
        }

        @Override
        public void onClick(View view) {
            Intent intent = new Intent(context, CommodityInfoActivity.class);
            intent.putExtra("commodityId",commodityId);
            context.startActivity(intent);
        }
    }

    public static class OtherViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wandian_c2_img)
        SimpleDraweeView img;
        @BindView(R.id.wandian_c2_tvtitle)
        TextView tvTitle;
        @BindView(R.id.wandian_c2_tvprice)
        TextView tvPrice;
        @BindView(R.id.wandian_c2_tvsoldcount)
        TextView tvSoldcount;
        @BindView(R.id.letter_xiao)
        TextView letterXiao;


        public OtherViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
