/*
 * Shows a paged, pull-to-refresh list of group-purchase goods for one menu whose id and name come
 * from the starting intent. Page one reloads on every onStart(), and reaching the end of the list
 * asks for the next page. Both paths set pageNum and then call requestEachMenuData(), which sends
 * mMenuId and pageNum and reads the reply code. A 200 reply replaces or extends the adapter's
 * items, a 500 means no data or no further pages, and any other code or a network error shows the
 * error view.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseGoodsInfo;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseMenuData;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.KaiTuanViewHolder;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/*
 * 每个菜单的商品信息列表
 */
public class GroupPurchaseMenuDataActivity extends AppCompatActivity implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the activity itself, set in onCreate() before init() builds the list, which needs it
     * for the layout manager and the adapter.
     */
    private Context context;


    @BindView(R.id.tv_title_menu_data)
    TextView tvTitleMenuData;
    @BindView(R.id.toolbar_menu_data_group_purchase)
    Toolbar toolbarMenuDataGroupPurchase;
    @BindView(R.id.rv_goods_info_menu_data_group_purchase)
    EasyRecyclerView rvGoodsInfoMenuDataGroupPurchase;

    private RecyclerArrayAdapter<GroupPurchaseGoodsInfo> adapter;
    /**
     * The page loaded or being loaded, starting at 1; it is raised before a load-more request and
     * rolled back if that request fails.
     */
    private int pageNum = 1;
    private int mMenuId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase_menu_data);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        context = GroupPurchaseMenuDataActivity.this;

        init();
    }


    private void init() {
        Intent intent = getIntent();
        // A missing MENU_ID extra becomes 0, which is then sent as the menu id.
        mMenuId = intent.getIntExtra("MENU_ID", 0);
        String menuName = intent.getStringExtra("MENU_NAME");
        tvTitleMenuData.setText(menuName);

        initRecyclerView();
        setToolBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here rather than in onCreate() means the list is fetched again each time the
        // screen returns to the foreground, and any extra pages already loaded are dropped.
        onRefresh();
    }

    private void initRecyclerView() {
        rvGoodsInfoMenuDataGroupPurchase.setLayoutManager(new LinearLayoutManager(context));

        adapter = new RecyclerArrayAdapter<GroupPurchaseGoodsInfo>(context) {
            @Override
            public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
                return new KaiTuanViewHolder(parent);
            }
        };
        // setAdapterWithProgress shows the progress view until data arrives; setMore makes this
        // activity's onLoadMore() run when the list's end is reached.
        rvGoodsInfoMenuDataGroupPurchase.setAdapterWithProgress(adapter);
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);

        rvGoodsInfoMenuDataGroupPurchase.setRefreshListener(this);
    }

    private void setToolBar() {
        //去掉默认 Toolbar 标题
        toolbarMenuDataGroupPurchase.setTitle("");
        //使用ToolBar代替ActionBar
        setSupportActionBar(toolbarMenuDataGroupPurchase);
        toolbarMenuDataGroupPurchase.setNavigationIcon(R.mipmap.black_back);
    }

    private void requestEachMenuData(final String load_type) {
        GroupPurchase.requestEachMenuData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("我要开团请求菜单数据：" + s);
                GroupPurchaseMenuData menuData = new Gson().fromJson(s, GroupPurchaseMenuData.class);
                if (menuData.getCode() == 200) {
                    // Refresh clears first so page one replaces the old list, while load-more only
                    // appends the next page.
                    if (load_type.equals("Refresh")) {
                        adapter.clear();
                        adapter.addAll(menuData.getData().getList());
                    } else if (load_type.equals("LoadMore")) {
                        adapter.addAll(menuData.getData().getList());
                    }
                } else if (menuData.getCode() == 500) {
                    if (load_type.equals("Refresh")) {
                        rvGoodsInfoMenuDataGroupPurchase.showEmpty();
                    } else if (load_type.equals("LoadMore")) {
                        adapter.stopMore();
                        adapter.setNoMore(R.layout.view_nomore);
                    }
                } else {
                    adapter.setError(R.layout.view_error);
                    rvGoodsInfoMenuDataGroupPurchase.showError();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (load_type.equals("LoadMore")) {
                    // Undo the increment from onLoadMore() so the next attempt asks for the same
                    // page. For example, pageNum 2 becomes 3 for the request and goes back to 2 on
                    // failure.
                    pageNum = pageNum - 1;
                }
                adapter.stopMore();
                adapter.setError(R.layout.view_error);
                rvGoodsInfoMenuDataGroupPurchase.showError();
            }
        }, mMenuId, pageNum);
    }

    /**
     * 点击返回按钮关闭页面
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        requestEachMenuData("Refresh");
    }

    @Override
    public void onLoadMore() {
        pageNum = pageNum + 1;
        requestEachMenuData("LoadMore");
    }
}
