/*
 * Feeds a ListView with one row per cart product of a single store, and keeps a parallel list of
 * per-row selection flags that starts all false. Each row shows the name, price, count and image;
 * tapping the row opens CommodityInfoActivity. The checkbox flips the row's flag and then
 * recomputes this store's flag in DouStoreAdapter. The plus and minus buttons send the new count
 * to the server before changing the display. Delete calls the server and, on code 200, drops the
 * product and its flag together. Totals and select-all state are not computed here; EventBus
 * messages announce each change to their subscribers.
 */
package sizu.mingteng.com.yimeixuan.main.shoppingcart.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.ShoppingCartInfo;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.CommodityInfoActivity;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.DouChartIds;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.DouShopEvent;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.DouShoppingCartMessage;

public class DouProductAdapter extends BaseAdapter {

    /**
     * Products of one store, held by reference, so removals in the delete callback shrink the
     * caller's list as well.
     */
    private List<ShoppingCartInfo.DataBean.ShopsBean> list;
    private LayoutInflater inflater;
    /**
     * One flag per entry of list, at the same index; getView, the checkbox handler and the delete
     * callback all rely on the two lists having equal length.
     */
    private final List<Boolean> selected = new ArrayList<>();
    Context context;//将context传进来
    /**
     * Store-level adapter whose getSelect list holds one flag per store; this class writes only
     * the entry at storePosition.
     */
    DouStoreAdapter adapter;
    /**
     * Index of this store in the store adapter's flags, also sent when the store's last product is
     * deleted.
     */
    int storePosition;

