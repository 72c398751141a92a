/*
 * Shows a paged list of nearby shops for a search term and lets the user narrow it through a
 * three-tab drop-down menu: a distance radius, a sort order and a filter panel of tag groups.
 * onCreate reads the coordinates, search text and menu id from the launching Intent, builds the
 * menus and the list, then fetches the filter tag options and runs the first search. Every menu
 * choice, the filter panel's confirm button and pull-to-refresh reset pageNum to 1 and call
 * Search("Refresh"), while reaching the end of the list increments pageNum and calls
 * Search("LoadMore"). The selection fields (meter, sort, priceMenuId and the three id lists) are
 * shared state that the listeners write and Search reads when it builds each request.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hhl.library.FlowTagLayout;
import com.hhl.library.OnTagSelectListener;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.yyydjk.library.DropDownMenu;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.FuwuTagAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.JiageTagAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.ListDropDownAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.MoreTagAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.SearchViewHolder;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.TwoListAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.UpTagAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.SearResultBean;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.UpShopDataBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * Acts as its own pull-to-refresh and load-more listener, so the list's gestures feed straight
 * into onRefresh and onLoadMore below.
 */
public class SearchResultActivity extends AppCompatActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    private Context context;
    private EasyRecyclerView mRecyclerview;
    private RecyclerArrayAdapter<SearResultBean.DataBean.ShopsBean.ListBean> adapter;
    /**
     * Page requested by the next Search call; it is 1 for every refresh and grows by one per
     * load-more.
     */
    private int pageNum = 1;
    private String search = "";
    /**
     * Set once from the Intent extra, defaulting to 0 when the extra is absent, and sent unchanged
     * with every search.
     */
    private Integer menuId;
    /**
     * Start from the values held in HttpUrl and are replaced in onCreate only when the Intent
     * carries "lat"/"lng" extras.
     */
    private double latitude = HttpUrl.lat;
    private double longitude = HttpUrl.lng;
    @BindView(R.id.dropDownMenu)
    DropDownMenu dropDownMenu;
    private String[] headers = {"附近", "智能排序", "筛选"};
    private List<View> popupViews = new ArrayList<>();
    private String[] onelist = {"附近"};
    private String[] twolist = {"不限", "500米以内", "1000米以内", "2000米以内", "5000米以内"};
    private String[] sorts = {"智能排序", "离我最近", "人气最高", "评价最好", "人均最低", "人均最高"};
    private TwoListAdapter twoadapter;
    private ListDropDownAdapter sortAdapter;
    private View view;
    /**
     * Distance radius sent to the server; 0 goes with the first entry of twolist, otherwise it
     * holds the metre value picked in the distance list.
     */
    private int meter = 0;
    /**
     * Equals the position picked in the sort list, 0 to 5, and stays 0 until the user chooses.
     */
    private int sort;
    private View footview;
    private UpShopDataBean mUpShopDataBean;
    private UpTagAdapter<UpShopDataBean.DataBean.DiscountMenuBean> TagAdapter;
    private JiageTagAdapter<UpShopDataBean.DataBean.PriceMenuBean> jiageTagAdapter;
    private FuwuTagAdapter<UpShopDataBean.DataBean.ServiceMenuBean> fuwuTagAdapter;
    private MoreTagAdapter<UpShopDataBean.DataBean.MoreMenuBean> moreTagAdapter;
    /**
     * Menu ids of the currently checked tags in the three multi-select groups, rebuilt on every
     * selection change and sent on the next search.
     */
    private List<String> discountId = new ArrayList<>();
    private List<String> serviceId = new ArrayList<>();
    private List<String> moreId = new ArrayList<>();
    /**
     * Menu id of the single checked price tag, or 0 when none is checked.
     */
    private int priceMenuId;
    @BindView(R.id.rl_back)
    RelativeLayout rlBack;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_result);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        context = this;
        // The current field values serve as defaults, so a missing extra keeps the HttpUrl
        // coordinates.
        latitude = getIntent().getDoubleExtra("lat", latitude);
        longitude = getIntent().getDoubleExtra("lng", longitude);
        search = getIntent().getStringExtra("search");
        menuId = getIntent().getIntExtra("menuId", 0);
        // initview must run first: it inflates the layout that holds mRecyclerview and creates the
        // tag adapters, which initRecyclerView and shopUploadData then use.
        initview();
        initRecyclerView();
        pageNum = 1;
        // Both requests rely on adapter, so they run only after initRecyclerView has assigned it.
        shopUploadData();
        Search("Refresh");

    }

    /**
     * Loads the options for the filter panel and fills the four tag adapters with them; a response
     * code other than 200 leaves the panel's groups empty.
     */
    private void shopUploadData() {
        // Tagged with the activity so onDestroy can cancel it before the callback touches adapters
        // of a closed screen.
        OkGo.<String>get("https://www.shop-service.example//api/coordinateRecord/shopUploadData")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        mUpShopDataBean = new Gson().fromJson(s, UpShopDataBean.class);
                        if (mUpShopDataBean.getCode() == 200) {
                            TagAdapter.onlyAddAll(mUpShopDataBean.getData().getDiscountMenu());
                            fuwuTagAdapter.onlyAddAll(mUpShopDataBean.getData().getServiceMenu());
                            jiageTagAdapter.onlyAddAll(mUpShopDataBean.getData().getPriceMenu());
                            moreTagAdapter.onlyAddAll(mUpShopDataBean.getData().getMoreMenu());
                        }
                    }
                });
    }

    /**
     * Builds the three pop-up views of the drop-down menu and wires their listeners; the menu's
     * content view is the layout holding the result list.
     */
    private void initview() {
        twoadapter = new TwoListAdapter(context, R.layout.item_default_drop_down);
        // This inflated layout holds the result RecyclerView and is passed as the drop-down menu's
        // content at the end of this method.
        View tilterView = getLayoutInflater().inflate(R.layout.search_result_foot, null);
        tilterView.setLayoutParams(new ViewGroup.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        mRecyclerview = (EasyRecyclerView) tilterView.findViewById(R.id.search_result_recyclerview);

        //附近
        View NearbyView = getLayoutInflater().inflate(R.layout.city_two_listview, null);
        ListView onelistview = ButterKnife.findById(NearbyView, R.id.one_list);
        final ListView twolistview = ButterKnife.findById(NearbyView, R.id.two_list);
        // The left list shows only the single onelist entry; the right list shows the distance
        // choices whose clicks set meter.
        sortAdapter = new ListDropDownAdapter(this, Arrays.asList(onelist));
        twoadapter.setList(Arrays.asList(twolist));
        onelistview.setAdapter(sortAdapter);
        twolistview.setAdapter(twoadapter);

        //排序
        final ListView sortView = new ListView(this);
        sortView.setDividerHeight(0);
        // The sort list gets its own adapter, and sortAdapter keeps this one so the click handler
        // below can mark the checked row.
        sortAdapter = new ListDropDownAdapter(this, Arrays.asList(sorts));
        sortView.setAdapter(sortAdapter);

        // 筛选
        final View filterView = getLayoutInflater().inflate(R.layout.custom_layout, null);
        LinearLayout all = ButterKnife.findById(filterView, R.id.ll_sxall);
        FlowTagLayout YouhuiLayout = ButterKnife.findById(filterView, R.id.youhui_flow_layout);
        FlowTagLayout FuwuLayout = ButterKnife.findById(filterView, R.id.fuwu_flow_layout);
        FlowTagLayout JiageLayout = ButterKnife.findById(filterView, R.id.jiage_flow_layout);
        FlowTagLayout MoreLayout = ButterKnife.findById(filterView, R.id.gengduo_flow_layout);

//        创建自定义TagFlowLayout的适配器
        TagAdapter = new UpTagAdapter<>(this);
        // Multi-select, so the listener receives every checked index each time the selection
        // changes.
        YouhuiLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        YouhuiLayout.setAdapter(TagAdapter);
        YouhuiLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Cleared first because selectedList holds the whole current selection, not the
                // change; for checked indices [0, 2] the list ends up with exactly those two
                // items' menu ids.
                discountId.clear();
                if (selectedList != null && selectedList.size() > 0) {
                    for (int index : selectedList) {
                        UpShopDataBean.DataBean.DiscountMenuBean item = (UpShopDataBean.DataBean.DiscountMenuBean) parent.getAdapter().getItem(index);
                        discountId.add(item.getMenuId() + "");
                    }
                }
            }
        });

        fuwuTagAdapter = new FuwuTagAdapter<>(this);
        FuwuLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        FuwuLayout.setAdapter(fuwuTagAdapter);
        FuwuLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                serviceId.clear();
                if (selectedList != null && selectedList.size() > 0) {
                    for (int index : selectedList) {
                        UpShopDataBean.DataBean.ServiceMenuBean item = (UpShopDataBean.DataBean.ServiceMenuBean) parent.getAdapter().getItem(index);
                        serviceId.add(item.getMenuId() + "");
                    }
                }
            }
        });

        jiageTagAdapter = new JiageTagAdapter<>(this);
        // Single-select mode means at most one index arrives, so the loop below leaves priceMenuId
        // as that item's id.
        JiageLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_SINGLE);
        JiageLayout.setAdapter(jiageTagAdapter);
        JiageLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // Reset to 0 so unchecking the price tag removes the price filter from the next
                // search.
                priceMenuId = 0;
                if (selectedList != null && selectedList.size() > 0) {
                    for (int index : selectedList) {
                        UpShopDataBean.DataBean.PriceMenuBean item = (UpShopDataBean.DataBean.PriceMenuBean) parent.getAdapter().getItem(index);
                        priceMenuId = item.getMenuId();
                    }
                }
            }
        });

        moreTagAdapter = new MoreTagAdapter<>(this);
        MoreLayout.setTagCheckedMode(FlowTagLayout.FLOW_TAG_CHECKED_MULTI);
        MoreLayout.setAdapter(moreTagAdapter);
        MoreLayout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                moreId.clear();
                if (selectedList != null && selectedList.size() > 0) {
                    for (int index : selectedList) {
                        UpShopDataBean.DataBean.MoreMenuBean item = (UpShopDataBean.DataBean.MoreMenuBean) parent.getAdapter().getItem(index);
                        moreId.add(item.getMenuId() + "");
                    }
                }
            }
        });

        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("dd", "进来了");
            }
        });
        // Tag choices only update the fields; no search runs until this confirm button closes the
        // panel and refreshes from page 1.
        TextView ok = ButterKnife.findById(filterView, R.id.ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dropDownMenu.closeMenu();
                pageNum = 1;
                Search("Refresh");
            }
        });

        // Order must match headers, since the drop-down menu pairs each tab title with the pop-up
        // view at the same index.
        popupViews.add(NearbyView);
        popupViews.add(sortView);
        popupViews.add(filterView);

        twolistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Maps the row to a radius in metres, e.g. position 2 gives 1000; any position
                // outside 0 to 4 keeps the previous value.
                switch (position) {

                    case 0:
                        meter = 0;
                        break;

                    case 1:
                        meter = 500;
                        break;
                    case 2:
                        meter = 1000;
                        break;
                    case 3:
                        meter = 2000;
                        break;

                    case 4:
                        meter = 5000;
                        break;
                }
                // Row 0 puts back the original tab title; any other row shows the chosen distance
                // label on the tab.
                dropDownMenu.setTabText(position == 0 ? headers[0] : twolist[position]);
                dropDownMenu.closeMenu();
                pageNum = 1;
                Search("Refresh");
            }

        });

        sortView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The checked row is marked before the menu closes, so reopening the sort tab
                // shows the current choice.
                sortAdapter.setCheckItem(position);
                dropDownMenu.setTabText(position == 0 ? headers[1] : sorts[position]);
                // Each case stores the position itself, so sort always equals the chosen row for
                // rows 0 to 5.
                switch (position) {

                    case 0:
                        sort = 0;
                        break;

                    case 1:
                        sort = 1;
                        break;
                    case 2:
                        sort = 2;
                        break;
                    case 3:
                        sort = 3;
                        break;

                    case 4:
                        sort = 4;
                        break;

                    case 5:
                        sort = 5;
                        break;
                }
                dropDownMenu.closeMenu();
                pageNum = 1;
                Search("Refresh");
            }
        });

        // Installs the tabs, the three pop-up views and the content view holding the list in one
        // call.
        dropDownMenu.setDropDownMenu(Arrays.asList(headers), popupViews, tilterView);
    }


    /**
     * load_type is "Refresh" to replace the list with the first page or "LoadMore" to append the
     * page in pageNum; other values leave the list unchanged on success.
     */
    private void Search(final String load_type) {
        OkGo.<String>get("https://www.shop-service.example//api/coordinateRecord/nearbyShop")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("search", search)
                .params("menuId", menuId.intValue())
                .params("latitude", latitude)
                .params("longitude", longitude)
                .params("lat", HttpUrl.lat)
                .params("lng", HttpUrl.lng)
                .params("meter", meter)
                .params("page", pageNum)
                .params("sort", sort)
                .params("priceMenu", priceMenuId)
                .addUrlParams("discountMenu", discountId)
                .addUrlParams("serviceMenu", serviceId)
                .addUrlParams("moreMenu", moreId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        SearResultBean Info = new Gson().fromJson(s, SearResultBean.class);
                        if (Info.getCode() == 200) {
                            // Refresh clears the adapter before adding, so a new filter never
                            // mixes with earlier results.
                            if (load_type.equals("Refresh")) {
                                adapter.clear();
                                adapter.addAll(Info.getData().getShops().getList());
                            } else if (load_type.equals("LoadMore")) {
                                adapter.addAll(Info.getData().getShops().getList());
                            }
                        } else if (Info.getCode() == 500) {
                            if (load_type.equals("Refresh")) {
                                mRecyclerview.showEmpty();
                            } else if (load_type.equals("LoadMore")) {
                                adapter.stopMore();
                                adapter.setNoMore(R.layout.view_nomore);
                            }
                        } else {
                            adapter.setError(R.layout.view_error);
                            mRecyclerview.showError();
                        }
                    }

                    // A failed load-more undoes the increment from onLoadMore; if page 3 fails,
                    // pageNum returns to 2 and the next load-more asks for page 3 again.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (load_type.equals("LoadMore")) {
                            pageNum--;
                        }
                        adapter.stopMore();
                        adapter.setError(R.layout.view_error);
                        mRecyclerview.showError();
                    }
                });
    }

    /**
     * Sets up the result list, its load-more and no-more footers, its refresh listener, item
     * clicks and an extra footer that opens CombinationActivity.
     */
    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        mRecyclerview.setLayoutManager(layoutManager);
        // The adapter is created and assigned inline; setAdapterWithProgress shows a progress view
        // until the first data or state change arrives.
        mRecyclerview.setAdapterWithProgress(adapter = new RecyclerArrayAdapter<SearResultBean.DataBean.ShopsBean.ListBean>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new SearchViewHolder(parent);
            }
        });
        // Registers this activity as the load-more listener, so reaching the end of the list calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        mRecyclerview.setRefreshListener(this);
        adapter.setOnItemClickListener(new RecyclerArrayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent(context, ShopDetailsActivity.class);
                // The detail screen receives the shop id plus the coordinates this screen was
                // opened with, not the HttpUrl ones.
                intent.putExtra("coordinateShopId", adapter.getItem(position).getCoordinateShopId());
                intent.putExtra("lat", latitude);
                intent.putExtra("lng", longitude);
                startActivity(intent);
            }
        });

        // Added with addFooter, so this footer sits after the list items and opens
        // CombinationActivity when its row is tapped.
        adapter.addFooter(new RecyclerArrayAdapter.ItemView() {
            @Override
            public View onCreateView(ViewGroup parent) {
                footview = LayoutInflater.from(context).inflate(R.layout.search_result_foot1, null);
                return footview;
            }

            @Override
            public void onBindView(View headerView) {
                RelativeLayout relativeLayout = (RelativeLayout) footview.findViewById(R.id.rl_store_up);
                relativeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(new Intent(context, CombinationActivity.class));
                    }
                });
            }
        });

    }

    @Override
    public void onBackPressed() {
        // An open drop-down menu is closed first, so back only leaves the screen when no pop-up is
        // showing.
        if (dropDownMenu.isShowing()) {
            dropDownMenu.closeMenu();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every request tagged with this activity, covering both the filter options fetch
        // and any running search.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        Search("Refresh");
    }

    @Override
    public void onLoadMore() {
        // Advances the page before the request; Search's error callback steps it back if the
        // request fails.
        pageNum++;
        Search("LoadMore");
    }

    /**
     * The back row finishes this screen, and the search field opens NearbySearchActivity so the
     * user can enter a new term.
     */
    @OnClick({R.id.rl_back, R.id.nearby_sousuo_result_edit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;

            case R.id.nearby_sousuo_result_edit:
                startActivity(new Intent(context, NearbySearchActivity.class));
                break;
        }
    }
}
