/*
 * Shows the bean-exchange shopping cart: on every onStart and on each swipe refresh it posts a
 * cart request, fills dataList and builds a new DouStoreAdapter over it. The adapter's store and
 * product selection flags drive the total in tv_amount through updateAmount. Separately, chartIds
 * collects the cart ids that will be paid for. EventBus events handled on the main thread keep
 * chartIds, the select-all box and the total in step with changes in the list, and the pay button
 * sends chartIds to WandianPayChartActivity. The fragment registers for events in onCreateView,
 * and onDestroy unregisters it and cancels its pending request.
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
import sizu.mingteng.com.yimeixuan.main.shoppingcart.adapter.DouStoreAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.ShoppingCartInfo;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianPayChartActivity;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.DouChartIds;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.DouShopEvent;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.DouShoppingCartMessage;

/**
 * 豆兑换专区购物车
 */

public class DouShoppingCartFragment extends Fragment implements AdapterView.OnItemClickListener, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.cb_select_all)
    CheckBox cb_select_all;
    @BindView(R.id.shopping_cart_pay)
    TextView shoppingCartPay;
    @BindView(R.id.tv_amount)
    TextView tv_amount;

    @BindView(R.id.linearLayout)
    LinearLayout linearLayout;
    @BindView(R.id.lv_store)
    ListView lv_store;
    @BindView(R.id.swipe_wandian)
    SwipeRefreshLayout swipeWandian;
    @BindView(R.id.txt_douempty)
    TextView txt_empty;

    private FragmentActivity mActivity;
    @BindView(R.id.tv_heji_qian)
    TextView tvHejiQian;
    @BindView(R.id.tv_heji_dou)
    TextView tvHejiDou;
    private DouStoreAdapter adapter;
    /**
     * Cleared and refilled in place on each response and handed to every new adapter; updateAmount
     * indexes it store by store in parallel with adapter.getPAdapter(i).
     */
    private List<ShoppingCartInfo.DataBean> dataList = new ArrayList<>();
    /**
     * Cart ids sent as the chartIdSet extra; emptied on every onStart and rebuilt from scratch by
     * a select-all click.
     */
    private ArrayList<Integer> chartIds = new ArrayList<>();
    /**
     * While true, the checkbox listener still recomputes the total and redraws the list but leaves
     * the item flags alone.
     */
    private boolean checkingAll;//checkAll 只改全选框本身


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cached so the network callback, the toast and the Intent can use the activity.
        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wandian_doushopping_cart, container, false);
        ButterKnife.bind(this, view);
        // The view can be created again while this instance lives on, and a second register call
        // would throw, so registration happens only once until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initview();
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The list is reloaded on every return to the screen, so the previous selection is dropped
        // before the request goes out.
        chartIds.clear();
        cb_select_all.setChecked(false);
        requestShoppingCart();
    }

    private void initview() {
        tvHejiDou.setVisibility(View.VISIBLE);
        tvHejiQian.setVisibility(View.GONE);
        shoppingCartPay.setText("兑换");
        lv_store.setOnItemClickListener(this);
        swipeWandian.setOnRefreshListener(this);
        swipeWandian.setColorScheme(R.color.orange);
        // Also fires on setChecked calls from code, so onStart rewrites every store and product
        // flag too; checkAll does not. Does nothing while dataList is empty.
        cb_select_all.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                boolean isCheck = cb_select_all.isChecked();
                if (dataList.size() != 0) {
                    // Only a user toggle or onStart's setChecked pushes the box state down to
                    // every store flag and every product flag.
                    if (!checkingAll)
                    for (int i = 0; i < adapter.getSelect().size(); i++) {
                        adapter.getSelect().set(i, isCheck);
                        for (int j = 0; j < adapter.getPAdapter(i).getSelect().size(); j++) {
                            adapter.getPAdapter(i).getSelect().set(j, isCheck);
                        }
                    }
                    // Runs in both cases, so selecting all items sums every product and clearing
                    // them empties the total.
                    updateAmount();
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DouShopEvent event) {
        Log.e("dd", "event:" + event.getNum());
        // num 0 means a store selection changed, and num 1 means only the total needs recomputing.
        if (event.getNum() == 0) {
            // The box follows the store flags: with flags [true, false], contains(false) is true,
            // so the box is unchecked without rewriting any item.
            checkAll(!adapter.getSelect().contains(false));
            if (event.getDoutype().equals("store")) {
                if (event.isType()) {
                    for (int i = 0; i < adapter.getList().get(event.getP()).getShops().size(); i++) {
                        // Removing before adding leaves each chart id in the list once, even if
                        // the store was already selected. Integer.valueOf makes remove take an
                        // object instead of an index.
                        chartIds.remove(Integer.valueOf(adapter.getList().get(event.getP()).getShops().get(i).getChartId()));
                        chartIds.add(adapter.getList().get(event.getP()).getShops().get(i).getChartId());
                        Log.e("dd", "true第" + i + "个DouchartId:" + adapter.getList().get(event.getP()).getShops().get(i).getChartId());
                    }
                } else {
                    for (int i = 0; i < adapter.getList().get(event.getP()).getShops().size(); i++) {
                        chartIds.remove(Integer.valueOf(adapter.getList().get(event.getP()).getShops().get(i).getChartId()));
                        Log.e("dd", "true第" + i + "个DouchartId:" + adapter.getList().get(event.getP()).getShops().get(i).getChartId());
                    }
                }
            }
        } else if (event.getNum() == 1) {
            updateAmount();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DouChartIds event) {
        Log.e("dd", "event:" + event.getChartid());
        if (event.getType() != null) {
            if (event.getType().equals("store")) {
                if (event.getChartid() == 0) {
                    if (event.isCheck()) {
                        for (int i = 0; i < adapter.getList().get(event.getPosition()).getShops().size(); i++) {
                            chartIds.add(adapter.getList().get(event.getPosition()).getShops().get(i).getChartId());
                        }
                    } else {
                        for (int i = 0; i < adapter.getList().get(event.getPosition()).getShops().size(); i++) {
                            chartIds.remove(Integer.valueOf(adapter.getList().get(event.getPosition()).getShops().get(i).getChartId()));
                        }
                    }
                }
            } else if (event.getType().equals("douproduct")) {
                if (event.getPosition() == 10000) {
                    if (event.isCheck()) {
                        chartIds.add(event.getChartid());
                    } else {
                        // The cast selects remove(Object); with a plain int, remove would treat
                        // the id as a list index.
                        chartIds.remove((Integer) event.getChartid());
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DouShoppingCartMessage event) {
        Log.e("dd", "收到ShoppingCartMessage消息：" + event.getMoney());
        // A store is dropped only when position is 0, and both dataList and the adapter lose the
        // entry at the same index.
        if (event.getPosition() == 0) {
            Log.e("dd", "第几个父容器：" + event.getStorePosition());
            dataList.remove(event.getStorePosition());
            adapter.storeRemoved(event.getStorePosition());
        }
        String amountText = tv_amount.getText().toString();
        // An empty total, which updateAmount leaves when the sum is 0, counts as 0. For example,
        // "30.0" minus a money value of 10 gives "20.0".
        double amount = amountText.isEmpty() ? 0 : Double.parseDouble(amountText);
        amount = amount - event.getMoney();
        tv_amount.setText(amount + "");
    }

    /***
     * 查询兑换专区购物车列表
     */
    private void requestShoppingCart() {
        // The tag lets onDestroy cancel this request, so no callback reaches views that are gone.
        OkGo.post("https://www.shop.example//api/chart/listByType")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("isPayByPea", true)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("兑换专区列表", "" + s);
                        ShoppingCartInfo info = new Gson().fromJson(s, ShoppingCartInfo.class);
                        // Code 200 shows the new list, and code 500 shows an empty list with the
                        // empty text. Any other code clears the data and refreshes the existing
                        // adapter, if there is one.
                        if (info.getCode() == 200) {
                            dataList.clear();
                            dataList.addAll(info.getData());
                            adapter = new DouStoreAdapter(mActivity, dataList);
                            lv_store.setAdapter(adapter);
                            swipeWandian.setRefreshing(false);
                            txt_empty.setVisibility(View.GONE);
                        } else if (info.getCode() == 500) {
                            dataList.clear();
                            adapter = new DouStoreAdapter(mActivity, dataList);
                            lv_store.setAdapter(adapter);
                            swipeWandian.setRefreshing(false);
                            txt_empty.setVisibility(View.VISIBLE);
                        } else {
                            dataList.clear();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            swipeWandian.setRefreshing(false);
                            txt_empty.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        swipeWandian.setRefreshing(false);
                        txt_empty.setVisibility(View.VISIBLE);
                    }
                });
    }

    @OnClick(R.id.shopping_cart_pay)
    public void onClick() {
        // With nothing selected, a toast appears instead of the pay screen.
        if (chartIds.size() == 0) {
            ToastUtils.showMessage(mActivity, "请选择商品");
        } else {
            Intent intent = new Intent(mActivity, WandianPayChartActivity.class);
            // ArrayList<Integer> is Serializable, so the list goes into the Intent as one extra.
            intent.putExtra("chartIdSet", chartIds);
            intent.putExtra("type", 1);
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    /**
     * The flag brackets setChecked so that the listener, which fires synchronously, skips
     * rewriting item flags.
     */
    public void checkAll(boolean isCheck) {
        checkingAll = true;
        cb_select_all.setChecked(isCheck);
        checkingAll = false;
    }

    /**
     * Sums price times count over the products whose flag is true. For example, 5.0×2 plus 3.0×1
     * gives "13.0". A total of 0 leaves the text empty.
     */
    public void updateAmount() {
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
        if (amount != 0)
            tv_amount.setText(amount + "");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreateView and with the request tag in
        // requestShoppingCart.
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onRefresh() {
        requestShoppingCart();
    }

    @OnClick(R.id.cb_select_all)
    public void onViewClicked() {
        // The click handler runs after the box has toggled, so this reads the new state. Checked
        // rebuilds chartIds from every product in dataList, and unchecked empties it.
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
