/*
 * Shows the user's group-purchase orders in a pull-to-refresh list, in one of two modes chosen
 * through setMode. WAITING loads pages through requestMyWaitingGroupOrder and ALREADY through
 * requestMyWaitingDeliveryOrder. Creating the view binds the widgets, wires the refresh listener
 * and the adapter, then calls startRefresh, so the first page comes through the same onRefresh
 * path as a manual pull. Both request methods share mOrders, which the adapter reads directly, and
 * mCurrentPage, which is sent with each request and advanced only after a successful page. A 500
 * code or a network error turns off load-more until the next refresh turns it back on.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseMyGroupOrder;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseMyGroupOrderAdapter;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

public class GroupPurchaseMyGroupOrderFragment extends Fragment {

    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    private GroupPurchaseMyGroupOrderAdapter mGroupOrderAdapter;
    /**
     * Backing list handed to the adapter by reference; pages are appended here and the list is
     * cleared on refresh, each change followed by notifyDataSetChanged so the adapter redraws from
     * the same object.
     */
    private List<GroupPurchaseMyGroupOrder.Data.DataList> mOrders = new ArrayList<>();
    /**
     * Selects which endpoint is called; set by the host through setMode or restored from saved
     * state in onCreate, and it must be non-null before a refresh fires because the switch
     * statements dereference it.
     */
    private Mode mMode;
    private String mToken;
    /**
     * Page number sent with the next request; reset to 1 on refresh and incremented only on a 200
     * response, so a page that failed is requested again on the next load-more.
     */
    private int mCurrentPage;
    private Activity mActivity;

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public enum Mode {
        WAITING, ALREADY
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A mode set explicitly with setMode takes precedence; the saved value is used only when
        // none was set and there is saved state to read.
        if (mMode == null && savedInstanceState != null) {
            mMode = (Mode) savedInstanceState.getSerializable("mode");
        }
        // The token is read once here and reused for every page request of this fragment.
        mToken = CachePreferences.getUserInfo().getToken();
        mActivity = getActivity();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same "mode" key that onCreate reads back.
        outState.putSerializable("mode", mMode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_group_purchase, container, false);
        ButterKnife.bind(this, view);
        setRefreshLayout();
        setRecyclerView();
        // Fires onRefresh, which clears the list, sets page 1 and requests it; setRefreshLayout
        // must run first so the listener is already attached.
        refreshLayout.startRefresh();
        return view;
    }

    private void initData() {
        switch (mMode) {
            case WAITING:
                mCurrentPage = 1;
                requestMyWaitingGroupOrder();
                break;
            case ALREADY:
                mCurrentPage = 1;
                requestMyWaitingDeliveryOrder();
                break;
            default:
                break;
        }
    }

    private void setRecyclerView() {
        rvMyOrder.setLayoutManager(new LinearLayoutManager(mActivity));
        mGroupOrderAdapter = new GroupPurchaseMyGroupOrderAdapter(mActivity, mOrders);
        // Only ALREADY is forwarded; in WAITING mode the adapter keeps the mode it was constructed
        // with.
        if (mMode == Mode.ALREADY) {
            mGroupOrderAdapter.setMode(GroupPurchaseMyGroupOrderAdapter.Mode.ALREADY);
        }
        rvMyOrder.setAdapter(mGroupOrderAdapter);
    }

    private void setRefreshLayout() {
        refreshLayout.setHeaderView(new SinaRefreshView(mActivity));
        refreshLayout.setBottomView(new LoadingView(mActivity));
        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Re-enables load-more in case an earlier 500 response or error disabled it.
                allowLoadMore();
                switch (mMode) {
                    case WAITING:
                        // Clearing before the request keeps page 1 from being appended after the
                        // rows already shown.
                        clearData();
                        mCurrentPage = 1;
                        requestMyWaitingGroupOrder();
                        break;
                    case ALREADY:
                        clearData();
                        mCurrentPage = 1;
                        requestMyWaitingDeliveryOrder();
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Sends the current page without changing it: after pages 1 and 2 succeed
                // mCurrentPage is 3, so page 3 is requested.
                switch (mMode) {
                    case WAITING:
                        requestMyWaitingGroupOrder();
                        break;
                    case ALREADY:
                        requestMyWaitingDeliveryOrder();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void clearData() {
        mOrders.clear();
        mGroupOrderAdapter.notifyDataSetChanged();
    }

    /**
     * Called when the server reports no more data (500) or a request fails, so scrolling to the
     * bottom stops triggering requests.
     */
    private void banLoadMore() {
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setAutoLoadMore(false);
    }

    private void allowLoadMore() {
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
    }

    private void requestMyWaitingGroupOrder() {
        GroupPurchase.requestMyWaitingGroupOrder(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The body is parsed before the code is checked; 200 appends the page, 500 means
                // no further pages, and any other code changes neither the list nor load-more.
                GroupPurchaseMyGroupOrder order = new Gson().fromJson(s, GroupPurchaseMyGroupOrder.class);
                int code = order.getCode();
                if (200 == code) {
                    GroupPurchaseMyGroupOrder.Data data = order.getData();
                    List<GroupPurchaseMyGroupOrder.Data.DataList> datas = data.getList();
                    mOrders.addAll(datas);
                    mGroupOrderAdapter.notifyDataSetChanged();
                    mCurrentPage++;
                } else if (500 == code) {
                    banLoadMore();
                }
                // Both finish calls run whatever the result, so whichever indicator started this
                // request, header or footer, is closed.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                // An error also disables load-more, so recovery needs a pull-to-refresh, which
                // re-enables it and restarts at page 1.
                banLoadMore();
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        }, mToken, mCurrentPage);
    }

    /**
     * Same flow as requestMyWaitingGroupOrder, differing only in the GroupPurchase endpoint
     * called.
     */
    private void requestMyWaitingDeliveryOrder() {
        GroupPurchase.requestMyWaitingDeliveryOrder(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseMyGroupOrder order = new Gson().fromJson(s, GroupPurchaseMyGroupOrder.class);
                int code = order.getCode();
                if (200 == code) {
                    GroupPurchaseMyGroupOrder.Data data = order.getData();
                    List<GroupPurchaseMyGroupOrder.Data.DataList> datas = data.getList();
                    mOrders.addAll(datas);
                    mGroupOrderAdapter.notifyDataSetChanged();
                    mCurrentPage++;
                } else if (500 == code) {
                    banLoadMore();
                }
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                banLoadMore();
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        }, mToken, mCurrentPage);
    }

}
