/*
 * Searches shop commodities by a keyword that arrives over EventBus and lists the results in a
 * RecyclerView with pull-to-refresh and load-more, under three sort tabs. Which request search()
 * sends depends on which tab view is selected: default order, by sales, or by a price range typed
 * into a dropdown popup. All three request paths share the one result list, the page counter and
 * the refresh layout. A refresh replaces the list and sets the page to 1, while a load-more
 * appends to the list and advances the page. Until a keyword has arrived, search() only stops the
 * refresh indicators.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCommoditySearchResultBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.CommoditySearchRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianSearchMessage;

public class WandianCommoditySearchFragment extends Fragment implements View.OnClickListener{
    @BindView(R.id.wandian_search_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.wandian_search_refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    @BindView(R.id.wandian_search_sortby_all)
    TextView sortbyAll;//综合
    @BindView(R.id.wandian_search_sortby_sales)
    TextView sortbySales;//销量
    @BindView(R.id.wandian_search_sortby_price)
    TextView sortbyPrice;//价格
    private CommoditySearchRcyAdapter commodityAdapter;

    /**
     * Number of the last page loaded for the current key and sort, with 0 meaning nothing loaded
     * yet; load-more asks for this plus one, so after two pages it requests page 3.
     */
    private int commodityPageCount = 0;
    /**
     * Passed unchanged with every search request; this class never assigns it anything but 0.
     */
    private int type = 0;
    /**
     * Handed to the adapter in initView; the callbacks change this list in place and then notify
     * the adapter.
     */
    private List<WandianCommoditySearchResultBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Action codes for search() and the callbacks: REFRESH replaces the list, and any other value
     * appends to it.
     */
    private final int REFRESH = 0;
    private final int LOADMORE = 1;
    private String searchKey;
    private PopupWindow pop;
    private List<TextView> textViewList;
    /**
     * Price bounds sent with by-price searches; maxPrince at Integer.MAX_VALUE means no upper
     * limit.
     */
    private int minPrice;
    private int maxPrince = Integer.MAX_VALUE;
    /**
     * False while initView picks the default tab, so that first selection only styles the tabs and
     * sends no request.
     */
    private boolean inited = false;
    /**
     * Index of the highlighted tab, or -1 before any; sortTypeSelected ignores a repeat of this
     * index.
     */
    private int lastSelected = -1;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the subscription spans the fragment's
        // lifetime rather than its view's.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wandian_fragment_search_commodity,null);
        // Binding must come before initView, which uses every bound view.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    public void initView() {
        commodityAdapter = new CommoditySearchRcyAdapter();
        commodityAdapter.setList(list);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(commodityAdapter);
        refreshlayout.setHeaderView(new SinaRefreshView(getContext()));
        refreshlayout.setBottomView(new LoadingView(getContext()));
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Queues the request on the current thread's looper instead of running it inside
                // the layout's callback; the page number is read when the runnable runs.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // Asks for the page after the last one loaded; the counter itself only
                        // advances when that response succeeds.
                        search(LOADMORE,commodityPageCount+1);
                    }
                });

            }

            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        search(REFRESH,1);
                    }
                });
            }
        });
        textViewList = new ArrayList<TextView>();
        sortbyAll.setOnClickListener(this);
        sortbySales.setOnClickListener(this);
        sortbyPrice.setOnClickListener(this);
        textViewList.add(sortbyAll);
        textViewList.add(sortbySales);
        textViewList.add(sortbyPrice);
        // Reset so that a recreated view again gets tab 0 highlighted without a request: -1 makes
        // index 0 count as a change, and false suppresses the search.
        inited = false;
        lastSelected = -1;
        sortTypeSelected(0);
        inited = true;
    }

    /**
     * Colours tab index (0 all, 1 sales, 2 price) orange and the others gray, resets paging and,
     * once initialised, starts a fresh page-1 search; passing the current index does nothing.
     */
    public void sortTypeSelected(int index){
        if(index != lastSelected){
            for (int i = 0; i < textViewList.size(); i++) {
                if(i == index){
                    Log.e("WandianCommodityt: ", "select"+i );
                    textViewList.get(i).setSelected(true);
                    textViewList.get(i).setTextColor(getContext().getResources().getColor(R.color.orange));
                }else{
                    textViewList.get(i).setSelected(false);
                    textViewList.get(i).setTextColor(getContext().getResources().getColor(R.color.gray));
                }
            }
            // A new sort starts from scratch; the next successful refresh sets the counter to 1.
            commodityPageCount = 0;
            lastSelected = index;
            if(inited){
                search(REFRESH,1);
            }
        }

    }

    /**
     * Relies on sortTypeSelected having set the views' selected state first. With no key it stops
     * both indicators so that a pull gesture does not keep spinning.
     */
    public void search(int action,int page) {
        if(searchKey == null || searchKey.length() == 0){
            refreshlayout.finishRefreshing();
            refreshlayout.finishLoadmore();
            return ;
        }
        if(sortbyAll.isSelected()){
            searchCommodity(action,page);
        }else if(sortbySales.isSelected()){
            searchCommodityBySales(action,page);
        }else if(sortbyPrice.isSelected()){
            // While the popup is showing, which is right after the price tab is tapped, this
            // returns and the confirm button runs the search after dismissing it; before any popup
            // exists no price search is sent.
            if(pop == null || pop.isShowing()){
                return ;
            }
            searchCommoditybyPrice(action,page);
        }
    }
    //全部
    public void searchCommodity(final int action, int page) {
        Log.e("WandianCommodit: ", "by all");
        Log.e("WandianCommodit: ", page+" "+type);
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("WandianCommodit: ", s );
                WandianCommoditySearchResultBean bean = new Gson().fromJson(s,
                        WandianCommoditySearchResultBean.class);
                // A code other than 200 leaves the list and page counter as they are and only
                // stops both indicators.
                if(bean.getCode() == 200){
                    if(action == REFRESH){
                        // The list is emptied and the adapter told before the new items go in, so
                        // the inserted range then starts at position 0.
                        list.clear();
                        commodityAdapter.notifyDataSetChanged();
                        list.addAll(bean.getData().getList());
                        commodityPageCount = 1;
                        commodityAdapter.notifyItemRangeInserted(0,list.size());
                        refreshlayout.finishRefreshing();
                    }else{
                        // Keeps the old size so that only the appended rows are announced; 10
                        // existing rows plus 10 new ones gives notifyItemRangeInserted(10, 10).
                        int oldSize = list.size();
                        list.addAll(bean.getData().getList());
                        commodityPageCount++;
                        commodityAdapter.notifyItemRangeInserted(oldSize,list.size()-oldSize);
                        refreshlayout.finishLoadmore();
                    }
                }else{
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Both indicators are stopped because the failed request may have come from either
                // gesture.
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
                Log.e("WandianCommodit: ", e.getMessage());
            }
        };
        // The callback runs after this method returns, so the list changes only on a later
        // main-thread callback.
        Wandian.searchDefault(getContext(),page,searchKey,type,callback);
    }
    //最多销量
    public void searchCommodityBySales(final int action, int page) {
        Log.e("WandianCommodit: ", "by sales");
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WandianCommoditySearchResultBean bean = new Gson().fromJson(s,
                      WandianCommoditySearchResultBean.class);
                if(bean.getCode() == 200){
                    if(action == REFRESH){
                        list.clear();
                        commodityAdapter.notifyDataSetChanged();
                        list.addAll(bean.getData().getList());
                        commodityPageCount = 1;
                        refreshlayout.finishRefreshing();
                    }else{
                        list.addAll(bean.getData().getList());
                        commodityPageCount++;
                        refreshlayout.finishLoadmore();
                    }
                    commodityAdapter.notifyDataSetChanged();

                }else{
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
            }
        };
        Wandian.searchBySales(getContext(),page,searchKey,type,1,callback);
    }
    //按价格
    public void searchCommoditybyPrice(final int action, int page) {
        Log.e("WandianCommodit: ", "by price");
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                WandianCommoditySearchResultBean bean = new Gson().fromJson(s,
                        WandianCommoditySearchResultBean.class);
                if(bean.getCode() == 200){
                    if(action == REFRESH){
                        list.clear();
                        commodityAdapter.notifyDataSetChanged();
                        list.addAll(bean.getData().getList());
                        commodityPageCount = 1;
                        commodityAdapter.notifyItemRangeInserted(0,list.size());
                        refreshlayout.finishRefreshing();
                    }else{
                        int oldSize = list.size();
                        list.addAll(bean.getData().getList());
                        commodityPageCount++;
                        commodityAdapter.notifyItemRangeInserted(oldSize,list.size()-oldSize);
                        refreshlayout.finishLoadmore();
                    }
                }else{
                    refreshlayout.finishLoadmore();
                    refreshlayout.finishRefreshing();
                }

                Log.e("WandianCommodi: ", maxPrince+" "+minPrice+" "+s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                refreshlayout.finishLoadmore();
                refreshlayout.finishRefreshing();
            }
        };
        Wandian.searchByMoney(getContext(),page,searchKey,type,minPrice,maxPrince,callback);
    }
    //筛选 价格区间
    private void initPopopWindow() {
        View popView = LayoutInflater.from(getContext()).inflate(R.layout.wandian_pop_price_range,null);
        final TextView min = (TextView) popView.findViewById(R.id.wandian_min_price);
        final TextView max = (TextView) popView.findViewById(R.id.wandian_max_price);
        TextView confirm = (TextView) popView.findViewById(R.id.wandian_price_range_confirm);
        pop = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        pop.setOutsideTouchable(true);
        pop.setFocusable(true);
        pop.setBackgroundDrawable((new ColorDrawable(Color.parseColor("#99000000"))));
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirm acts only while the popup is visible.
                if(pop.isShowing()){
                    // Both bounds start at 0 so a field that fails to parse keeps 0; parsing stops
                    // at the first failure, so an unparsable minimum also leaves the maximum at 0.
                    minPrice = 0;
                    maxPrince = 0;
                    try{
                        minPrice = Integer.parseInt(min.getText().toString());
                        maxPrince = Integer.parseInt(max.getText().toString());
                    }catch (NumberFormatException e){
                    } finally {
                        // Min "50" with an empty max gives 50 to Integer.MAX_VALUE; min "-5" with
                        // max "100" gives 0 to 100.
                        if(minPrice < 0){
                            minPrice = 0;
                        }
                        if(maxPrince == 0){
                            //直到无穷大
                            maxPrince = Integer.MAX_VALUE;
                        }
                    }
                    // Dismissed before searching, because search() skips the price request while
                    // the popup is showing.
                    pop.dismiss();
                    search(REFRESH,1);
                }

            }
        });
        if(!pop.isShowing()) {
            pop.showAsDropDown(sortbyPrice);
        }
    }

    /**
     * Delivered on the main thread because it touches views. Every message replaces the key, but
     * only type 0 restarts from page 1; other types store the key for the next refresh or tab
     * change.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveSearchMessage(WandianSearchMessage message){
        searchKey = message.getSearchKey();
        if(message.getType() == 0){
            commodityPageCount = 0;
            search(REFRESH,1);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.wandian_search_sortby_all:
                sortTypeSelected(0);
                break;
            case R.id.wandian_search_sortby_sales:
                sortTypeSelected(1);
                break;
            case R.id.wandian_search_sortby_price:
                // The popup is shown first, so the search started by sortTypeSelected(2) returns
                // early and the real request waits for confirm; tapping price again opens a fresh
                // popup and sends no search, because index 2 is already selected.
                initPopopWindow();
                sortTypeSelected(2);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Closes a popup that is still open so that it does not outlive the fragment.
        if(pop != null){
            if(pop.isShowing()){
                pop.dismiss();
            }
        }
    }
}
