/*
 * Shows group-purchase goods as cards in a RecyclerView, filling each card from a
 * GroupPurchaseGoodsInfo entry of the list passed in. Binding builds the image address and the
 * price and sales texts, then loads the picture through YasuoImage. Tapping the join label opens
 * GroupPurchaseDetailActivity for that product. The list is kept as given and is not modified by
 * this adapter.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseGoodsInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class GroupPurchaseGoodsInfoAdapter extends RecyclerView.Adapter<GroupPurchaseGoodsInfoAdapter.GoodsInfoViewHolder> {

    private List<GroupPurchaseGoodsInfo> mGroupPurchaseGoodsInfo;
    private Activity mActivity;

    public GroupPurchaseGoodsInfoAdapter(Activity activity, List<GroupPurchaseGoodsInfo> groupPurchaseGoodsInfo) {

        mActivity = activity;
        mGroupPurchaseGoodsInfo = groupPurchaseGoodsInfo;
    }

    @Override
    public GoodsInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GoodsInfoViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_goods_info_group_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsInfoViewHolder holder, int position) {
        GroupPurchaseGoodsInfo data = mGroupPurchaseGoodsInfo.get(position);

        // The item's image path is appended to the base image address from HttpUrl, so the path is
        // taken as relative to that base.
        Uri goodsUri = Uri.parse(HttpUrl.getImag_Url() + data.getImgUrl());

        // A price of 99 becomes "￥99".
        String price = "￥" + data.getPrice();

        // Kept final so the click listener can read the product id of this binding.
        final int pid = data.getPId();

        String title = data.getTitle();

        // The picture goes through YasuoImage with fixed size arguments rather than straight into
        // the view.
        YasuoImage.load(goodsUri, holder.ivItemGoodsImg, 500, 175);

        holder.tvPriceGoodsInfo.setText(price);
        // The sales count is wrapped in fixed text, so 12 sales show the number 12 between the two
        // fixed parts.
        holder.tvxlGoodsInfo.setText("已团" + data.getSales() + "件");
        holder.tvTitleGoodsInfo.setText(title);

        holder.tvGoGroupPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goGroupPurchaseDetail = new Intent(mActivity, GroupPurchaseDetailActivity.class);
                // The detail screen receives the product id under the extra key "PID".
                goGroupPurchaseDetail.putExtra("PID", pid);

                mActivity.startActivity(goGroupPurchaseDetail);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The row count follows the list's current size, so the caller must notify the adapter
        // after changing that list.
        return mGroupPurchaseGoodsInfo.size();
    }

    static class GoodsInfoViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_item_goods_img)
        SimpleDraweeView ivItemGoodsImg;
        @BindView(R.id.tv_title_goods_info)
        TextView tvTitleGoodsInfo;
        @BindView(R.id.tv_xl_goods_info)
        TextView tvxlGoodsInfo;
        @BindView(R.id.tv_price_goods_info)
        TextView tvPriceGoodsInfo;
        @BindView(R.id.tv_go_group_purchase)
        TextView tvGoGroupPurchase;


        GoodsInfoViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
