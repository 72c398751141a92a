/*
 * Shows one shop's cart items and keeps, per row, a checked flag, a cached unit price and an
 * editable count, plus a shared list of selected cart ids and a running total of checked items.
 * The parent must pass chartIdList, groupPosition, parentCheckStatusList and deleteLastOne through
 * the setters first: binding touches chartIdList, and check changes touch parentCheckStatusList. A
 * checkbox toggle updates the id list and total, then afterChange recomputes the shop's flag in
 * the parent list and posts a ShoppAdapterChangedMessage on EventBus. The count buttons send the
 * new count to the server, and the delete button removes the row from every parallel list after a
 * server reply with code 200.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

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
import sizu.mingteng.com.yimeixuan.main.mine.message.ShoppAdapterChangedMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.ShoppingCartInfo;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 购物车店铺内部的商品列表的adapter
 */

public class MineShoppingCartDetailAdapter extends RecyclerView.Adapter<MineShoppingCartDetailAdapter.ShoppingCartDetailViewHolder> {


    /**
     * Swapped for the parent's context in onCreateViewHolder; the delete Toast uses whichever is
     * current.
     */
    private Context context;
    private List<ShoppingCartInfo.DataBean.ShopsBean> list;
    /**
     * One flag per row at the same index as list; setAllCheck and setAllUnCheck change only these
     * flags, and the checkbox, chartIdList and all_price catch up when a row is rebound.
     */
    public List<Boolean> checkStatusList;//商品的check列表
    /**
     * The constructor adds checkStatusList here, so the size checks in setAllCheck and
     * setAllUnCheck pass unless outside code clears this public list.
     */
    public List<List<Boolean>> checkStatusListall = new ArrayList<List<Boolean>>();
    private MineShoppingCartAdapter.DeleteLastOne deleteLastOne;//删除最后一个商品时的回调接口
    /**
     * price and count are filled lazily during binding and stay index-aligned with list; count
     * holds the quantity the buttons edit.
     */
    private List<Double> price = new ArrayList<Double>();
    private List<Integer> count = new ArrayList<Integer>();
    /**
     * Cart ids of the checked items, owned by the parent and changed in place here; it must be set
     * before the first bind.
     */
    private List<Integer> chartIdList;
    /**
     * Running sum of price times count over checked rows, changed by additions and subtractions
     * only and never recomputed from scratch.
     */
    private double all_price;
    private int this_count;
    private int groupPosition;//在父列表中的位置
    /**
     * The parent's per-shop checked flags; afterChange writes only the entry at groupPosition.
     */
    private List<Boolean> parentCheckStatusList;

    /**
     * Every row starts unchecked, so chartIdList and all_price get nothing from this adapter until
     * a row is checked.
     */
    public MineShoppingCartDetailAdapter(Context context, List<ShoppingCartInfo.DataBean.ShopsBean> list) {
        this.context = context;
        this.list = list;
        Log.e("dd", "list的大小" + list.size());
        checkStatusList = new ArrayList<Boolean>();
        for (int i = 0; i < list.size(); i++) {//初始状态为不选
            checkStatusList.add(false);
        }
        checkStatusListall.add(checkStatusList);
        Log.e("dd", "checkStatusList的大小是" + checkStatusList.size());
        Log.e("dd", "checkStatusListall的大小是" + checkStatusListall.size());

    }

    public void setChartIdList(List<Integer> chartIdList) {
        this.chartIdList = chartIdList;
    }

    public void setGroupPosition(int groupPosition) {
        this.groupPosition = groupPosition;
    }

    /**
     * 返回当前商品的list
     */
    public List<ShoppingCartInfo.DataBean.ShopsBean> getList() {
        return list;
    }

    /**
     * 父类全选按钮做出反应做出商品列表的全选
     */
    public void setAllCheck() {
        if (checkStatusListall.size() > 0) {
            for (int i = 0; i < checkStatusList.size(); i++) {
                Log.e("dd", "setAllCheck" + i);
                checkStatusList.set(i, true);
            }
        }
    }

    /**
     * 父类全选按钮做出反应做出商品列表的全不选
     */
    public void setAllUnCheck() {
        if (checkStatusListall.size() > 0) {
            for (int i = 0; i < checkStatusList.size(); i++) {
                checkStatusList.set(i, false);
            }
        }
    }

    //接口回调当前商品是不是最后一个
    public void setDeleteLastOne(MineShoppingCartAdapter.DeleteLastOne lastOntListener) {
        this.deleteLastOne = lastOntListener;
    }


