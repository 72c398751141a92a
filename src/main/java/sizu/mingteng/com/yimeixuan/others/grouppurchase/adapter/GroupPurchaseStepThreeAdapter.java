/*
 * Shows one row per color, each holding the color name and a nested list of that color's stock
 * entries. Every bind gives the nested RecyclerView a fresh vertical LinearLayoutManager. It also
 * gets a fresh GroupPurchaseEditInventoryAdapter built from the activity, the color id and the
 * stock list, replacing whatever a recycled holder held before.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseStepThree;

public class GroupPurchaseStepThreeAdapter extends RecyclerView.Adapter<GroupPurchaseStepThreeAdapter.ViewHolder> {

    private int mPid;
    /**
     * Held by reference; its size drives getItemCount.
     */
    private List<GroupPurchaseStepThree.Data> mStepTrees;
    private Activity mActivity;

    public GroupPurchaseStepThreeAdapter(Activity activity, int pid, List<GroupPurchaseStepThree.Data> stepThrees) {

        mActivity = activity;
        mPid = pid;
        mStepTrees = stepThrees;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_edit_goods_step_three, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        final GroupPurchaseStepThree.Data data = mStepTrees.get(position);
        String colorName = data.getColorName();
        final int colorId = data.getCId();
        List<GroupPurchaseStepThree.Data.Stock> specifications = data.getStock();

        holder.tvColor.setText(colorName);
        // Set again on every bind because a recycled holder reuses its RecyclerView; the new
        // manager replaces the old one.
        holder.rvEditInventory.setLayoutManager(new LinearLayoutManager(mActivity));
        // A new adapter per bind means a row scrolled out and back in rebuilds its nested list
        // from the data.
        GroupPurchaseEditInventoryAdapter inventoryAdapter = new GroupPurchaseEditInventoryAdapter(mActivity, colorId, specifications);
        holder.rvEditInventory.setAdapter(inventoryAdapter);

    }

    @Override
    public int getItemCount() {
        return mStepTrees.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_color)
        TextView tvColor;
        @BindView(R.id.rv_edit_inventory)
        RecyclerView rvEditInventory;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
