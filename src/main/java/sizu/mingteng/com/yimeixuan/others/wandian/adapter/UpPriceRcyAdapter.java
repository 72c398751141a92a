/*
 * Shows the specs of one colour entry as editable rows and reports a saved price and inventory
 * through the default EventBus. The parent adapter sets the spec list and its own row position
 * before attaching this adapter. Each accepted save posts an UpPriceMessage carrying inventory,
 * parent position, spec position and price, so a subscriber can locate the exact spec. The beans
 * themselves are not changed here.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.PriceListBean;
import sizu.mingteng.com.yimeixuan.others.wandian.message.UpPriceMessage;

public class UpPriceRcyAdapter extends RecyclerView.Adapter {

    private List<PriceListBean.DataBean.PsslistBean> psslist;

    public void setList(List<PriceListBean.DataBean.PsslistBean> psslist) {
        this.psslist = psslist;
    }

    /**
     * Row index of the colour entry in the outer list. It stays 0 if setParentPosition is never
     * called.
     */
    private int parentPosition;

    public void setParentPosition(int parentPosition) {
        this.parentPosition = parentPosition;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_up_price, parent, false);
        return new UpPriceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final UpPriceViewHolder viewHolder = (UpPriceViewHolder) holder;
        final PriceListBean.DataBean.PsslistBean psslistBean = psslist.get(position);

        viewHolder.spec.setText(psslistBean.getPsName());


        // A value of 0 is shown as an empty field.
        viewHolder.price.setText(psslistBean.getPrice() != 0 ? psslistBean.getPrice() + "" : "");
        viewHolder.inventory.setText(psslistBean.getInventory() != 0 ? psslistBean.getInventory() + "" : "");

        viewHolder.save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fields are read when save is tapped, not at bind time, so the user's current
                // edits are what get sent.
                String p = viewHolder.price.getText().toString();
                String i = viewHolder.inventory.getText().toString();
                if ("".equals(p) || "".equals(i)) return;
                double price;
                int inventory;
                // Price is parsed as a double and inventory as an int. Inventory text such as
                // 12.5, or a price of just a dot, throws NumberFormatException, and the tap is
                // then ignored without posting.
                try {
                    price = Double.valueOf(viewHolder.price.getText().toString());
                    inventory = Integer.valueOf(viewHolder.inventory.getText().toString());
                } catch (NumberFormatException e) {
                    return;
                }

                // Example: spec row 2 of colour row 1, with price 19.9 and inventory 5, posts
                // UpPriceMessage(5, 1, 2, 19.9).
                EventBus.getDefault().post(new UpPriceMessage(inventory, parentPosition, position, price));
            }
        });

    }

    @Override
    public int getItemCount() {
        // There are zero rows until setList gives a non-null list.
        return psslist == null ? 0 : psslist.size();
    }

    static class UpPriceViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.wandian_item_up_price_save)
        TextView save;
        @BindView(R.id.wandian_item_up_price_spec)
        TextView spec;
        @BindView(R.id.wandian_item_up_price_spec_inventory)
        EditText inventory;
        @BindView(R.id.wandian_item_up_price_price)
        EditText price;

        UpPriceViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
