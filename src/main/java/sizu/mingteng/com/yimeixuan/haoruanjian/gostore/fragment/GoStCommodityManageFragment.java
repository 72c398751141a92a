/*
 * Shows the shops for the user whose token is cached as a paged list with pull-to-refresh and
 * load-more, and opens management screens from row buttons. DataRequest fetches the page held in
 * page; its type argument decides whether a reply replaces the list (refresh) or is appended
 * (load). onRefresh resets page to 1, and onLoadMoreRequested advances it only while it is below
 * totalPage. A failed load rolls page back, so page names the last page shown or the page being
 * fetched.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.gostore.activity.ProjectManageActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.gostore.activity.StoreManageActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.gostore.adapter.GoStSpAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.gostore.bean.GoStSpBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity.InventoryManageActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

public class GoStCommodityManageFragment extends Fragment  implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    /**
     * 1-based page sent with each request; raised before a load-more request and lowered again if
     * that request fails.
     */
    private int page=1;
    /**
     * Total pages from the last successful reply; it is 0 until then, so a load-more before the
     * first reply ends the list at once.
     */
    private int totalPage;
    private GoStSpAdapter adapter;
    private List<GoStSpBean.DataBean.ListBean> datalist=new ArrayList<>();
    private Context context;
    /**
     * Empty and error placeholders; tapping either repeats a refresh request with whatever value
     * page currently holds.
     */
    private View notDataView;
    private View errorView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gost_fragment_commodity_manage, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        DataRequest("refresh");
    }

    private void initView() {
        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(33, 199, 236));
//empty
        notDataView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequest("refresh");
            }
        });
        errorView = LayoutInflater.from(context).inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DataRequest("refresh");
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new GoStSpAdapter(context, R.layout.item_gost_sp, datalist);
        // Load-more is tied to this RecyclerView, so scrolling near the end calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this,recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);
    }


    /**
     * type is compared only against "refresh"; any other string is handled as load-more.
     */
    private void DataRequest(final String type) {
        GetRequest request = OkGo.get("https://shop.example//api/coordinateRecord/coordinateShopList")
                .tag(this)
                .params("token",CachePreferences.getUserInfo().getToken())
                .params("page",page);

        request.execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GoStSpBean info = new Gson().fromJson(s, GoStSpBean.class);
                // Code 200: a refresh replaces the rows, stops the spinner and turns load-more
                // back on after onRefresh disabled it; a load appends the rows and ends the
                // load-more indicator.
                if (info.getCode() == 200) {
                    totalPage=info.getData().getTotalPage();
                    if (type.equals("refresh")) {
                        adapter.replaceData(info.getData().getList());//重置数据源
                        swipelayout.setRefreshing(false);// 设置下拉刷新结束
                        adapter.setEnableLoadMore(true);
                    }else {
                        adapter.addData(info.getData().getList());
                        adapter.loadMoreComplete();//加载更多结束
                    }
                }else if (info.getCode()==500){
                    if (type.equals("refresh")) {
                        adapter.replaceData(new ArrayList<GoStSpBean.DataBean.ListBean>());
                        adapter.setEnableLoadMore(true);
                        adapter.setEmptyView(notDataView);
                        swipelayout.setRefreshing(false);// 设置下拉刷新结束
                    }else {
                        adapter.loadMoreComplete();

                    }
                }else {
                    if (type.equals("refresh")) {
                        adapter.setEmptyView(errorView);
                        swipelayout.setRefreshing(false);// 设置下拉刷新结束
                    }else {
                        page -= 1;
                        adapter.loadMoreFail();

                    }
                }
            }
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (type.equals("refresh")) {
                    swipelayout.setRefreshing(false);// 设置下拉刷新结束
                    adapter.setEmptyView(errorView);
                }else {
                    page -= 1;
                    adapter.loadMoreFail();
                }

            }
        });
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
        // Only the project button passes the tapped row's coordinateShopId; the inventory and shop
        // buttons open their screens without data, and other registered buttons fall to default
        // and do nothing.
        switch (view.getId()) {
            case R.id.txt_kc:
                Intent intent=new Intent(context, InventoryManageActivity.class);
                startActivity(intent);
                break;
            case R.id.txt_dpgl:
                Intent intent1=new Intent(context,StoreManageActivity.class);
                startActivity(intent1);
                break;
            case R.id.txt_xmgl:
                Intent i=new Intent(context,ProjectManageActivity.class);
                i.putExtra("coordinateShopId",adapter.getData().get(position).getCoordinateShopId());
                startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // With totalPage 3, pages 1 and 2 fetch the next page, and page 3 marks the end of the
        // list.
        if (page < totalPage) {
            page += 1;
            DataRequest("load");
        }else {
            adapter.loadMoreEnd(false);//上啦加载结束
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        adapter.setEnableLoadMore(false);//防止下拉刷新的时候还可以上啦加载
        // page returns to 1 so that the refresh fetches the first page.
        page=1;
        DataRequest("refresh");
    }
}
