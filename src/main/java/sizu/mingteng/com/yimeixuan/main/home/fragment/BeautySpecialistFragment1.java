/*
 * Shows a two-column, paged list of cards fetched for one status value, with pull-to-refresh and
 * automatic load-more. getInstance stores the status in the arguments. onCreateView binds the
 * views, reads the status, builds the list and adapter, then requests page 1. Each successful
 * response appends to the List field, which the adapter shares, and advances mCurrentPage; refresh
 * clears that list and starts again at page 1. Every response path stops both the refresh and
 * load-more indicators.
 */
package sizu.mingteng.com.yimeixuan.main.home.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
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
import sizu.mingteng.com.yimeixuan.main.home.adapter.HomePageCardAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeData;
import sizu.mingteng.com.yimeixuan.model.network.Home;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

public class BeautySpecialistFragment1 extends Fragment {
    /**
     * The next page to request, starting at 1 and advanced only after a successful load.
     */
    private int mCurrentPage;
    private HomePageCardAdapter adapter;
    private int status;


    @BindView(R.id.rv_meirong_zhaunjia)
    RecyclerView recyclerview;
    @BindView(R.id.refresh_layout_more_card)
    TwinklingRefreshLayout refreshLayoutMoreCard;
    /**
     * The adapter is given this same list object, so appending here and calling
     * notifyDataSetChanged is how new cards appear.
     */
    private List<HomeData.DataBean.MaiListBean> List = new ArrayList<>();

    /**
     * Create the fragment through this method: onCreateView reads status from the arguments Bundle
     * and expects it to exist.
     */
    public static BeautySpecialistFragment1 getInstance(int status) {
        BeautySpecialistFragment1 beautySpecialistFragment = new BeautySpecialistFragment1();
        Bundle bundle = new Bundle();
        bundle.putInt("status",status);
        beautySpecialistFragment.setArguments(bundle);
        return beautySpecialistFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {



        View view = inflater.inflate(R.layout.beautyspecialist_fragment, null);
        ButterKnife.bind(this, view);

        // The status must be read before initData, because LoadMore sends it with every request.
        status = getArguments().getInt("status");
        // initView runs first because the LoadMore callbacks use the adapter and the refresh
        // layout it sets up.
        initView();
        initData();




        return view;
    }

    private void initView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // Nested scrolling is turned off, so this list does not dispatch nested scroll events to a
        // parent.
        recyclerview.setNestedScrollingEnabled(false);
        recyclerview.setLayoutManager(gridLayoutManager);
        adapter = new HomePageCardAdapter(getActivity());
        adapter.setList(List);
        recyclerview.setAdapter(adapter);
        setRefreshLayout();
    }

    private void initData() {
        mCurrentPage = 1;
        LoadMore();
    }

    /**
     * Requests page mCurrentPage for the current status. Example: the first load asks for page 1
     * and leaves mCurrentPage at 2, so the next load-more asks for page 2. A failed or non-200
     * response leaves the page unchanged, so the next attempt asks for the same page again.
     */
    private void LoadMore() {
        Home.getMaiBySort(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                HomeData bean = new Gson().fromJson(s, HomeData.class);

                if (bean.getCode() == 200) {

                    List.addAll(bean.getData().getMaiList());
                    adapter.notifyDataSetChanged();
                    mCurrentPage++;
                    // Both indicators are finished on every path, because either a refresh or a
                    // load-more may have started this request.
                    refreshLayoutMoreCard.finishRefreshing();
                    refreshLayoutMoreCard.finishLoadmore();

                } else if (bean.getCode() == 500) {
                    if (getActivity() != null) {
                        Toast.makeText(getActivity(), "暂无更多数据", Toast.LENGTH_SHORT).show();
                    }
                    refreshLayoutMoreCard.finishRefreshing();
                    refreshLayoutMoreCard.finishLoadmore();
                } else {
                    refreshLayoutMoreCard.finishRefreshing();
                    refreshLayoutMoreCard.finishLoadmore();
                }

            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                OkGoExceptionCheck.checkExceptionShowToast(getActivity(), e);
                refreshLayoutMoreCard.finishRefreshing();
                refreshLayoutMoreCard.finishLoadmore();

            }
        }, status, mCurrentPage);
    }

    private void setRefreshLayout() {
        refreshLayoutMoreCard.setHeaderView(new SinaRefreshView(getActivity()));
        refreshLayoutMoreCard.setBottomView(new LoadingView(getActivity()));
        refreshLayoutMoreCard.setAutoLoadMore(true);
        refreshLayoutMoreCard.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // The list is cleared and the adapter notified before reloading, so old cards
                // disappear at once; initData resets the page to 1.
                List.clear();
                adapter.notifyDataSetChanged();
                initData();


            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {

                LoadMore();
            }
        });
    }

}
