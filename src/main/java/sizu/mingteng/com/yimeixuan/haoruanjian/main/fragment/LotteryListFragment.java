/*
 * Shows the lottery winners as a paged list, with pull-to-refresh and load-more on scroll.
 * onRefresh and onLoadMoreRequested both call requestWinningList, passing "refresh" or "load".
 * That call sets the page parameter from the shared page field, and on reply it either replaces or
 * appends the rows. page, totalPage and datalist are shared between these callbacks; datalist is
 * also the adapter's own backing list. Retry views for empty and error results call onRefresh, and
 * pending requests are cancelled by tag when the view is destroyed.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment;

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

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.BillboardActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.LotteryListAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.LotteryListBean;

public class LotteryListFragment extends Fragment implements BaseQuickAdapter
        .RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    /**
     * One-based page to request next; a failed load lowers it again so a retry fetches the same
     * page.
     */
    private int page = 1;
    private int status;
    /**
     * Page count from the last successful reply; it stays 0 until then.
     */
    private int totalPage;

    private Context context;


    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;

    private View notDataView;
    private View errorView;

    private List<LotteryListBean.DataBean.ListBean> datalist = new ArrayList<>();
    private LotteryListAdapter madapter;


    /**
     * Keeps the status in the arguments bundle so that it survives the fragment being recreated.
     */
    public static LotteryListFragment getInstance(int statu) {
        LotteryListFragment sf = new LotteryListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("status", statu);
        sf.setArguments(bundle);
        return sf;
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; ButterKnife must then bind before initview touches recyclerView
        // or swipelayout.
        View view = inflater.inflate(R.layout.fragment_lottery_list, null);
        ButterKnife.bind(this, view);
        status = getArguments().getInt("status");
        context = getActivity();

        initview();
        page = 1;
        requestWinningList("refresh");

        return view;
    }


    private void initview() {

        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(47, 223, 189));
        // Posted so the spinner starts after the layout is ready; calling it straight away during
        // creation may not show it.
        swipelayout.post(new Runnable() {
            @Override
            public void run() {
                swipelayout.setRefreshing(true);
            }
        });

        // Empty and error views are built once and reused. Tapping either one reloads from page 1.
        notDataView = LayoutInflater.from(context).inflate(R.layout.view_empty, (ViewGroup) recyclerView
                .getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        errorView = LayoutInflater.from(context).inflate(R.layout.view_error, (ViewGroup) recyclerView
                .getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The adapter wraps datalist itself, so clearing or filling datalist and then notifying
        // changes what is shown.
        madapter = new LotteryListAdapter(R.layout.item_lottery_list, datalist);
        madapter.setOnLoadMoreListener(this, recyclerView);
        madapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);

        recyclerView.setAdapter(madapter);

        madapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                    Intent intent = new Intent(getActivity(), BillboardActivity.class);
                    // Reads the id from the adapter's current data, so the position matches after
                    // load-more appends.
                    intent.putExtra("id", madapter.getData().get(position).getProbationActivityId());
                    startActivity(intent);
            }
        });

    }

    //刷新
    @Override
    public void onRefresh() {
        // Resets to page 1 so that the reply replaces the list instead of appending to it.
        page = 1;
        requestWinningList("refresh");
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMoreRequested() {
        // For example, with totalPage 3 and page 2 this asks for page 3; at page 3 it ends
        // load-more instead.
        if (page < totalPage) {
            page++;
            // Stops the refresh spinner so a pull and a load-more do not both show progress at
            // once.
            swipelayout.setRefreshing(false);
            requestWinningList("load");
        } else {
            madapter.loadMoreEnd(false);
        }
    }

    private void requestWinningList(final String type) {
        // Shows a loading view, which appears only while the list is empty, until the reply
        // arrives.
        madapter.setEmptyView(R.layout.loading_view, ((ViewGroup) recyclerView.getParent()));
        OkGo.get("https://www.shop.example/api/probation/winningV2").tag(this)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LotteryListBean info = new Gson().fromJson(s, LotteryListBean.class);
                        // Code 200 carries a page of rows and a fresh totalPage.
                        if (info.getCode() == 200) {
                            totalPage = info.getData().getTotalPage();
                            if (type.equals("refresh")) {
                                datalist.clear();
                                datalist.addAll(info.getData().getList());
                                madapter.notifyDataSetChanged();
                                swipelayout.setRefreshing(false);
                                // Load-more is turned back on here after a refresh, in case an
                                // earlier load ended it.
                                madapter.setEnableLoadMore(true);
                            } else {
                                madapter.addData(info.getData().getList());
                                madapter.loadMoreComplete();
                            }
                        } else if (info.getCode() == 500) {
                            if (type.equals("refresh")) {
                                datalist.clear();
                                madapter.notifyDataSetChanged();
                                madapter.setEmptyView(notDataView);
                                swipelayout.setRefreshing(false);
                            } else {
                                madapter.loadMoreEnd(false);
                            }
                        } else {
                            if (type.equals("refresh")) {
                                madapter.setEmptyView(errorView);
                                swipelayout.setRefreshing(false);
                            } else {
                                // A failed load undoes the page++ from onLoadMoreRequested, so
                                // that the adapter's retry asks for the same page.
                                page--;
                                madapter.loadMoreFail();
                            }
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Network errors follow the same split as other codes: the error view on
                        // refresh, and a page rollback plus retry state on load.
                        if (type.equals("refresh")) {
                            madapter.setEmptyView(errorView);
                            swipelayout.setRefreshing(false);
                        } else {
                            page--;
                            madapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cancels requests tagged with this fragment so that late replies do not touch views that
        // are being destroyed.
        OkGo.getInstance().cancelTag(this);
    }


}