    public DouProductAdapter(Context context, List<ShoppingCartInfo.DataBean.ShopsBean> list, DouStoreAdapter adapter, int storePosition) {
        inflater = LayoutInflater.from(context);
        this.list = list;
        this.adapter = adapter;
        this.storePosition = storePosition;
        this.context = context;
        // Adds one false per product, so nothing starts selected and selected.get(position) is
        // valid for every row.
        for (int j = 0; j < list.size(); j++) {
            getSelect().add(false);
        }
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

    /**
     * Returns the live list, not a copy, so a caller's writes change the checkboxes drawn on the
     * next getView.
     */
    public List<Boolean> getSelect() {

        return selected;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Rows are recycled: a view is inflated and its children cached in a ViewHolder tag only
        // the first time, and later calls reuse that holder.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.product_item, null);
            holder = new ViewHolder();
            holder.LL_cart_list = (LinearLayout) convertView.findViewById(R.id.ll_all_cart_list);
            holder.cb_select = (CheckBox) convertView.findViewById(R.id.cb_select);
            holder.tv_content = (TextView) convertView.findViewById(R.id.tv_content);
            holder.tv_price = (TextView) convertView.findViewById(R.id.tv_price);
            holder.tv_price1 = (TextView) convertView.findViewById(R.id.tv_price1);
            holder.tv_num = (TextView) convertView.findViewById(R.id.shopping_cart_detail_number);
            holder.tv_add = (TextView) convertView.findViewById(R.id.shopping_cart_detail_jia);
            holder.tv_reduce = (TextView) convertView.findViewById(R.id.shopping_cart_detail_jian);
            holder.imgview = (SimpleDraweeView) convertView.findViewById(R.id.shopping_cart_detail_img);
            holder.shopping_cart_detail_delete = (ImageView) convertView.findViewById(R.id.shopping_cart_detail_delete);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Final copies let the click listeners below reach this row's count view and product.
        final TextView Num = holder.tv_num;
        final ShoppingCartInfo.DataBean.ShopsBean product = list.get(position);
        holder.tv_content.setText(product.getCName());
        // This adapter shows the bare price in tv_price1 and hides tv_price, where ProductAdapter
        // shows the "￥" price.
        holder.tv_price.setVisibility(View.GONE);
        holder.tv_price1.setVisibility(View.VISIBLE);
        holder.tv_price1.setText(product.getPrice() + "");
        holder.tv_num.setText(product.getCount() + "");
        Uri uri = Uri.parse(HttpUrl.getImag_Url() + "/" + list.get(position).getImg());
        String ImgUrl = HttpUrl.getImag_Url() + list.get(position).getImg();
        // The URL is kept as the view's tag, so a recycled row that already shows the same picture
        // is not reloaded.
        if (!ImgUrl.equals(holder.imgview.getTag())) {
            holder.imgview.setImageURI(ImgUrl);
            holder.imgview.setTag(ImgUrl);
        }
        holder.LL_cart_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CommodityInfoActivity.class);
                Log.e("rr","commodityId:"+list.get(position).getCommodityId());

                intent.putExtra("commodityId", list.get(position).getCommodityId());
                // Passes fromType 2, where ProductAdapter passes 1.
                intent.putExtra("fromType", 2);
                context.startActivity(intent);
            }
        });
        // Set from the flag list on every bind; otherwise a recycled checkbox would keep the state
        // of the row it showed before.
        holder.cb_select.setChecked(selected.get(position));
        final ViewHolder finalHolder = holder;
        holder.cb_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A CheckBox toggles itself before calling onClick, so isChecked below already
                // shows the new state and matches the flipped flag.
                selected.set(position, !selected.get(position));
                if (finalHolder.cb_select.isChecked()) {
                    EventBus.getDefault().post(new DouChartIds("douproduct", 10000, list.get(position).getChartId(), true));
                } else {
                    EventBus.getDefault().post(new DouChartIds("douproduct", 10000, list.get(position).getChartId(), false));
                }
                // Example: flags [true, true, false] leave the store unselected; ticking the third
                // product makes all of them true and marks the store selected.
                if (selected.contains(false)) {//判断集合中是否包含未选中商品
                    adapter.getSelect().set(storePosition, false);//如果其中一条商品店铺类背景变为未选中
                } else {
                    adapter.getSelect().set(storePosition, true);
                }
                if (adapter.getSelect().contains(false)) {//如果其中一条商品背景变为未选中，全选按钮也就变为未选中，同时需要改变商品的总价
                    EventBus.getDefault().post(new DouShopEvent(0, false, null, 0,"product"));
                } else {
                    EventBus.getDefault().post(new DouShopEvent(0, true, null, 0,"product"));
                }
                EventBus.getDefault().post(new DouShopEvent(1));//重新计算商品促销活动，商品总价格和商品数量
                // Redraws the store list so the store checkbox reflects the flag just written.
                adapter.notifyDataSetChanged();
            }
        });

        holder.tv_reduce.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // At "1" no request is sent and the display stays the same, so the count never
                // drops below 1. For example, "3" sends 2 to the server, then shows 2 and stores 2
                // in the product.
                if (!"1".equals(Num.getText().toString()))
                    chartChangeCount(Integer.parseInt((Num.getText().toString())) - 1, product.getChartId());
                if (!TextUtils.isEmpty(Num.getText().toString()) && !"1".equals(Num.getText().toString()))
                    Num.setText("" + (Integer.parseInt(Num.getText().toString()) - 1));
                // The product's count is read back from the view, so the recount triggered by
                // DouShopEvent(1) sees the new number.
                product.setCount(Integer.parseInt(Num.getText().toString()));
                Num.setText(Num.getText().toString());
                EventBus.getDefault().post(new DouShopEvent(1));
            }
        });

        holder.tv_add.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // The request carries the shown count plus one before the view changes: "4" sends
                // 5, then shows 5.
                chartChangeCount(Integer.parseInt(Num.getText().toString()) + 1, product.getChartId());
                if (TextUtils.isEmpty(Num.getText().toString()))
                    Num.setText("1");
                else {
                    Num.setText("" + (Integer.parseInt(Num.getText().toString()) + 1));
                }
                product.setCount(Integer.parseInt(Num.getText().toString()));
                Num.setText(Num.getText().toString());
                EventBus.getDefault().post(new DouShopEvent(1));
            }
        });

        holder.shopping_cart_detail_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteOne();
                Log.e("商品删除按钮", "删除了当前的商品角标：" + position);
            }

            // Sends the delete for this row's cart id with the saved token. The row is removed
            // only when the reply has code 200; any other code leaves the list unchanged.
            private void deleteOne() {
                OkGo.<String>get("https://www.shop.example//api/chart/deleteone")
                        .tag(this)
                        .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                        .cacheKey("MineShoppingCartDetailAdapter")
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .params("chartId", list.get(position).getChartId())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                SimpleResultBean simpleResultBean = new Gson().fromJson(s, SimpleResultBean.class);
                                if (simpleResultBean.getCode() == 200) {
                                    // After this removal the flag list still holds the deleted
                                    // entry at the same index, so the check below reads the
                                    // deleted product's flag.
                                    list.remove(position);
                                    if (list.size() == 0) {
                                        // An empty store is reported with a count of 0 and this
                                        // store's index.
                                        EventBus.getDefault().post(new DouShoppingCartMessage(0, storePosition));
                                    }
                                    if (getSelect().get(position)) {
                                        // A selected product's subtotal is count times price, e.g.
                                        // 2 × 15.5 = 31.0. It is posted together with a deselect
                                        // event for its cart id.
                                        double Money = product.getCount() * product.getPrice();
                                        EventBus.getDefault().post(new DouShoppingCartMessage(Money));
                                        EventBus.getDefault().post(new DouChartIds("douproduct", 10000, product.getChartId(), false));
                                    }
                                    // keep the selection flags aligned with the remaining items
                                    getSelect().remove(position);
                                    // Rebinding every row gives the listeners fresh positions
                                    // after the later items shift down.
                                    notifyDataSetChanged();
                                    Toast.makeText(context, "删除成功！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });

        return convertView;
    }

    /**
     * Caches the child views of one product_item row so findViewById runs only when the row is
     * first inflated.
     */
    public class ViewHolder {
        CheckBox cb_select;
        TextView tv_content;
        TextView tv_price;
        TextView tv_price1;
        TextView tv_reduce;
        TextView tv_add;
        TextView tv_num;
        LinearLayout LL_cart_list;
        SimpleDraweeView imgview;
        ImageView shopping_cart_detail_delete;
    }

    /**
     * 型号更改数量时调用此接口
     *
     * @param count:需要改变的商品数量
     * @param chartid:该条商品对应的购物车条目号
     */
    private void chartChangeCount(int count, int chartid) {
        // The success callback is empty, so the reply changes neither the list nor the count that
        // the click handlers already display.
        OkGo.<String>get("https://www.shop.example//api/chart/chartChangeCount")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("chartId", chartid)
                .params("count", count)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }
                });
    }
}
