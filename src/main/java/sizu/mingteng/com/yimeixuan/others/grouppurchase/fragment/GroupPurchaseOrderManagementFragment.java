/*
 * Lists group-purchase orders for management, split into waiting-for-delivery and
 * already-delivered tabs that share one RecyclerView and one refresh layout. Each tab owns its own
 * list, adapter and page counter, and mMode records the selected tab, deciding which set
 * onRefresh, onLoadMore and the tab clicks act on. Switching tabs swaps the adapter on the
 * RecyclerView instead of reloading, so each tab keeps the pages it has loaded. The waiting tab's
 * first page is requested once from lazyLoad, while the delivered tab fetches its first page the
 * first time it is shown with an empty list.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.LazyFragment;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseOrderManagement;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseOrderManagementAdapter;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

public class GroupPurchaseOrderManagementFragment extends LazyFragment {
    @BindView(R.id.refresh_layout_order_management)
    TwinklingRefreshLayout refreshLayoutOrderManagement;
    @BindView(R.id.rv_order_management)
    RecyclerView rvOrderManagement;
    /**
     * Starts as WAITING in onCreate, matching the waiting adapter that setRecyclerView installs
     * first.
     */
    private Mode mMode;
    private FragmentActivity mActivity;
    private GroupPurchaseOrderManagementAdapter mWaitingOrdersAdapter;
    private GroupPurchaseOrderManagementAdapter mAlreadyOrdersAdapter;
    /**
     * Both lists are passed to their adapters by reference, so appending here plus
     * notifyDataSetChanged updates the matching tab.
     */
    private List<GroupPurchaseOrderManagement.Data.DataList> mWaitingOrders = new ArrayList<>();
    private List<GroupPurchaseOrderManagement.Data.DataList> mAlreadyOrders = new ArrayList<>();
    private String mToken;
    /**
     * Page counters start at 1, advance only after a 200 response and are reset to 1 by a refresh
     * of their own tab.
     */
    private int mWaitingCurrentPage = 1;
    private int mAlreadyCurrentPage = 1;
    /**
     * Ensures the initial waiting request is made only once per fragment instance, however often
     * lazyLoad is called.
     */
    private boolean isLoad;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        mMode = Mode.WAITING;
        mToken = CachePreferences.getUserInfo().getToken();
    }

    @Override
    protected void lazyLoad() {
        // Without a token no request is made and a toast is shown; isLoad stays false in that
        // case.
        if (mToken != null) {
            if (!isLoad) {
                requestWaitingForDeliveryData();
                isLoad = true;
            }
        } else {
            Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_order_management_group_purchase, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        setRefreshLayout();
        setRecyclerView();
    }

    private void setRefreshLayout() {
        refreshLayoutOrderManagement.setHeaderView(new SinaRefreshView(mActivity));
        refreshLayoutOrderManagement.setBottomView(new LoadingView(mActivity));
        // Load-more is never switched off in this class, so after a 500 response the page counter
        // is unchanged and the next load-more asks for the same page again.
        refreshLayoutOrderManagement.setAutoLoadMore(true);
        refreshLayoutOrderManagement.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

                // A refresh touches only the current tab; the other tab's list and page counter
                // stay as they were.
                if (mMode == Mode.WAITING) {
                    mWaitingCurrentPage = 1;
                    mWaitingOrders.clear();
                    mWaitingOrdersAdapter.notifyDataSetChanged();
                    requestWaitingForDeliveryData();
                } else {
                    mAlreadyCurrentPage = 1;
                    mAlreadyOrders.clear();
                    mAlreadyOrdersAdapter.notifyDataSetChanged();
                    requestAlreadyDeliveryData();
                }
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                if (mMode == Mode.WAITING) {
                    requestWaitingForDeliveryData();
                } else {
                    requestAlreadyDeliveryData();
                }
            }
        });
    }

    private void setRecyclerView() {
        rvOrderManagement.setLayoutManager(new LinearLayoutManager(mActivity));
        rvOrderManagement.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        rvOrderManagement.setNestedScrollingEnabled(false);
        // Both adapters are built once here; tab clicks only call setAdapter to swap between them.
        mWaitingOrdersAdapter = new GroupPurchaseOrderManagementAdapter(mActivity, GroupPurchaseOrderManagementAdapter.Mode.WAITING, mWaitingOrders);
        mAlreadyOrdersAdapter = new GroupPurchaseOrderManagementAdapter(mActivity, GroupPurchaseOrderManagementAdapter.Mode.ALREADY, mAlreadyOrders);
        rvOrderManagement.setAdapter(mWaitingOrdersAdapter);
    }

    /**
     * Tab handler: updates mMode so refresh and load-more act on the newly shown list.
     */
    @OnClick({R.id.rb_waiting_for_delivery, R.id.rb_already_delivery})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rb_waiting_for_delivery:
                mMode = Mode.WAITING;
                rvOrderManagement.setAdapter(mWaitingOrdersAdapter);
                break;
            case R.id.rb_already_delivery:
                mMode = Mode.ALREADY;
                rvOrderManagement.setAdapter(mAlreadyOrdersAdapter);
                // Fetches only when the delivered list is empty, such as on the first visit; a
                // later visit with 10 loaded orders just shows them again without a request.
                if (mAlreadyOrders.size() == 0) {
                    requestAlreadyDeliveryData();
                }
                break;
            default:
                break;
        }
    }

    private enum Mode {
        WAITING, ALREADY
    }

    private void requestWaitingForDeliveryData() {
        GroupPurchase.requestWaitingForDeliveryData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseOrderManagement om = new Gson().fromJson(s, GroupPurchaseOrderManagement.class);
                int code = om.getCode();
                // 200 appends the page and advances the counter, 500 shows a no-more-data toast,
                // and other codes change nothing; the refresh indicators are finished in every
                // case.
                if (code == 200) {
                    GroupPurchaseOrderManagement.Data data = om.getData();
                    List<GroupPurchaseOrderManagement.Data.DataList> waitingOrders = data.getList();
                    // The reply always goes to the waiting list, whichever tab is current, so a
                    // response that arrives after a tab switch still lands in its own list.
                    mWaitingOrders.addAll(waitingOrders);
                    mWaitingOrdersAdapter.notifyDataSetChanged();
                    mWaitingCurrentPage++;
                } else if (code == 500) {
                    Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                refreshLayoutOrderManagement.finishRefreshing();
                refreshLayoutOrderManagement.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The counter is not advanced, so the next pull or load-more repeats the same
                // page.
                OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                refreshLayoutOrderManagement.finishRefreshing();
                refreshLayoutOrderManagement.finishLoadmore();
            }
        }, mToken, mWaitingCurrentPage);
    }

    /**
     * Same flow as requestWaitingForDeliveryData, but it uses the delivered endpoint, list,
     * adapter and page counter.
     */
    private void requestAlreadyDeliveryData() {
        GroupPurchase.requestAlreadyDeliveryData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseOrderManagement om = new Gson().fromJson(s, GroupPurchaseOrderManagement.class);
                int code = om.getCode();
                if (code == 200) {
                    GroupPurchaseOrderManagement.Data data = om.getData();
                    List<GroupPurchaseOrderManagement.Data.DataList> alreadyOrders = data.getList();
                    mAlreadyOrders.addAll(alreadyOrders);
                    mAlreadyOrdersAdapter.notifyDataSetChanged();
                    mAlreadyCurrentPage++;
                } else if (code == 500) {
                    Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                refreshLayoutOrderManagement.finishRefreshing();
                refreshLayoutOrderManagement.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                refreshLayoutOrderManagement.finishRefreshing();
                refreshLayoutOrderManagement.finishLoadmore();
            }
        }, mToken, mAlreadyCurrentPage);
    }

}
