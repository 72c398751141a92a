/*
 * Lists the group-purchase menus in a pull-to-refresh list. onCreate() binds the views, sets up
 * the toolbar, refresh layout and adapter, and then makes the first request. The adapter is built
 * over mMenus, so the success callback only appends to that list and notifies the adapter. A pull
 * clears the list first and repeats the request, and both the success and error callbacks end the
 * refresh animation.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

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
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseMenus;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseMenusAdapter;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class GroupPurchaseMenusActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_menus_group_purchase)
    Toolbar toolbarMenusGroupPurchase;
    @BindView(R.id.rv_menus_group_purchase)
    RecyclerView rvMenusGroupPurchase;
    @BindView(R.id.refresh_layout_menus_group_purchase)
    TwinklingRefreshLayout refreshLayoutMenusGroupPurchase;

    private GroupPurchaseMenusAdapter mMenusAdapter;
    /**
     * Passed to mMenusAdapter at construction and changed in place afterwards; each change is
     * followed by notifyDataSetChanged().
     */
    private List<GroupPurchaseMenus.Data> mMenus = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase_menus);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        setToolbar();

        // The refresh listener reads mMenusAdapter when a pull happens, not when it is registered,
        // so setting it up before setRecyclerView() still finds the adapter assigned by then.
        setRefreshLayout();
        setRecyclerView();

        // Must come after setRecyclerView(), since the callback notifies mMenusAdapter.
        requestMenusData();
    }

    private void setRecyclerView() {
        rvMenusGroupPurchase.setLayoutManager(new LinearLayoutManager(GroupPurchaseMenusActivity.this));
        mMenusAdapter = new GroupPurchaseMenusAdapter(GroupPurchaseMenusActivity.this, mMenus);
        rvMenusGroupPurchase.setAdapter(mMenusAdapter);
    }

    private void setRefreshLayout() {
        refreshLayoutMenusGroupPurchase.setHeaderView(new SinaRefreshView(GroupPurchaseMenusActivity.this));
        refreshLayoutMenusGroupPurchase.setBottomView(new LoadingView(GroupPurchaseMenusActivity.this));
        refreshLayoutMenusGroupPurchase.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Clearing before the request keeps the reply from being appended to the previous
                // list; if the request fails, the list stays empty.
                mMenus.clear();
                mMenusAdapter.notifyDataSetChanged();
                requestMenusData();
            }
        });
    }

    private void setToolbar() {
        //去掉默认 Toolbar 标题
        toolbarMenusGroupPurchase.setTitle("");
        //使用ToolBar代替ActionBar
        setSupportActionBar(toolbarMenusGroupPurchase);
        toolbarMenusGroupPurchase.setNavigationIcon(R.mipmap.black_back);
    }

    private void requestMenusData() {
        GroupPurchase.requestMenusData(GroupPurchaseMenusActivity.this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("我要开团菜单列表数据：" + s);

                GroupPurchaseMenus menus = new Gson().fromJson(s, GroupPurchaseMenus.class);
                // Codes other than 200 add nothing, so after a pull the list stays empty.
                if (menus.getCode() == 200) {
                    List<GroupPurchaseMenus.Data> datas = menus.getData();
                    mMenus.addAll(datas);

                    mMenusAdapter.notifyDataSetChanged();
                }

                // Runs for any reply code, so the refresh header closes even when the data is not
                // accepted.
                refreshLayoutMenusGroupPurchase.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.e("我要开团菜单列表数据异常：" + e);
                // Passes the exception to OkGoExceptionCheck to show a toast; mMenus is left as it
                // was.
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseMenusActivity.this, e);
                refreshLayoutMenusGroupPurchase.finishRefreshing();
            }
        });
    }

    /**
     * 点击返回按钮关闭页面
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Home falls through to the superclass after finish().
        return super.onOptionsItemSelected(item);
    }

}
