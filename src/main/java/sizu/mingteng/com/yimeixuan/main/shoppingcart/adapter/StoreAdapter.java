/*
 * Drives a ListView of cart stores. Each row shows a store name, a check box, and a nested product
 * list served by that store's own ProductAdapter. The flag list and the adapter list run alongside
 * the caller's data list by index and are both built once in the constructor. Only storeRemoved
 * keeps them aligned afterwards, so every removal from the data list must be followed by that call
 * with the same position. A store tick is copied onto all of its product flags and announced
 * through the default EventBus.
 */
package sizu.mingteng.com.yimeixuan.main.shoppingcart.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.ShoppingCartInfo;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.ShopEvent;

/**
 * 万店商品购物车：每个店铺一行，店铺下是它的商品（ProductAdapter）；店铺的勾选连带它的全部商品
 */
public class StoreAdapter extends BaseAdapter {

    private final Context context;
    private final List<ShoppingCartInfo.DataBean> list;
    /**
     * One tick per store, matched by index with list; all start false.
     */
    private final List<Boolean> selected = new ArrayList<>();
    private final List<ProductAdapter> pAdapters = new ArrayList<>();

    public StoreAdapter(Context context, List<ShoppingCartInfo.DataBean> list) {
        this.context = context;
        this.list = list;
        for (int i = 0; i < list.size(); i++) {
            selected.add(false);
            // Each ProductAdapter is handed this adapter and the store's index; storeRemoved keeps
            // that index up to date through storePosition.
            pAdapters.add(new ProductAdapter(context, list.get(i).getShops(), this, i));
        }
    }

    public List<ShoppingCartInfo.DataBean> getList() {
        return list;
    }

    public List<Boolean> getSelect() {
        return selected;
    }

    public ProductAdapter getPAdapter(int position) {
        return pAdapters.get(position);
    }

    /**
     * The store at position has left the list: its flag and product adapter go too, and the stores
     * after it move up one place.
     */
    public void storeRemoved(int position) {
        // list itself is left alone here, so the caller removes the store from it first;
        // notifyDataSetChanged then makes the ListView read the shorter size. Removing position 0
        // of three stores renumbers the remaining two adapters to storePosition 0 and 1.
        selected.remove(position);
        pAdapters.remove(position);
        for (int i = position; i < pAdapters.size(); i++) {
            pAdapters.get(i).storePosition = i;
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Reused rows are reset below on every bind, including the nested adapter and the
        // listener, so they never show the previous store's state.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.store_item, parent, false);
        }
        final CheckBox cbStore = (CheckBox) convertView.findViewById(R.id.cb_store_select);
        ((TextView) convertView.findViewById(R.id.txt_store_name)).setText(list.get(position).getShopName());
        ((ListView) convertView.findViewById(R.id.lv_product)).setAdapter(pAdapters.get(position));
        cbStore.setChecked(selected.get(position));
        // Replaced on every bind so the captured position always matches the store this row now
        // shows.
        cbStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // CheckBox flips its own state before the click listener runs, so this is already
                // the new value.
                boolean check = cbStore.isChecked();
                selected.set(position, check);
                List<Boolean> products = pAdapters.get(position).getSelect();
                // Copies the store tick into each product flag; the loop does nothing for a store
                // with no products.
                for (int i = 0; i < products.size(); i++) {
                    products.set(i, check);
                }
                // Two events go out in order: one carrying the store index and new state, then one
                // carrying only 1.
                EventBus.getDefault().post(new ShopEvent(0, check, null, position, "store"));
                EventBus.getDefault().post(new ShopEvent(1));
                // Rebinding the rows sets each nested adapter again, so the product check boxes
                // show the flags just written.
                notifyDataSetChanged();
            }
        });
        return convertView;
    }
}
