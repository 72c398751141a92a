/*
 * Shows a shopping cart grouped by store. Each row has a header check image, a name, a delete
 * image and a nested RecyclerView driven by its own MineShoppingCartDetailAdapter. Three lists are
 * kept index-aligned: datalist, checkStatusList with one flag per store, and adapterList with one
 * detail adapter per store. setCheckStatusList must therefore run before the first bind and after
 * every change to datalist. Whole-store deletion goes through a server call or through a detail
 * adapter's DeleteLastOne callback. Whether every store is checked is posted as an
 * AllSelectMessage over EventBus.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.message.AllSelectMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.ShoppingCartInfo;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;

public class MineShoppingCartAdapter extends RecyclerView.Adapter<MineShoppingCartAdapter.ShoppingCartViewHolder> {

    private Context context;
    private List<ShoppingCartInfo.DataBean> datalist;
    /**
     * One detail adapter per store, in datalist order. It is rebuilt only by setCheckStatusList.
     */
    private List<MineShoppingCartDetailAdapter> adapterList;
    /**
     * One Boolean per store, in datalist order. The same list object is handed to every detail
     * adapter through setParentCheckStatusList.
     */
    private List<Boolean> checkStatusList;
    //标记是否点击了全选的按钮.
    private volatile boolean isAllAction = true;
    /**
     * Cart item ids passed to each detail adapter on bind. Deleting a whole store removes all of
     * that store's chart ids from it.
     */
    private List<Integer> chartIdList;

    public MineShoppingCartAdapter(Context context, List<ShoppingCartInfo.DataBean> listBeen) {
        this.context = context;
        this.datalist = listBeen;
        adapterList = new ArrayList<>();
    }
    /**
     * Rebuilds every detail adapter and gives each its group index i. That index is fixed when the
     * adapter is created, so both removal paths call this again after removing a store to shift
     * the later stores' indexes.
     */
    public void setCheckStatusList(List<Boolean> checkStatusList){
        this.checkStatusList = checkStatusList;
        adapterList.clear();
        for (int i = 0; i < datalist.size(); i++) {
            MineShoppingCartDetailAdapter detailAdapter = new MineShoppingCartDetailAdapter(context,datalist.get(i).getShops());
            detailAdapter.setParentCheckStatusList(checkStatusList);
            detailAdapter.setGroupPosition(i);
            // When a detail adapter removes its store's last item, the whole store row goes. It is
            // removed from both lists, the adapters are rebuilt, and the rows after it are
            // rebound. For example, removing store 1 of 3 leaves two stores, and
            // notifyItemRangeChanged(1, 1) rebinds the new store 1.
            detailAdapter.setDeleteLastOne(new DeleteLastOne() {
                @Override
                public void onDelete(int position) {
                    datalist.remove(position);
                    // The qualified name reaches the field, because inside this method the
                    // parameter of the same name would otherwise hide it.
                    MineShoppingCartAdapter.this.checkStatusList.remove(position);
                    notifyItemRemoved(position);
                    setCheckStatusList(MineShoppingCartAdapter.this.checkStatusList);
                    notifyItemRangeChanged(position, datalist.size() - position);
                    afterChange();
                }
            });
            adapterList.add(detailAdapter);
        }
    }

    /**
     * Lets the caller set the flag that decides whether binding an unchecked store also clears its
     * items.
     */
    public void setAllAction(boolean allAction) {
        isAllAction = allAction;
    }

    /**
     * 传入chartId列表
     */
    public void setChartIdList(List<Integer> chartIdList){
        this.chartIdList = chartIdList;
    }


    /**
     * 全选
     */
    public void setAllCheck(){
        for (int i = 0; i < checkStatusList.size(); i++) {
            checkStatusList.set(i,true);
        }
        isAllAction = true;
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void setAllUnCheck(){
        for (int i = 0; i < checkStatusList.size(); i++) {
            checkStatusList.set(i,false);
        }
        isAllAction = true;
        notifyDataSetChanged();
    }

    @Override
    public ShoppingCartViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shopping_cart, parent, false);
        // The parent's context replaces the constructor's context, so the LinearLayoutManager and
        // the Toast use the RecyclerView's context.
        context = parent.getContext();
        return new ShoppingCartViewHolder(view);
    }

    /**
     * The callback a detail adapter uses to report that its store, at the given position, has no
     * items left.
     */
    public interface DeleteLastOne{
        void onDelete(int position);
    }

    @Override
    public void onBindViewHolder(final ShoppingCartViewHolder holder, final int position) {
        holder.shoppingCartAllCb.setSelected(checkStatusList.get(position));
        Log.e("dd", "onBindViewHolder执行"  + position );
        Log.e("dd", "当前是第几行"  + position );
        // adapterList is indexed like datalist. If setCheckStatusList has not run since datalist
        // last changed, this can throw or return the wrong store's adapter.
        final MineShoppingCartDetailAdapter adapter = adapterList.get(position);
        adapter.setChartIdList(chartIdList);

        holder.shoppingCartAllDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time, not taken from the bind, because rows above
                // may have been removed since. NO_POSITION means the row is no longer attached to
                // data, so the click is ignored.
                final int currentPosition = holder.getAdapterPosition();
                if (currentPosition == RecyclerView.NO_POSITION) {
                    return;
                }
                // The store object is kept so that, once the request succeeds, its current index
                // is found again with indexOf. The list may have shifted while the request was
                // running.
                final ShoppingCartInfo.DataBean store = datalist.get(currentPosition);
                OkGo.get("https://www.shop.example//api/chart/delete")
                        .tag(this)
                        .params("bossId", datalist.get(currentPosition).getShopId())
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                                // Local state changes only on code 200. Any other code leaves the
                                // cart as it was and shows nothing.
                                if (bean.getCode() == 200) {

                                    int index = datalist.indexOf(store);
                                    for (ShoppingCartInfo.DataBean.ShopsBean shop : store.getShops()) {
                                        // removeAll with a singleton removes every occurrence of
                                        // this chart id, not only the first one.
                                        chartIdList.removeAll(Collections.singleton(shop.getChartId()));
                                    }
                                    // This is the same sequence as DeleteLastOne: remove the store
                                    // from both lists, notify, rebuild the detail adapters, and
                                    // rebind the stores that moved up.
                                    datalist.remove(index);
                                    checkStatusList.remove(index);
                                    notifyItemRemoved(index);
                                    setCheckStatusList(checkStatusList);
                                    notifyItemRangeChanged(index, datalist.size() - index);
                                    Log.e("删除整个商铺购物车", "" + s);
                                    Toast.makeText(context, "删除整个店铺成功！", Toast.LENGTH_SHORT).show();
                                    Log.e("删除整个商铺购物车", "点了");
                                }
                            }
                        });
            }
        });

        holder.shoppingCartShopName.setText(datalist.get(position).getShopName());
        // A new LinearLayoutManager is created on every bind, because a recycled row may be
        // showing a different store.
        holder.shoppingCartDetailRv.setLayoutManager(new LinearLayoutManager(context));
        //禁止嵌套滑动.
        holder.shoppingCartDetailRv.setNestedScrollingEnabled(false);
        holder.shoppingCartDetailRv.setAdapter(adapter);

        holder.shoppingCartAllCb.setSelected(checkStatusList.get(position));
        // A checked store forces all of its items checked. An unchecked store clears its items
        // only when isAllAction is true, which is set by a bulk action or a header click.
        // Otherwise the individual item choices are left alone.
        if(checkStatusList.get(position)){
            adapter.setAllCheck();
            adapter.notifyDataSetChanged();
        }else{
            if(isAllAction){
                Log.e("dd", "position是多少？"  + position );
                adapter.setAllUnCheck();
                adapter.notifyDataSetChanged();
            }
        }

        holder.shoppingCartAllCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //标记自己的状态
                holder.shoppingCartAllCb.setSelected(!holder.shoppingCartAllCb.isSelected());
                boolean select = holder.shoppingCartAllCb.isSelected();

                if (select) {
                    adapter.setAllCheck();
                } else {
                    adapter.setAllUnCheck();
                }

                //让你的adapter的数据刷新.
                adapter.notifyDataSetChanged();
                isAllAction = true;
                Log.e("dd", "select"+ adapter.getItemCount() );
            }
        });


        if (isAllAction) {
            if (position == checkStatusList.size() - 1) {
                isAllAction = true;
            }

        }
       // Runs on every bind, so each time a row is shown or rebound, listeners get the current
       // all-selected state.
       afterChange();
    }

    /**
     * 改变之后判断是否全部选中.
     */
    private void afterChange(){
        for (int i = 0; i < checkStatusList.size(); i++) {
            if(!checkStatusList.get(i)){
                Log.e("afterChange: ","po"+i );
                EventBus.getDefault().post(new AllSelectMessage(false));
                return;
            }
        }
        EventBus.getDefault().post(new AllSelectMessage(true));
    }


    @Override
    public int getItemCount() {
        return datalist.size();
    }


    /**
     * Holds one store row's views, which ButterKnife binds when the holder is created.
     */
    public static class ShoppingCartViewHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.shopping_cart_all_cb)
        ImageView shoppingCartAllCb;
        @BindView(R.id.shopping_cart_shopName)
        TextView shoppingCartShopName;
        @BindView(R.id.shopping_cart_all_delete)
        ImageView shoppingCartAllDelete;
        @BindView(R.id.shopping_cart_detail_rv)
        RecyclerView shoppingCartDetailRv;

        public ShoppingCartViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
