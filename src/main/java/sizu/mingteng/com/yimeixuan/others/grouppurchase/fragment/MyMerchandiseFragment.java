/*
 * Lists commodities for the user's token, page by page, in a refreshable EasyRecyclerView with one
 * MerchandiseViewHolder per row. onCreateView binds the view, builds the adapter and requests page
 * 1. Swipe-to-refresh resets pageNum to 1 and load-more raises it; both call getData, whose
 * "Refresh" or "LoadMore" mode decides whether rows are replaced or appended. Requests are tagged
 * with the fragment so onDestroyView can cancel any that are still running.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.BossCommodityBean;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.MerchandiseViewHolder;

public class MyMerchandiseFragment extends Fragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.ball_recyclerview)
    EasyRecyclerView ballRecyclerview;
    /**
     * Page number sent to the server, starting at 1. onRefresh resets it, onLoadMore raises it,
     * and onError lowers it after a failed load-more.
     */
    private int pageNum = 1;
    private RecyclerArrayAdapter<BossCommodityBean.DataBean.ListBean> adapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.i_want_ball_fragment, null);
        // Binding must run before initRecyclerView, which uses ballRecyclerview.
        ButterKnife.bind(this, view);
        //设置RecyclerView
        initRecyclerView();

        // A recreated view starts with an empty adapter, so loading restarts from page 1.
        pageNum=1;
        getData("Refresh");


        return view;
    }

    private void initRecyclerView() {
        ballRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        // The progress view is shown until the first reply fills or empties the list.
        ballRecyclerview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<BossCommodityBean.DataBean.ListBean>(getActivity()) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {

                return new MerchandiseViewHolder(parent);
            }
        });
        // The more footer calls onLoadMore on this fragment at the end of the list; the no-more
        // footer appears once more-loading stops.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        ballRecyclerview.setRefreshListener(this);

    }

    private void getData(final String load_type) {
        // The request is tagged with this fragment so that cancelTag in onDestroyView can drop it.
        OkGo.get("https://www.api-host.example/api/grouppurchase/bossCommodityPage")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("page", pageNum)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        BossCommodityBean data = new Gson().fromJson(s, BossCommodityBean.class);
                        if (data.getCode() == 200) {
                            // Refresh clears the rows and shows the returned page, while LoadMore
                            // adds the page below the existing rows.
                            if (load_type.equals("Refresh")) {
                                adapter.clear();
                                adapter.addAll(data.getData().getList());

                            } else if (load_type.equals("LoadMore")) {

                                adapter.addAll(data.getData().getList());

                            }

                        } else if (data.getCode() == 500) {
                            // A 500 code counts as no data: an empty first load shows the empty
                            // view, and an empty later page stops load-more with the no-more
                            // footer.
                            if (load_type.equals("Refresh")) {
                                ballRecyclerview.showEmpty();

                            } else if (load_type.equals("LoadMore")) {
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }

                        } else {

                            // Any other code shows the error view, and pageNum keeps its current
                            // value.
                            adapter.setError(R.layout.view_error);
                            ballRecyclerview.showError();
                        }

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // Only a failed load-more lowers the page. For example, with pages 1 to 4
                        // loaded, a failed request for page 5 leaves pageNum at 4, so the next
                        // load-more retries page 5.
                        if (load_type.equals("LoadMore")) {
                            pageNum--;
                        }
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        ballRecyclerview.showError();
                    }
                });
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getData("Refresh");
    }


    @Override
    public void onLoadMore() {
        // Raised before the request so getData sends the next page number.
        pageNum++;
        getData("LoadMore");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bound views go away with the view, so any request still running under this
        // fragment's tag is cancelled here.
        OkGo.getInstance().cancelTag(this);
    }
}
