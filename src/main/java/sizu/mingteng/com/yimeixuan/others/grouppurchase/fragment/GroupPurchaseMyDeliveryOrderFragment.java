/*
 * Lists the user's group-purchase orders in one of two modes, with pull-to-refresh and paging
 * handled by a TwinklingRefreshLayout. The mode is set through setMode before the fragment is
 * created, and it survives recreation through the saved state under "mode". onCreateView sets up
 * the refresh layout and the list, then starts a refresh. The refresh listener clears the list,
 * resets the page to 1 and asks for orders: mode WAITING calls requestMyAlreadyDeliveryOrder and
 * mode ALREADY calls requestMyAlreadyReceivedOrder. Both callbacks add rows to mOrders, which the
 * adapter shares, move to the next page on success, turn off load-more on code 500 or on a
 * failure, and end both the refresh and load-more animations.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.DividerItemDecoration;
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
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseMyDeliveryOrder;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseMyDeliveryOrderAdapter;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

public class GroupPurchaseMyDeliveryOrderFragment extends Fragment {

    @BindView(R.id.rv_my_order)
    RecyclerView rvMyOrder;
    @BindView(R.id.refresh_layout)
    TwinklingRefreshLayout refreshLayout;
    /**
     * Taken in onCreate and used for the header, footer, list setup and error toasts.
     */
    private Activity mActivity;
    /**
     * The same list object is handed to the adapter, so it must be changed in place and followed
     * by notifyDataSetChanged, never replaced.
     */
    private List<GroupPurchaseMyDeliveryOrder.Data.DataList> mOrders=new ArrayList<>();
    private GroupPurchaseMyDeliveryOrderAdapter myOrderAdapter;
    /**
     * The next page to request; a refresh sets it to 1 and only a successful response raises it.
     */
    private int mCurrentPage;
    /**
     * Must be set before the first refresh, because the switch statements read it and a null enum
     * there throws NullPointerException.
     */
    private Mode mMode;
    public void setMode(Mode mode){
        mMode = mode;
    }
    /**
     * Read once in onCreate from the cached user info and sent with every request.
     */
    private String mToken;

    public enum Mode{
        WAITING,ALREADY
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // Restores from saved state only when setMode was not called, so an explicitly set mode
        // wins.
        if (mMode == null && savedInstanceState != null) {
            mMode = (Mode) savedInstanceState.getSerializable("mode");
        }
        mToken = CachePreferences.getUserInfo().getToken();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the mode so a fragment recreated by the system keeps it.
        outState.putSerializable("mode", mMode);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_order_group_purchase, container, false);
        ButterKnife.bind(this, view);
        setRefreshLayout();
        setRecyclerView();
        // Fires the refresh listener, which loads the first page; it runs last because the
        // listener uses the adapter set up just above.
        refreshLayout.startRefresh();
        return view;
    }

    /**
     * Same dispatch by mode as a refresh, but it neither clears the list nor re-enables load-more.
     */
    private void initData() {
        switch (mMode) {
            case WAITING:
                mCurrentPage = 1;
                requestMyAlreadyDeliveryOrder();
                break;
            case ALREADY:
                mCurrentPage = 1;
                requestMyAlreadyReceivedOrder();
                break;
        }
    }

    private void setRefreshLayout() {
        refreshLayout.setHeaderView(new SinaRefreshView(mActivity));
        refreshLayout.setBottomView(new LoadingView(mActivity));

        refreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Re-enables paging, which an earlier 500 response or failure may have turned off.
                allowLoadMore();
                switch (mMode) {
                    case WAITING:
                        // Clearing before the request stops stale rows from mixing with the new
                        // first page.
                        clearData();
                        mCurrentPage=1;
                        requestMyAlreadyDeliveryOrder();
                        break;
                    case ALREADY:
                        clearData();
                        mCurrentPage=1;
                        requestMyAlreadyReceivedOrder();
                        break;
                }
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Uses the page already advanced by the last success; after page 1 loads,
                // mCurrentPage is 2.
                switch (mMode) {
                    case WAITING:
                        requestMyAlreadyDeliveryOrder();
                        break;
                    case ALREADY:
                        requestMyAlreadyReceivedOrder();
                        break;
                }
            }
        });

    }

    private void setRecyclerView() {
        rvMyOrder.setLayoutManager(new LinearLayoutManager(mActivity));
        rvMyOrder.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        myOrderAdapter = new GroupPurchaseMyDeliveryOrderAdapter(mActivity, mOrders);
        // The adapter keeps its default mode unless this fragment is in mode ALREADY.
        if (mMode == Mode.ALREADY) {
            myOrderAdapter.setMode(GroupPurchaseMyDeliveryOrderAdapter.Mode.ALREADY);
        }
        rvMyOrder.setAdapter(myOrderAdapter);
    }

    private void clearData(){
        mOrders.clear();
        myOrderAdapter.notifyDataSetChanged();
    }

    /**
     * Turns off both manual and automatic load-more; only the next pull-to-refresh turns them back
     * on.
     */
    private void banLoadMore() {
        refreshLayout.setEnableLoadmore(false);
        refreshLayout.setAutoLoadMore(false);
    }

    private void allowLoadMore() {
        refreshLayout.setEnableLoadmore(true);
        refreshLayout.setAutoLoadMore(true);
    }

    private void requestMyAlreadyDeliveryOrder() {
        GroupPurchase.requestMyAlreadyDeliveryOrder(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("我要开团我的已发货订单："+s);
                GroupPurchaseMyDeliveryOrder myDeliveryOrder = new Gson().fromJson(s, GroupPurchaseMyDeliveryOrder.class);
                int code = myDeliveryOrder.getCode();
                // Rows are appended and the page advances only here, so a failed page is requested
                // again.
                if(200==code){
                    GroupPurchaseMyDeliveryOrder.Data data = myDeliveryOrder.getData();
                    List<GroupPurchaseMyDeliveryOrder.Data.DataList> datas = data.getList();
                    mOrders.addAll(datas);
                    mCurrentPage++;
                    myOrderAdapter.notifyDataSetChanged();
                }else if(500 == code){
                    banLoadMore();
                }
                // Both finish calls run whichever gesture started the request, so no spinner is
                // left showing.
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.i("我要开团我的已发货订单异常："+e);
                OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                // A failure also stops paging until the next pull-to-refresh.
                banLoadMore();
                refreshLayout.finishRefreshing();
                refreshLayout.finishLoadmore();
            }
        },mToken,mCurrentPage);
    }

    private void requestMyAlreadyReceivedOrder() {
        GroupPurchase.requestMyAlreadyReceivedOrder(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // Handled the same way as requestMyAlreadyDeliveryOrder, but without logging the
                // response.
                GroupPurchaseMyDeliveryOrder myDeliveryOrder = new Gson().fromJson(s, GroupPurchaseMyDeliveryOrder.class);
                int code = myDeliveryOrder.getCode();
                if(200==code){
                    GroupPurchaseMyDeliveryOrder.Data data = myDeliveryOrder.getData();
                    List<GroupPurchaseMyDeliveryOrder.Data.DataList> datas = data.getList();
                    mOrders.addAll(datas);
                    mCurrentPage++;
                    myOrderAdapter.notifyDataSetChanged();
                }else if(500 == code){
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
        },mToken,mCurrentPage);
    }

}
