/*
 * Shows a paged list of followed agents loaded from the myFollow endpoint. onRefresh sets pageNum
 * to 1 and requests with refresh true; onLoadMore, fired by the adapter's more-view, raises
 * pageNum first and requests with refresh false. The callback then replaces or appends rows
 * depending on that flag. pageNum is the only state the two paths share, and a failed load-more
 * steps it back so the next try asks for the same page. Requests carry this fragment as their tag
 * and are cancelled in onDestroyView.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineFocusViewHolder;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.MineFocusInfo;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailActivity;

/**
 * 我关注的代理商（myFollow 的 type 3），和卖手、店主两页一样分页、下拉刷新。
 */
public class DailiShangFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private EasyRecyclerView mineFocusRv;
    private RecyclerArrayAdapter<MineFocusInfo.DataBean.ListBean> adapter;
    /**
     * The page last asked for. It starts at 1 and is moved before each request goes out, not after
     * the answer comes back.
     */
    private int pageNum = 1;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine_focus, container, false);
        mineFocusRv = (EasyRecyclerView) view.findViewById(R.id.mine_focus_rv);
        mineFocusRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // adapter is read inside OnCreateViewHolder, which only runs after this assignment has
        // finished, so the holder receives the adapter and not null.
        adapter = new RecyclerArrayAdapter<MineFocusInfo.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new MineFocusViewHolder(parent, adapter);
            }
        };
        mineFocusRv.setAdapterWithProgress(adapter);
        // Registers this fragment as the load-more listener, so reaching the more-view calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        mineFocusRv.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                Intent intent = new Intent(getContext(), SellerDetailActivity.class);
                // Passes the merchant id of the tapped row, and a type flag set to true, to the
                // seller detail screen.
                intent.putExtra("mId", adapter.getItem(i).getMerchantInformationId());
                intent.putExtra("type", true);
                startActivity(intent);
            }
        });
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reloads from page 1 each time the page becomes visible, so returning to it shows fresh
        // data instead of the old pages.
        if (isVisibleToUser) {
            onRefresh();
        }
    }

    /**
     * With refresh true the answer replaces the list; with refresh false it is appended. The page
     * sent to the server comes from pageNum.
     */
    private void requestDaili(final boolean refresh) {
        OkGo.get("https://www.api-host.example//api/mai/myFollow")
                .tag(this)
                .cacheMode(CacheMode.NO_CACHE)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("type", 3)
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        MineFocusInfo info = new Gson().fromJson(s, MineFocusInfo.class);
                        if (info.getCode() == 200) {
                            if (refresh) {
                                // Clearing only on refresh keeps earlier pages when a later page
                                // arrives. Without it, a pull-down would show the first page
                                // twice.
                                adapter.clear();
                            }
                            adapter.addAll(info.getData().getList());
                        } else if (info.getCode() == 500) {
                            if (refresh) {
                                mineFocusRv.showEmpty();
                            } else {
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }
                        } else {
                            // For any other code a failed load-more steps pageNum back. For
                            // example, if page 3 fails, pageNum returns to 2 and the next
                            // onLoadMore asks for 3 again.
                            if (!refresh) {
                                pageNum--;
                            }
                            adapter.setError(R.layout.view_error);
                            mineFocusRv.showError();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        adapter.setError(R.layout.view_error);
                        // On a network failure a load-more pauses the more-view so the user can
                        // retry the same page, while a refresh stops it and shows the error view.
                        if (!refresh) {
                            pageNum--;
                            adapter.pauseMore();
                        } else {
                            adapter.stopMore();
                            mineFocusRv.showError();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Cancels every request tagged with this fragment, so no answer arrives for views that no
        // longer exist.
        OkGo.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Reset before requesting, so the answer clears the list and starts again from the first
        // page.
        pageNum = 1;
        requestDaili(true);
    }

    @Override
    public void onLoadMore() {
        // Raised before the request; for example, after page 1 is shown, the next call asks for
        // page 2.
        pageNum++;
        requestDaili(false);
    }
}
