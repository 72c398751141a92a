/*
 * Shows home-page group-purchase goods in a RecyclerView and reuses the holder name
 * HomeDreamViewHolder for its own row type. Each row loads the goods image at a fixed requested
 * size and shows the price with a yuan sign, the title and a sold count. Tapping the image opens
 * GroupPurchaseDetailActivity with the purchase id. Data comes from the caller's list and is read
 * by position at bind time.
 */
package sizu.mingteng.com.yimeixuan.main.home.adapter;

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
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeData;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class HomeGroupPurchaseRecyclerViewAdapter extends RecyclerView.Adapter<HomeGroupPurchaseRecyclerViewAdapter.HomeDreamViewHolder> {

    private List<HomeData.DataBean.GroupPurchaseBean> mGroupPurchases;
    private Activity mActivity;

    /**
     * Stores the caller's list itself, so later changes to it show only after the adapter is
     * notified.
     */
    public HomeGroupPurchaseRecyclerViewAdapter(Activity activity, List<HomeData.DataBean.GroupPurchaseBean> groupPurchases) {
        this.mActivity = activity;
        this.mGroupPurchases = groupPurchases;
    }

    @Override
    public HomeDreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeDreamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_group_purchase_home, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeDreamViewHolder holder, int position) {
        HomeData.DataBean.GroupPurchaseBean groupPurchase = mGroupPurchases.get(position);
        String img = HttpUrl.getImag_Url() + groupPurchase.getImg();
        // For example, a money value of 99 is shown as "￥99".
        String money = "￥" + groupPurchase.getMoney();
        String title = groupPurchase.getGroupPurchaseName();
        // Final so the click listener below captures this row's id.
        final int pid = groupPurchase.getGroupPurchaseId();
        final Uri uri = Uri.parse(img);
        YasuoImage.load(uri,holder.ivGroupPurchaseGoodsHome,200,200);
        holder.tvGroupPurchaseMoneyHome.setText(money);
        // A sales value of 12 gives the text 已团12件.
        holder.tvTgNum.setText("已团"+groupPurchase.getSales()+"件");
        holder.tvGroupPurchaseTitleHome.setText(title);
        holder.ivGroupPurchaseGoodsHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goGroupPurchaseDetail = new Intent(mActivity, GroupPurchaseDetailActivity.class);
                // The extra key is "PID" in upper case, and the detail activity must read this
                // exact key to get the id.
                goGroupPurchaseDetail.putExtra("PID", pid);
                mActivity.startActivity(goGroupPurchaseDetail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGroupPurchases.size();
    }

    /**
     * Holds the views of one group-purchase row. It shares its name with the dream adapter's
     * holder but is a separate nested class with different fields.
     */
    static class HomeDreamViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_group_purchase_goods_home)
        SimpleDraweeView ivGroupPurchaseGoodsHome;
        @BindView(R.id.tv_group_purchase_money_home)
        TextView tvGroupPurchaseMoneyHome;
        @BindView(R.id.tv_group_purchase_title_home)
        TextView tvGroupPurchaseTitleHome;
        @BindView(R.id.txt_tg_num)
        TextView tvTgNum;

        /**
         * ButterKnife.bind fills the four annotated fields here, so they can be used as soon as
         * the constructor returns.
         */
        HomeDreamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
