/*
 * Lists the user's own commodities in a pull-to-refresh, load-more list and deletes entries on
 * request. The single list is handed to the adapter in initView, so every change below edits that
 * same list in place and then tells the adapter which range changed. Refresh fetches page 1 and
 * replaces the contents; load more fetches pageCount + 1 and appends, and pageCount moves forward
 * only after a successful response. Delete requests arrive as WandianDeleteCommodityMessage events
 * on the main thread. The fragment registers with EventBus in onCreate and unregisters in
 * onDestroy, so the subscription outlives view recreation.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCommodityManageBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.CommodityManageRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianDeleteCommodityMessage;

public class WandianCommodityManageFragment extends Fragment {

    @BindView(R.id.wandian_cm_manage_refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    @BindView(R.id.wandian_commodity_manage_recyclerview)
    RecyclerView recyclerview;

    private CommodityManageRcyAdapter adapter;
    private Unbinder unbinder;
    /**
     * Shared by reference with the adapter, so it must be mutated in place and never reassigned.
     */
    private List<WandianCommodityManageBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * Last page loaded successfully: reset to 1 by a refresh and raised by one after each
     * successful load more.
     */
    private int pageCount;
    /**
     * This tag and LOADMORE go to getCommodityList, whose callback uses them to choose between
     * replacing and appending.
     */
    private final int REFRESH = 0;
    private final int LOADMORE = 1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered for the fragment's whole lifetime rather than its view's; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wandian_fragment_commodity_manage,null);
        unbinder = ButterKnife.bind(this,view);
        initView();
        // Fires the refresh listener, so the first page arrives through the same page-1 path as a
        // manual pull.
        refreshlayout.startRefresh();
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void delete(WandianDeleteCommodityMessage message){
        deleteCommodity(message.getPosition());
    }

    public void deleteCommodity(final int position){
        // The item itself is captured, not just its position, because rows may move before the
        // server answers; its index is looked up again in the callback.
        final WandianCommodityManageBean.DataBean.ListBean item = list.get(position);
        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                JsonObject result = new JsonParser().parse(s).getAsJsonObject();
                // Example: if a refresh replaced the list while the delete was in flight, the old
                // item is gone, index is -1 and nothing is removed.
                int index = list.indexOf(item);
                if (result.has("code") && result.get("code").getAsInt() == 200 && index >= 0) {
                    list.remove(index);
                    adapter.notifyItemRemoved(index);
                    // Rebinds the rows after the removed one so their positions stay current; with
                    // 5 items and index 2, the list drops to 4 and 2 rows (positions 2 and 3) are
                    // rebound.
                    adapter.notifyItemRangeChanged(index, list.size() - index);
                }

                Log.e("WandianCommodity: ", s);
            }
        };
        Wandian.commodityDelete(getContext(),item.getCId(), CachePreferences.getUserInfo().getToken(),stringCallback);
    }

    public void initView(){

        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new CommodityManageRcyAdapter();
        adapter.setList(list);
        recyclerview.setAdapter(adapter);

        refreshlayout.setBottomView(new LoadingView(getContext()));
        refreshlayout.setHeaderView(new SinaRefreshView(getContext()));
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);

                // Asks for the page after the last one loaded. pageCount is only raised when that
                // page arrives, so a failed load retries the same page.
                getCommodityList(LOADMORE,pageCount+1);
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);

                getCommodityList(REFRESH, 1);
            }
        });
    }

    public void getCommodityList(final int action, int page) {

        StringCallback stringCallback = new StringCallback() {
            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Returns once the views are unbound, as after onDestroyView, because
                // refreshlayout is then null.
                if (refreshlayout == null) return;
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
            }

            @Override
            public void onSuccess(String s, Call call, Response response) {

                if (refreshlayout == null) return;
                Gson gson = new Gson();
                WandianCommodityManageBean bean = gson.fromJson(s, WandianCommodityManageBean.class);
                if (bean.getCode() == 200) {
                    if (action == REFRESH){
                        list.clear();
                        adapter.notifyDataSetChanged();
                        list.addAll(bean.getData().getList());
                        // Replacing the list resets paging, so the next load more asks for page 2.
                        pageCount = 1;
                        // After the clear, list.size() equals the new page's size, so the insert
                        // range starts at 0 and covers the whole page.
                        adapter.notifyItemRangeInserted(list.size()-bean.getData().getList().size(),bean.getData().getList().size());

                        refreshlayout.finishRefreshing();

                    }else {

                        // Taken before appending; with 10 rows and a page of 10, positions 10
                        // through 19 are reported as inserted.
                        int oldSize = list.size();
                        list.addAll(bean.getData().getList());
                        pageCount++;

                        adapter.notifyItemRangeInserted(oldSize, bean.getData().getList().size());

                        refreshlayout.finishLoadmore();

                    }
                }else {

                    // The callback does not track which gesture started the request, so any
                    // non-200 code ends both the load-more and the refresh indicators.
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                }

                Log.e("WandianCommodity: ", s);
            }
        };

        Wandian.myCommodityList(getContext(),page, CachePreferences.getUserInfo().getToken(),stringCallback);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls refreshlayout, which both network callbacks check before touching views.
        unbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register in onCreate so the bus no longer delivers delete events to this
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