    @Override
    public ShoppingCartDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart_detail, parent, false);
        context = parent.getContext();
        return new ShoppingCartDetailViewHolder(view);
    }

    /**
     * chartIdList.get(i) unboxes against the int argument, so ids compare by value, not by Integer
     * identity.
     */
    private boolean hasChartId(int chartId) {
        for (int i = 0; i < chartIdList.size(); i++) {
            if (chartIdList.get(i) == chartId) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBindViewHolder(final ShoppingCartDetailViewHolder holder, final int position) {
        // Rows can bind out of order, so the cache is appended up to the bound index; binding
        // position 3 first on an empty cache copies the counts of rows 0 to 3.
        while (count.size() <= position) {
            count.add(list.get(count.size()).getCount());
        }
        Log.e("当前商品的数量", String.valueOf(count.get(position))
                + "");
        while (price.size() <= position) {
            price.add(list.get(price.size()).getPrice());
        }
        Log.e("当前商品的单价", String.valueOf(price.get(position))
                + "");
        // The listener is detached before restoring the flag, so setChecked does not fire
        // onCheckedChanged and count the row into all_price a second time.
        holder.shoppingCartDetailCb.setOnCheckedChangeListener(null);
        holder.shoppingCartDetailCb.setChecked(checkStatusList.get(position));

        // Reconciles a row whose flag was changed without a click, for example by setAllCheck: a
        // checked row missing from chartIdList is added, and price 12.5 with count 2 adds 25.0 to
        // all_price. An unchecked row still listed is removed and subtracted.
        if (checkStatusList.get(position)) {
            if (!hasChartId(list.get(position).getChartId())) {
                chartIdList.add(list.get(position).getChartId());
                all_price = all_price + price.get(position) * count.get(position);
            }
        } else {
            if (hasChartId(list.get(position).getChartId())) {
                onUnCheck(list.get(position).getChartId());
                all_price = all_price - price.get(position) * count.get(position);

            }
        }
        Log.e("onBindViewHolder: ", all_price + "");
        // The listener captures the position of this bind; after a deletion,
        // notifyItemRangeChanged rebinds the rows that shifted so they capture their new indices.
        holder.shoppingCartDetailCb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkStatusList.set(position, b);
                //设置父adapter的item的选择状态
                if (b) {
                    Log.e("onCheckedChanged", "onCheckedChanged: " + b);
                    //当前商品是选中状态
                    chartIdList.add(list.get(position).getChartId());
                    all_price = all_price + price.get(position) * count.get(position);
                    afterChange();
                    Log.e("总价钱", all_price + "");
                } else {
                    onUnCheck(list.get(position).getChartId());
                    checkStatusList.set(position, false);
                    all_price = all_price - price.get(position) * count.get(position);
                    afterChange();
                    Log.e("总价钱", all_price + "");
                }
            }
        });
        holder.shoppingCartDetailDelete.setOnClickListener(new View.OnClickListener() {  //点击删除按钮的响应
            @Override
            public void onClick(View view) {
                deleteOne();
                Log.e("商品删除按钮", "删除了当前的商品角标：" + position);
            }

            // The item is captured now and looked up again with indexOf when the reply arrives,
            // because earlier deletions may have shifted its index by then.
            private void deleteOne() {
                final ShoppingCartInfo.DataBean.ShopsBean item = list.get(position);
                OkGo.get("https://www.shop-api.example//api/chart/deleteone")//
                        .tag(this)//
                        .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)//
                        .cacheKey("MineShoppingCartDetailAdapter")//
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .params("chartId", list.get(position).getChartId())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                SimpleResultBean simpleResultBean = new Gson().fromJson(s, SimpleResultBean.class);
                                // Only code 200 removes the row; other codes leave the list and
                                // total as they were.
                                if (simpleResultBean.getCode() == 200) {
                                    onItemDelete(list.indexOf(item));
                                    Log.e("删除单个商铺", s + "");
                                    Toast.makeText(context, "删除成功！", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        });
        holder.shoppingCartDetailJian.setOnClickListener(new View.OnClickListener() {//商品减号的点击
            @Override
            public void onClick(View view) {
                // A count of 1 is the floor, and a checked row cannot change its count, which
                // keeps all_price equal to the price times count it was built from.
                if (count.get(position) != 1) {
                    if (!holder.shoppingCartDetailCb.isChecked()) {
                        this_count = count.get(position);
                        this_count--;
                        count.set(position, this_count);
                        list.get(position).setCount(this_count);
                        // The local count is updated before the request; chartChangeCount ignores
                        // the reply, so a failed request is not rolled back.
                        chartChangeCount(this_count, list.get(position).getChartId());
                        holder.shoppingCartDetailNumber.setText(count.get(position) + "");
                        Log.e("当前数量", String.valueOf(count.get(position)) + "");
                    }
                }
            }
        });
        holder.shoppingCartDetailJia.setOnClickListener(new View.OnClickListener() {//商品加号的点击
            @Override
            public void onClick(View view) {
                if (!holder.shoppingCartDetailCb.isChecked()) {
                    this_count = count.get(position);
                    this_count++;
                    count.set(position, this_count);
                    list.get(position).setCount(this_count);
                    chartChangeCount(this_count, list.get(position).getChartId());
                    holder.shoppingCartDetailNumber.setText(count.get(position) + "");
                    Log.e("当前数量", String.valueOf(count.get(position)) + "");
                }
            }
        });
        holder.shoppingCartDetailCName.setText(list.get(position).getCName());
        holder.shoppingCartDetailPrice.setText(list.get(position).getPrice() + "");
        holder.shoppingCartDetailNumber.setText(count.get(position) + "");
        Uri uri = Uri.parse(HttpUrl.getImag_Url() + "/" + list.get(position).getImg());
        String urlImg = HttpUrl.getImag_Url() + list.get(position).getImg();
        Object tag = holder.shoppingCartDetailImg.getTag();

        // The URL kept in the view's tag skips reloading the same image on rebinds, such as the
        // range rebinds after a deletion.
        if (!urlImg.equals(tag)) {
            holder.shoppingCartDetailImg.setImageURI(urlImg);
            holder.shoppingCartDetailImg.setTag(urlImg);
        }
    }

    //一改变都会执行的方法
    private void afterChange() {
        Log.e("afterChange: ", "afterChange");
        for (int i = 0; i < checkStatusList.size(); i++) {
            if (!checkStatusList.get(i)) {
                parentCheckStatusList.set(groupPosition, false);
                Log.e("afterChange: ", "afterChange");
                EventBus.getDefault().post(new ShoppAdapterChangedMessage(groupPosition));
                return;
            }
        }
        parentCheckStatusList.set(groupPosition, true);
        EventBus.getDefault().post(new ShoppAdapterChangedMessage(groupPosition));
    }

    public void setParentCheckStatusList(List<Boolean> parentCheckStatusList) {
        this.parentCheckStatusList = parentCheckStatusList;
    }

    /**
     * 更改商品数量时调用此接口
     *
     * @param count:需要改变的商品数量
     * @param chartid:该条商品对应的购物车条目号
     */
    private void chartChangeCount(int count, int chartid) {
        OkGo.get("https://www.shop-api.example//api/chart/chartChangeCount")//
                .tag(this)//
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("chartId", chartid)
                .params("count", count)
                .execute(new StringCallback() {
                    // The response is not read, so the server's count and the local count can
                    // drift apart on failure.
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                    }
                });
    }

    //从选中的chartId列表中移除该商品
    private void onUnCheck(int chartId) {
        // Stepping i back after a removal rechecks the element that shifted into slot i, so
        // adjacent duplicates are all removed.
        for (int i = 0; i < chartIdList.size(); i++) {
            if (chartIdList.get(i) == chartId) {
                chartIdList.remove(i);
                i--;
            }
        }
    }


    //单个商品删除之后需要完成的操作
    private void onItemDelete(int position) {
        // The total is adjusted before the caches are shrunk because it needs this row's price and
        // count; the row was bound, so both caches reach this index.
        if (checkStatusList.get(position)) {
            all_price = all_price - price.get(position) * count.get(position);
        }
        onUnCheck(list.get(position).getChartId());
        // position is an int, so these calls pick List.remove(int) and remove by index, even on
        // the List<Integer> count. All four lists lose the same index to stay aligned.
        price.remove(position);
        count.remove(position);
        checkStatusList.remove(position);
        list.remove(position);
        // The range rebind refreshes the positions captured by later rows' listeners; deleting
        // index 1 of 4 leaves 3 rows and rebinds indices 1 and 2.
        notifyItemRemoved(position);
        if (position != list.size()) { //如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, this.list.size() - position);
        }
        if (list.isEmpty()) { //删除的是店铺的最后一个商品，去掉这个店铺
            // An emptied shop goes to the parent callback instead of afterChange.
            deleteLastOne.onDelete(groupPosition);
        } else {
            afterChange();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind finds the matching _ViewBinding class, which fills these package-private
     * fields and fails if a view is missing from item_shopping_cart_detail.
     */
    static public class ShoppingCartDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shopping_cart_detail_cb)
        CheckBox shoppingCartDetailCb;
        @BindView(R.id.shopping_cart_detail_img)
        SimpleDraweeView shoppingCartDetailImg;
        @BindView(R.id.shopping_cart_detail_cName)
        TextView shoppingCartDetailCName;
        @BindView(R.id.shopping_cart_detail_price)
        TextView shoppingCartDetailPrice;
        @BindView(R.id.shopping_cart_detail_delete)
        ImageView shoppingCartDetailDelete;
        @BindView(R.id.shopping_cart_detail_jian)
        TextView shoppingCartDetailJian;
        @BindView(R.id.shopping_cart_detail_number)
        TextView shoppingCartDetailNumber;
        @BindView(R.id.shopping_cart_detail_jia)
        TextView shoppingCartDetailJia;

        public ShoppingCartDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
