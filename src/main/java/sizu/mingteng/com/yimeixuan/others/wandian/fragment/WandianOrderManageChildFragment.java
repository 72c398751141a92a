/*
 * Shows one page of seller orders filtered by a single status, loading them from the server in
 * pages. The user can pull down to refresh or pull up to load more. The status comes from the
 * arguments bundle built by getInstance. It is read in onCreateView before initView and the first
 * getData call, since both depend on it. getData is the one path that fills listBeanXes, and
 * pageCount records the last page appended so load-more can ask for the next one. EventBus
 * messages delivered on the main thread either drop a delivered row or open DeliverActivity for a
 * chosen order.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianOrderListBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.DeliverActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.UserOrderRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.message.Delevered;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianConfirmFaHuoMessage;

public class WandianOrderManageChildFragment extends Fragment {
    @BindView(R.id.wandian_order_manage_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.andian_order_manage_refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    @BindView(R.id.wandian_fragment_linear_layout)
    LinearLayout linearLayout;
    private UserOrderRcyAdapter adapter;
    //刷新的种类
    private final int REFRESH = 0, LOADMORE = 1;
    /**
     * status is the order-status filter sent with each list request; pageCount is the last page
     * appended, set to 1 after a refresh, so the first load-more asks for page 2.
     */
    private int status, pageCount;
    /**
     * Rows shown through the adapter; each change below is followed by a matching notify call so
     * the RecyclerView stays in step with this list.
     */
    private List<WandianOrderListBean.DataBean.ListBeanX> listBeanXes = new ArrayList<>();
    /**
     * Keeps status in the arguments bundle rather than a field so it is restored when the system
     * re-creates the fragment; the parent fragment passes 1 to 7.
     */
    public static WandianOrderManageChildFragment getInstance(int status){
        WandianOrderManageChildFragment wandianOrderManageChildFragment = new WandianOrderManageChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status",status);
        wandianOrderManageChildFragment.setArguments(bundle);
        return wandianOrderManageChildFragment;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view =inflater.inflate(R.layout.wandian_fragment_order_manage_son,null);
        ButterKnife.bind(this,view);
        Bundle bundle = getArguments();
        if (bundle != null){
            // Without arguments status stays 0.
            status = bundle.getInt("status");
        }
        // The guard avoids a second registration, which EventBus rejects with an exception; the
        // registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initView();
        // The first load is always a refresh of page 1, so the list is cleared before rows arrive.
        getData(REFRESH, 1);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (status == 4) {

        }
    }

    /**
     * 初始化控件
     */
    private void initView() {
        //头部刷新控件
        refreshlayout.setHeaderView(new SinaRefreshView(getContext()));
        //尾部加载更多控件
        refreshlayout.setBottomView(new LoadingView(getContext()));
        //实例化recyclerview的适配器
        adapter = new UserOrderRcyAdapter(getActivity());
        //数据的传递
        adapter.setBean(listBeanXes);
        // The adapter gets the DIANJIA type and this fragment's status, so status must already be
        // read from the arguments.
        adapter.setType(UserOrderRcyAdapter.DIANJIA);
        adapter.setStatus(status);
        //设置布局
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        //关联适配器
        recyclerview.setAdapter(adapter);
        //刷新
        Datas();
        /**
         * 选择order的状态的点击事件监听
         * **/
        UserOrderRcyAdapter.OnAddClickListener addClickListener = new UserOrderRcyAdapter.OnAddClickListener() {
            @Override
            public void onItemClick(int postion) {
                // Only item position 1 shows the overlay layout, and a tap on the overlay hides it
                // again; any other position hides it at once.
                if (postion == 1) {
                    Datas();
                    linearLayout.setVisibility(View.VISIBLE);
                    linearLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            linearLayout.setVisibility(View.INVISIBLE);
                        }
                    });
                }else {
                    linearLayout.setVisibility(View.INVISIBLE);
                }
            }
        };
        /**
         * 添加选中的点击事件监听器
         * **/
        adapter.setOnAddClickListener(addClickListener);
    }



    /**
     * 刷新数据的页面更新逻辑
     */
    public void Datas() {
        // Pull-down reloads page 1; pull-up requests pageCount + 1, so after two successful pages
        // it asks for page 3.
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                getData(LOADMORE, pageCount + 1);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                getData(REFRESH, 1);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delievered(Delevered delevered){
        Log.e("ChildFragment: ", "delievered " + delevered.getPosition());
        // Only the status-2 list drops the row, and a negative position means no row. Example:
        // removing position 3 from eight rows leaves seven, and the range change rebinds rows 3 to
        // 6 so their positions shift down by one.
        if (status == 2 && delevered.getPosition() > -1){
            listBeanXes.remove(delevered.getPosition());
            adapter.notifyItemRemoved(delevered.getPosition());
            adapter.notifyItemRangeChanged(delevered.getPosition(), listBeanXes.size()-delevered.getPosition());
        }
    }
    /***
     * 接收发货信息
     * **/
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveFahuo(WandianConfirmFaHuoMessage message) {
        fahuo(message.getPosition());
    }

    private void fahuo(final int position) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
                if (bean.getCode() == 200) {
                    listBeanXes.remove(position);
                    adapter.notifyDataSetChanged();
                }
                Log.e("WandianOrder: ", s);
            }
        };
        // The position must index an existing row, or get throws; the order id goes to
        // DeliverActivity under the extra key oId.
        int oId = listBeanXes.get(position).getOId();
        Intent intent = new Intent(getContext(), DeliverActivity.class);
        intent.putExtra("oId", oId);
        startActivity(intent);
    }

    /**
     * @param action 刷新或者加载更多
     * @param page   页码
     */
    private void getData(final int action, final int page) {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("ChildFragment: ", s);
                WandianOrderListBean bean = new Gson().fromJson(s, WandianOrderListBean.class);
                if (bean.getCode() == 200) {
                    // A refresh empties the list and announces the clear before adding the new
                    // page, then reports the whole list as inserted from 0 and sets pageCount to
                    // 1.
                    if (action == REFRESH) {
                        listBeanXes.clear();
                        adapter.notifyDataSetChanged();
                        listBeanXes.addAll(bean.getData().getList());
                        adapter.notifyItemRangeInserted(0,listBeanXes.size());
                        pageCount = 1;
                        refreshlayout.finishRefreshing();
                    } else {
                        // Load-more appends after the current rows: with 10 rows and a page of 10,
                        // posi is 10, the insert covers rows 10 to 19 and pageCount moves from 1
                        // to 2.
                        int posi = listBeanXes.size();
                        listBeanXes.addAll(bean.getData().getList());
                        adapter.notifyItemRangeInserted(posi,listBeanXes.size()-posi);
                        pageCount++;
                        refreshlayout.finishLoadmore();
                    }
                } else if (bean.getCode() == 500) {
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    refreshlayout.finishRefreshing();
                    refreshlayout.finishLoadmore();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On a network error both indicators are stopped so neither spinner stays on
                // screen.
                refreshlayout.finishRefreshing();
                refreshlayout.finishLoadmore();
            }
        };
        // The token comes from the cached user info; status and page select which slice of orders
        // the callback receives.
        Wandian.sellerOrderList(getContext(), CachePreferences.getUserInfo().getToken(), status, page, callback);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration made in onCreateView.
        EventBus.getDefault().unregister(this);
    }

}
