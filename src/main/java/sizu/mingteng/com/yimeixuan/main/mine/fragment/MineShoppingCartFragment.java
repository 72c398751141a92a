/*
 * Shows the shopping cart and sends the selected items to payment. Each onStart posts the token;
 * on code 200 it refills dataList, resets checkStatusList to one false per item, empties chartIds,
 * and builds a new adapter that is handed those same lists. The pay button reads chartIds, which
 * this class only clears and shares with the adapter. The select-all icon drives the adapter's
 * select and unselect calls, while EventBus messages redraw the list and sync the icon;
 * registration happens in onCreateView and ends in onDestroy.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineShoppingCartAdapter;
import sizu.mingteng.com.yimeixuan.main.mine.message.AllSelectMessage;
import sizu.mingteng.com.yimeixuan.main.mine.message.ShoppAdapterChangedMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.ShoppingCartInfo;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianPayChartActivity;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

/**
 * 购物车
 */

public class MineShoppingCartFragment extends Fragment {
    public interface IPayChart {
        void toPay();
    }

    /**
     * Host activity kept from onCreate, used as the context for adapter, layout manager, toast and
     * intent, and finished on home.
     */
    private FragmentActivity mActivity;
    @BindView(R.id.shopping_cart_rv)
    RecyclerView shoppingCartRv;
    @BindView(R.id.shopping_cart_all_all_cb)
    ImageView shoppingCartAllAllCb;
    @BindView(R.id.shopping_cart_pay_money)
    TextView shoppingCartPayMoney;
    //结算商品金额
    private double allMoney;
    /**
     * Created in onCreateView and then refilled in place on each load, so every new adapter
     * receives the same list object.
     */
    private List<ShoppingCartInfo.DataBean> dataList;
    private MineShoppingCartAdapter cartAdapter;
    private List<Integer> list;
    //结算商品
    private ArrayList<Integer> chartIds = new ArrayList<>();
    /**
     * One Boolean per cart item, matching dataList by index; it is reset to all false on every
     * load, so a reload drops earlier selections.
     */
    private List<Boolean> checkStatusList = new ArrayList<>();
    private boolean isAllAction = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mActivity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_mine_shopping_cart, container, false);
        ButterKnife.bind(this, view);
        // onCreateView can run again for the same fragment while its registration lasts until
        // onDestroy, and EventBus throws if an already registered subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }


        dataList = new ArrayList<>();


        initRV();
        initCB();

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the cart is reloaded each time the screen comes back into view.
        requestShoppingCart();
    }

    /**
     * 请求购物车列表数据
     */
    private void requestShoppingCart() {
        OkGo.post("https://www.shop-api.example//api/chart/listByType")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("购物车列表", ""+s);
                        ShoppingCartInfo cartInfo = new Gson().fromJson(s,ShoppingCartInfo.class);
                        if (cartInfo.getCode() == 200) {

                            // Cleared and refilled rather than replaced, keeping the same object
                            // that was given to earlier adapters.
                            dataList.clear();
                            dataList.addAll(cartInfo.getData());


                            checkStatusList.clear();
                            chartIds.clear();
                            // Builds exactly one unchecked entry per item, e.g. three cart groups
                            // give [false, false, false].
                            for (int i = 0; i < dataList.size(); i++) {
                                checkStatusList.add(false);


                            }


                            // A new adapter is made on each load; the selection lists reach it by
                            // reference through the setters, so its changes are visible to this
                            // fragment.
                            cartAdapter = new MineShoppingCartAdapter(mActivity,dataList);
                            cartAdapter.setChartIdList(chartIds);
                            cartAdapter.setCheckStatusList(checkStatusList);
                            shoppingCartRv.setAdapter(cartAdapter);

                            // Select-all becomes usable only once cartAdapter exists; before the
                            // first successful load it is null.
                            shoppingCartAllAllCb.setClickable(true);
                        }

                    }
                });
    }

    private void initRV() {
        shoppingCartRv.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    private void initCB() {
        shoppingCartAllAllCb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //实现商品的全选和全不选
                shoppingCartAllAllCb.setSelected(!shoppingCartAllAllCb.isSelected());
                // The state is flipped first and then read, so the new state decides: an
                // unselected icon becomes selected and calls setAllCheck.
                if (shoppingCartAllAllCb.isSelected()) {
                    //全选
                    cartAdapter.setAllCheck();
                } else {
                    //全不选
                    cartAdapter.setAllUnCheck();
                }
                cartAdapter.notifyDataSetChanged();
            }
        });

        // Must follow setOnClickListener, which makes a view clickable again; this keeps the icon
        // inert until requestShoppingCart enables it.
        shoppingCartAllAllCb.setClickable(false);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up/home item finishes the host activity; super is still called afterwards.
                mActivity.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.shopping_cart_pay)
    public void onClick() {
        // With nothing selected a toast is shown; otherwise the ArrayList goes to the pay activity
        // as a Serializable extra under "chartIdSet".
        if (chartIds.size()==0) {
            ToastUtils.showMessage(mActivity,"请选择商品");
        } else {
            Intent intent = new Intent(mActivity, WandianPayChartActivity.class);
            intent.putExtra("chartIdSet",chartIds);
            startActivity(intent);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupChange(ShoppAdapterChangedMessage message){
        Log.e("onGroupChange: ","onGroupChange "+checkStatusList.toString());


        // Clears the adapter's all-action flag before the list is redrawn.
        cartAdapter.setAllAction(false);

        // The Handler is created on the main thread, since this subscriber runs there, and the
        // post delays notifyDataSetChanged to a later message, so it runs after the code that
        // posted the event has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                cartAdapter.notifyDataSetChanged();
            }
        });

        Log.e("onGroupChange: ","onGroupChange ");


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAllSelect(AllSelectMessage message) {
        // Only mirrors the state carried by the message onto the icon; unlike a tap on it, no
        // adapter call is made.
        shoppingCartAllAllCb.setSelected(message.isSelected());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this);

    }
}
