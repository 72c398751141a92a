/*
 * Shows the user's shopping cart grouped by store, keeps a list of the cart ids chosen for
 * payment, and opens the payment screen with that list. Each onStart and each swipe refresh posts
 * to the cart endpoint. On success, a fresh StoreAdapter is built over dataList. Store and product
 * checkboxes inside the adapter report back through EventBus events, which update chartIds, the
 * select-all box and the total. The select-all box pushes its state to the adapter's flags through
 * its change listener, and rebuilds chartIds through its click handler. updateAmount and that
 * listener read the adapter's flag lists by the same indexes as dataList, so the two must stay
 * aligned.
 */
package sizu.mingteng.com.yimeixuan.main.shoppingcart.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.shoppingcart.adapter.StoreAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.ShoppingCartInfo;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianPayChartActivity;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.ChartIds;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.ShopEvent;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.ShoppingCartMessage;

public class WanDianSpFragment extends Fragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.txt_empty)
    TextView txt_empty;
    @BindView(R.id.swipe_wandian)
    SwipeRefreshLayout SwipeWandian;
    @BindView(R.id.shopping_cart_pay)
    TextView shoppingCartPay;
    @BindView(R.id.cb_select_all)
    CheckBox cb_select_all;
    @BindView(R.id.tv_amount)
    TextView tv_amount;
    @BindView(R.id.tv_heji_qian)
    TextView tvHejiQian;
    @BindView(R.id.tv_heji_dou)
    TextView tvHejiDou;
    @BindView(R.id.lv_store)
    ListView lv_store;
    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    private StoreAdapter adapter;
    private FragmentActivity mActivity;
    /**
     * The list shared with the adapter. Each response is copied into this same list rather than
     * replacing the reference, and store deletions remove from it directly.
     */
    private List<ShoppingCartInfo.DataBean> dataList = new ArrayList<>();
    /**
     * Cart ids chosen for payment, passed to the pay screen. The remove calls cast to Integer so
     * that List.remove(Object) removes the value instead of treating it as an index.
     */
    private ArrayList<Integer> chartIds = new ArrayList<>();
    private boolean checkingAll;//checkAll 只改全选框本身

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wandian_shopping_cart, container, false);
        ButterKnife.bind(this, view);
        // This check is needed because onCreateView can run again for the same instance, while
        // registration lasts until onDestroy, and EventBus throws when one subscriber registers
        // twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        initview();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Every return to the screen starts with nothing selected. If the box was checked,
        // unchecking it here runs its listener, which clears every adapter flag before the list
        // reloads.
        chartIds.clear();
        cb_select_all.setChecked(false);
        requestShoppingCart();
        Log.e("dd", "on start:重新加载");
    }

    private void initview() {
        tvHejiDou.setVisibility(View.GONE);
        tvHejiQian.setVisibility(View.VISIBLE);
        shoppingCartPay.setText("付款");
        lv_store.setOnItemClickListener(this);
        SwipeWandian.setOnRefreshListener(this);
        SwipeWandian.setColorScheme(R.color.orange);
        // This fires on taps and also on setChecked calls from checkAll and onStart. All but checkAll
        // push the box state onto every store flag and every product flag. The id list itself is
        // rebuilt only in onViewClicked (and cleared in onStart).
        cb_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean flag = cb_select_all.isChecked();
                // Before the first successful response the adapter is null and dataList is empty,
                // so this check keeps the loop from touching it.
                if (dataList.size() != 0) {
                    // checkAll sets checkingAll, so a box change caused by a store event does not
                    // overwrite the per-store choices; the total below is still recomputed.
                    if (!checkingAll)
                    for (int i = 0; i < adapter.getSelect().size(); i++) {
                        adapter.getSelect().set(i, flag);
                        for (int k = 0; k < adapter.getPAdapter(i).getSelect().size(); k++) {
                            adapter.getPAdapter(i).getSelect().set(k, flag);
                        }
                    }
                    updateAmount();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShopEvent event) {
        // Num 0 reports a store toggle. The select-all box is first matched to the store flags
        // without cascading, so it shows checked only when no store flag is false.
        if (event.getNum() == 0) {
            if (!adapter.getSelect().contains(false)) {
                checkAll(true);
            } else {
                checkAll(false);
            }
            // For a store, each of its ids is removed and, when isType is true, added back, so
            // this path leaves each id at most once. With chartIds [4] and store ids 4 and 7, the
            // loop yields [4, 7], not [4, 4, 7].
            if (event.getDoutype().equals("store")) {
                Log.e("dd", "我点的是第几个店铺" + event.getP());
                if (event.isType()) {
                    for (int i = 0; i < adapter.getList().get(event.getP()).getShops().size(); i++) {
                        chartIds.remove((Integer) adapter.getList().get(event.getP()).getShops().get(i).getChartId());
                        chartIds.add(adapter.getList().get(event.getP()).getShops().get(i).getChartId());
                        Log.e("dd", "true第" + i + "个chartId:" + adapter.getList().get(event.getP()).getShops().get(i).getChartId());
                    }
                } else {
                    for (int i = 0; i < adapter.getList().get(event.getP()).getShops().size(); i++) {
                        chartIds.remove((Integer) adapter.getList().get(event.getP()).getShops().get(i).getChartId());
                        Log.e("dd", "false第" + i + "个chartId:" + adapter.getList().get(event.getP()).getShops().get(i).getChartId());
                    }
                }
            }
        } else if (event.getNum() == 1) {
            // Num 1 only asks for the total to be recalculated.
            updateAmount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ChartIds event) {
        // These events act in only two cases. A store entry whose chartid is 0 adds or removes all
        // of that store's ids. A product entry whose position is 10000 adds or removes its single
        // id. Anything else is ignored.
        if (event.getType() != null) {
            if (event.getType().equals("store") && event.getChartid() == 0) {
                if (event.isCheck()) {
                    for (int i = 0; i < adapter.getList().get(event.getPosition()).getShops().size(); i++) {
                        chartIds.add(adapter.getList().get(event.getPosition()).getShops().get(i).getChartId());
                    }
                } else {
                    for (int i = 0; i < adapter.getList().get(event.getPosition()).getShops().size(); i++) {
                        chartIds.remove((Integer) adapter.getList().get(event.getPosition()).getShops().get(i).getChartId());
                    }
                }
            } else if (event.getType().equals("product") && event.getPosition() == 10000) {
                if (event.isCheck()) {
                    chartIds.add(event.getChartid());
                } else {
                    chartIds.remove((Integer) event.getChartid());
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(ShoppingCartMessage event) {
        // A position of 0 means the whole store entry goes. It is dropped from dataList and the
        // adapter is told, which keeps the two index-aligned.
        if (event.getPosition() == 0) {
            dataList.remove(event.getStorePosition());
            adapter.storeRemoved(event.getStorePosition());
        }
        // The event's money is subtracted from the displayed total instead of recomputing it, and
        // empty text counts as 0. For example, "30.0" minus 12.5 shows "17.5".
        double amount = tv_amount.getText().length() == 0 ? 0 : Double.parseDouble(tv_amount.getText().toString());
        amount -= event.getMoney();
        tv_amount.setText("" + amount);
    }

    private void requestShoppingCart() {
        OkGo.post("https://www.shop.example//api/chart/listByType").tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("isPayByPea", false)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("万店商品列表", s + "");
                        // The code field picks one of three outcomes, and each of them stops the
                        // refresh spinner.
                        ShoppingCartInfo info = new Gson().fromJson(s, ShoppingCartInfo.class);
                        if (info.getCode() == 200) {

                            dataList.clear();
                            dataList.addAll(info.getData());

                            // The new adapter over the refreshed list starts with its own
                            // selection flags; chartIds is not touched here.
                            adapter = new StoreAdapter(mActivity, dataList);
                            lv_store.setAdapter(adapter);
                            SwipeWandian.setRefreshing(false);
                            txt_empty.setVisibility(View.GONE);
                        } else if (info.getCode() == 500) {
                            dataList.clear();
                            adapter = new StoreAdapter(mActivity, dataList);
                            lv_store.setAdapter(adapter);
                            SwipeWandian.setRefreshing(false);
                            txt_empty.setVisibility(View.VISIBLE);
                        } else {
                            // Any other code keeps the existing adapter, if there is one, and just
                            // empties its list.
                            dataList.clear();
                            if (adapter != null) adapter.notifyDataSetChanged();
                            SwipeWandian.setRefreshing(false);
                            txt_empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // On a failure the list stays as it was; only the spinner and the empty
                        // text change.
                        SwipeWandian.setRefreshing(false);
                        txt_empty.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.shopping_cart_pay)
    public void onClick() {
        // An empty selection blocks navigation. Otherwise the id list goes as a Serializable
        // ArrayList extra under chartIdSet, together with type 0.
        if (chartIds.size() == 0) {
            ToastUtils.showMessage(mActivity, "请选择商品");
        } else {
            Intent it = new Intent(mActivity, WandianPayChartActivity.class);
            it.putExtra("chartIdSet", chartIds);
            it.putExtra("type", 0);
            startActivity(it);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {


    }


    //商铺全选框切换
    public void checkAll(boolean b) {
        // The flag stays raised only for the synchronous setChecked call, during which the
        // listener runs and skips pushing the state to the adapter.
        checkingAll = true;
        cb_select_all.setChecked(b);
        checkingAll = false;
    }


    //总计更新
    public void updateAmount() {
        // Sums price times count for every product whose flag in its store's product adapter is
        // true. Selected items at 10×2 and 5×1 give "25.0". A zero total leaves the text empty
        // rather than showing 0.0.
        double amount = 0;
        tv_amount.setText("");
        for (int i = 0; i < dataList.size(); i++) {
            for (int j = 0; j < dataList.get(i).getShops().size(); j++) {
                if (adapter.getPAdapter(i).getSelect().get(j)) {
                    double price = dataList.get(i).getShops().get(j).getPrice();
                    amount += price * dataList.get(i).getShops().get(j).getCount();
                }
            }
        }
        if (amount != 0.0) {
            tv_amount.setText("" + amount);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered here, in onDestroy, to pair with the guarded registration. Pending cart
        // requests tagged with this fragment are cancelled.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Reloads the cart without resetting chartIds; every callback branch stops the spinner.
        requestShoppingCart();
    }

    @OnClick(R.id.cb_select_all)
    public void onViewClicked() {
        // This runs as a click handler after the box has toggled, so isChecked is the new state.
        // Checking lists every product id of every store, and unchecking empties the list.
        if (cb_select_all.isChecked()) {
            chartIds.clear();
            for (int i = 0; i < dataList.size(); i++) {
                for (int j = 0; j < dataList.get(i).getShops().size(); j++) {
                    chartIds.add(dataList.get(i).getShops().get(j).getChartId());
                }
            }
        } else {
            chartIds.clear();
        }
    }
}
