package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseMenus;

/**
 * The product type (menu) choice of the upload and edit forms; one type can be picked.
 */
public class GroupPurchaseGoodsTypeAdapter extends RecyclerView.Adapter<GroupPurchaseGoodsTypeAdapter.ViewHolder> {

    private List<GroupPurchaseMenus.Data> mTypes;
    /**
     * -1 until a type is picked, or until the type named by setGoodsType arrives.
     */
    private int mSelectedPosition = -1;
    private String mGoodsType;

    public GroupPurchaseGoodsTypeAdapter(List<GroupPurchaseMenus.Data> types) {
        mTypes = types;
    }

    public int getSelectedPosition() {
        for (int i = 0; mSelectedPosition == -1 && mGoodsType != null && i < mTypes.size(); i++) {
            if (mGoodsType.equals(mTypes.get(i).getMenuName())) {
                mSelectedPosition = i;
            }
        }
        return mSelectedPosition;
    }

    /**
     * Preselects the type with this name. The types may arrive later; the name is matched when
     * the selection is read.
     */
    public void setGoodsType(String goodsType) {
        mGoodsType = goodsType;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_choose_group_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvName.setText(mTypes.get(position).getMenuName());
        holder.tvName.setSelected(position == getSelectedPosition());
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectedPosition = position;
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mTypes.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
