/*
 * Lists specification names as selectable labels and keeps the picked index, mirroring
 * GroupPurchaseChooseColorAdapter, whose selection it reads through the link given in the
 * constructor. A click redraws the list and, once a colour is also picked, calls showInventory.
 * Both adapters share showInventory to request stock for a colour id and a specification id and
 * write it into the stock label. The request runs through GroupPurchase.getInventory with an OkGo
 * string callback, and the reply is parsed with Gson.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseInventory;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseOrder;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

/**
 * Specification choice in the spec popup. Once a colour is also picked, the stock of the pair is
 * shown.
 */
public class GroupPurchaseChooseSpecificationsAdapter extends RecyclerView.Adapter<GroupPurchaseChooseSpecificationsAdapter.ViewHolder> {

    private Activity mActivity;
    private List<GroupPurchaseOrder.Data.Specifi> mSpecifications;
    private TextView mTvInventory;
    private List<GroupPurchaseOrder.Data.Color> mColors;
    /**
     * The colour adapter is passed in at construction, and it gets this adapter back through its
     * setter, which closes the two-way link.
     */
    private GroupPurchaseChooseColorAdapter mChooseColorAdapter;
    /**
     * -1 until a specification is picked.
     */
    private int mSelectedPosition = -1;

    public GroupPurchaseChooseSpecificationsAdapter(Activity activity, List<GroupPurchaseOrder.Data.Specifi> specifications, TextView tvInventory,
                                                    List<GroupPurchaseOrder.Data.Color> colors, GroupPurchaseChooseColorAdapter chooseColorAdapter) {
        mActivity = activity;
        mSpecifications = specifications;
        mTvInventory = tvInventory;
        mColors = colors;
        mChooseColorAdapter = chooseColorAdapter;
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
        final GroupPurchaseOrder.Data.Specifi specifi = mSpecifications.get(position);
        holder.tvName.setText(specifi.getSpecifi());
        holder.tvName.setSelected(position == mSelectedPosition);
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The pick is stored before the colour is read, so a later colour click sees this
                // index.
                mSelectedPosition = position;
                notifyDataSetChanged();
                int colorPosition = mChooseColorAdapter.getSelectedPosition();
                if (colorPosition != -1) {
                    // The colour index becomes an id through mColors, which must be the same list
                    // the colour adapter shows.
                    showInventory(mActivity, mTvInventory, mColors.get(colorPosition).getColorID(), specifi.getSpecifiID());
                }
            }
        });
    }

    /**
     * 查询所选颜色和规格的库存并显示
     */
    static void showInventory(final Activity activity, final TextView tvInventory, int colorId, int specificationsId) {
        // Static at package level so the colour adapter can call it with the same two ids; it uses
        // no adapter state, only the label it is given.
        GroupPurchase.getInventory(activity, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseInventory inventory = new Gson().fromJson(s, GroupPurchaseInventory.class);
                // Only a 200 code updates the label, so any other reply leaves the previous text
                // in place; a stock of 12 reads 库存12件.
                if (200 == inventory.getCode()) {
                    tvInventory.setText("库存" + inventory.getData().getInventory() + "件");
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network failures are reported through OkGoExceptionCheck as a toast in the given
                // activity, and the label is not changed.
                OkGoExceptionCheck.checkExceptionShowToast(activity, e);
            }
        }, colorId, specificationsId);
    }

    @Override
    public int getItemCount() {
        return mSpecifications.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
        }
    }
}
