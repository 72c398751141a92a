/*
 * Shows the group-purchase goods management list in a TwinklingRefreshLayout with pull-to-refresh
 * and automatic load-more. The token is read once in onCreate. onCreateView builds the refresh
 * layout, then the recycler, whose adapter wraps the mGoods list itself, so changing mGoods and
 * calling notifyDataSetChanged redraws the rows. Each onStart and each pull resets to page 1,
 * clears the list and sends a request, while load-more requests mCurrentPage as it stands.
 * mCurrentPage advances only after a 200 reply, so a page that fails or comes back empty is
 * requested again next time.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseGoodsManagement;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseGoodsManagementAdapter;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

public class GroupPurchaseGoodsManagementFragment extends Fragment {

    @BindView(R.id.rv_goods_management)
    RecyclerView rvGoodsManagement;
    @BindView(R.id.refresh_layout_goods_management)
    TwinklingRefreshLayout refreshLayoutGoodsManagement;

    /**
     * The fragment and the adapter share this list. The fragment only clears it or adds to it and
     * never replaces it, so the adapter always sees the current contents.
     */
    private List<GroupPurchaseGoodsManagement.Data.DataList> mGoods = new ArrayList<>();
    /**
     * This is the next page to request. It is set to 1 on every reset and goes up by one after
     * each 200 reply.
     */
    private int mCurrentPage;
    private GroupPurchaseGoodsManagementAdapter mGoodsManagementAdapter;
    private FragmentActivity mActivity;
    private String mToken;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();
        // The token is read once here, and onStart and every request use this cached value.
        mToken = CachePreferences.getUserInfo().getToken();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Without a token, no request is sent and a toast asks the user to log in. onStart runs
        // after onCreateView, so the adapter already exists at this point.
        if (mToken != null) {
            mCurrentPage = 1;
            mGoods.clear();
            mGoodsManagementAdapter.notifyDataSetChanged();
            requestGoodsManagementData();
        } else {
            Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_goods_management_group_purchase, container, false);
        ButterKnife.bind(this, view);

        // Both helpers use mActivity, which onCreate has already set.
        setRefreshLayout();
        setRecyclerView();

        return view;
    }

    private void setRecyclerView() {
        rvGoodsManagement.setLayoutManager(new LinearLayoutManager(mActivity));
        mGoodsManagementAdapter = new GroupPurchaseGoodsManagementAdapter(mActivity, mGoods);
        rvGoodsManagement.setAdapter(mGoodsManagementAdapter);
    }

    private void setRefreshLayout() {
        refreshLayoutGoodsManagement.setHeaderView(new SinaRefreshView(mActivity));
        refreshLayoutGoodsManagement.setBottomView(new LoadingView(mActivity));
        refreshLayoutGoodsManagement.setAutoLoadMore(true);
        refreshLayoutGoodsManagement.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                mCurrentPage = 1;
                mGoods.clear();
                mGoodsManagementAdapter.notifyDataSetChanged();
                requestGoodsManagementData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Load-more leaves mCurrentPage alone, because the success handler already
                // advanced it after the previous page arrived.
                requestGoodsManagementData();
            }
        });
    }

    private void requestGoodsManagementData() {
        GroupPurchase.requestGoodsManagementData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseGoodsManagement goodsManagement = new Gson().fromJson(s, GroupPurchaseGoodsManagement.class);
                int code = goodsManagement.getCode();

                // Code 200 appends the page and advances mCurrentPage. Code 500 shows a no-more
                // toast and keeps the page number, and any other code changes nothing. In every
                // case both indicators are finished afterwards, because this callback serves both
                // refresh and load-more.
                if (code == 200) {
                    GroupPurchaseGoodsManagement.Data data = goodsManagement.getData();
                    List<GroupPurchaseGoodsManagement.Data.DataList> dataLists = data.getList();

                    mGoods.addAll(dataLists);
                    mGoodsManagementAdapter.notifyDataSetChanged();
                    mCurrentPage++;
                } else if (code == 500) {
                    Toast.makeText(mActivity, "暂无更多数据", Toast.LENGTH_SHORT).show();
                }
                refreshLayoutGoodsManagement.finishRefreshing();
                refreshLayoutGoodsManagement.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // The helper shows a toast for the exception, then both indicators are stopped so
                // neither keeps spinning.
                OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                refreshLayoutGoodsManagement.finishRefreshing();
                refreshLayoutGoodsManagement.finishLoadmore();
            }
        }, mToken, mCurrentPage);
    }
}
