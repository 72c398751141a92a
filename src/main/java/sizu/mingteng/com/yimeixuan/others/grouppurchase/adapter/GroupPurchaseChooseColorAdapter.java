/*
 * Lists colour names as selectable labels and keeps the picked index. It works as a pair with
 * GroupPurchaseChooseSpecificationsAdapter, and each reads the other's selection. A colour click
 * redraws the list and switches the product picture to that colour's image. If a specification is
 * already picked, it then requests the stock of that colour and specification and writes it to the
 * stock label. The two adapters must be linked through setChooseSpecificationsAdapter before the
 * first colour click.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseOrder;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * Colour choice in the spec popup. Picking a colour shows its picture; once a specification is
 * also picked, the stock of the pair is shown.
 */
public class GroupPurchaseChooseColorAdapter extends RecyclerView.Adapter<GroupPurchaseChooseColorAdapter.ViewHolder> {

    private Activity mActivity;
    private List<GroupPurchaseOrder.Data.Color> mColors;
    private TextView mTvInventory;
    private List<GroupPurchaseOrder.Data.Specifi> mSpecifications;
    private SimpleDraweeView mIvGoods;
    private GroupPurchaseChooseSpecificationsAdapter mChooseSpecificationsAdapter;
    /**
     * -1 until a colour is picked.
     */
    private int mSelectedPosition = -1;

    /**
     * The specification list is passed in so that a colour click can turn the chosen specification
     * index into its id.
     */
    public GroupPurchaseChooseColorAdapter(Activity activity, List<GroupPurchaseOrder.Data.Color> colors, TextView tvInventory,
                                           List<GroupPurchaseOrder.Data.Specifi> specifications, SimpleDraweeView ivGoods) {
        mActivity = activity;
        mColors = colors;
        mTvInventory = tvInventory;
        mSpecifications = specifications;
        mIvGoods = ivGoods;
    }

    /**
     * A setter is needed because the specification adapter takes this one in its constructor, so
     * the back link can only be set after both exist.
     */
    public void setChooseSpecificationsAdapter(GroupPurchaseChooseSpecificationsAdapter chooseSpecificationsAdapter) {
        mChooseSpecificationsAdapter = chooseSpecificationsAdapter;
    }

    public int getSelectedPosition() {
        return mSelectedPosition;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_rv_choose_group_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final GroupPurchaseOrder.Data.Color color = mColors.get(position);
        holder.tvName.setText(color.getColorName());
        // The selected state drives the label's look, so only the picked row appears chosen.
        holder.tvName.setSelected(position == mSelectedPosition);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectedPosition = position;
                // The whole list is redrawn so the old row loses its selected state while the new
                // one gains it.
                notifyDataSetChanged();
                mIvGoods.setImageURI(HttpUrl.getImag_Url() + color.getColorImg());
                int specificationsPosition = mChooseSpecificationsAdapter.getSelectedPosition();
                // With no specification picked, the stock label is left as it was; the request
                // waits until both choices exist.
                if (specificationsPosition != -1) {
                    GroupPurchaseChooseSpecificationsAdapter.showInventory(mActivity, mTvInventory, color.getColorID(),
                            mSpecifications.get(specificationsPosition).getSpecifiID());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mColors.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
