/*
 * Shows the help entries under one menu as a paged list with pull-to-refresh and load-more. menuId
 * comes from the launch intent's extras, and each request sends menuId and page. Page 1 builds a
 * new adapter over list, and later pages append to the same list and notify the existing adapter.
 * A refresh resets page to 1 and swaps in a new list. Load-more raises page first, and a failed
 * request lowers it again so the same page is asked for next time. Every reply stops both loading
 * indicators, and requests are tagged so onDestroy cancels any still pending.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineHelpCenterMenuAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterMenuInfo;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellerRecyclerViewAdapter;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MineHelpCenterMenuActivity extends AppCompatActivity {

    @BindView(R.id.help_center_menu_tb)
    Toolbar helpCenterMenuTb;
    @BindView(R.id.help_center_menu_rv)
    XRecyclerView helpCenterMenuRv;

    /**
     * Shared with the adapter made on page 1; later pages append to this same object.
     */
    private List<HelpCenterMenuInfo.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Needs the launching intent to carry extras. If the "menuId" key is absent, getInt gives 0.
     */
    private int menuId;
    /**
     * Starts at 1, where 1 means the first page, or a refresh.
     */
    private int page = 1;
    private MineHelpCenterMenuAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_help_center_menu);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        Intent intent = getIntent();
        menuId = intent.getExtras().getInt("menuId");

        initToolbar();
        initRv();

        requesHelpMenu();
    }

    private void requesHelpMenu() {
        OkGo.get("https://www.shop.example//api/helpCenter/getHelpByMenu")
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("MineHelpCenterMenuActivity")
                .params("menuId", menuId)
                .params("page", page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        HelpCenterMenuInfo helpCenterMenuInfo = new Gson().fromJson(s, HelpCenterMenuInfo.class);
                        if (helpCenterMenuInfo.getCode() == 200) {
                            // Appends the page; after a refresh this goes into the new empty list.
                            list.addAll(helpCenterMenuInfo.getData().getList());

                            // Page 1 needs a new adapter because a refresh swapped the list
                            // object. For example, a refresh sets page to 1 and a new list, and
                            // the success builds an adapter over it; the next load-more sets page
                            // to 2 and appends to that list, then notifies the adapter.
                            if (page == 1){
                                adapter = new MineHelpCenterMenuAdapter(list,getApplicationContext());
                                helpCenterMenuRv.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            // Both indicators are closed, because this reply may answer either a
                            // refresh or a load-more.
                            closeRefresh();
                            // Runs after every success, so the listeners are registered again each
                            // time.
                            initListener();
                        }else {
                            closeRefresh();
                            Toast.makeText(MineHelpCenterMenuActivity.this, helpCenterMenuInfo.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        closeRefresh();
                        // Rolls back the increment from onLoadMore so the next attempt asks for
                        // the same page. If page 3 fails, page goes back to 2 and the next
                        // load-more asks for 3 again. Page never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                    }
                });
    }

    private void initListener() {
        adapter.setOnItemClickListener(new SellerRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        helpCenterMenuRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                // A new list object, which the page-1 branch of the reply then wraps in a new
                // adapter.
                list = new ArrayList<>();
                requesHelpMenu();
            }

            @Override
            public void onLoadMore() {
                // Raised before the request so it sends the next page number. onError undoes this
                // on failure.
                page++;
                requesHelpMenu();
            }
        });
    }

    private void initRv() {
        helpCenterMenuRv.setLayoutManager(new LinearLayoutManager(this));
        helpCenterMenuRv.setRefreshProgressStyle(22);
        helpCenterMenuRv.setLoadingMoreProgressStyle(22);
    }

    /**
     * Ends the refresh and load-more indicators, since either one may be showing.
     */
    private void closeRefresh() {
        helpCenterMenuRv.refreshComplete();
        helpCenterMenuRv.loadMoreComplete();
    }

    private void initToolbar() {
        helpCenterMenuTb.setTitle("");
        setSupportActionBar(helpCenterMenuTb);
        helpCenterMenuTb.setNavigationIcon(R.mipmap.black_back);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending requests tagged with this activity so no callback runs against destroyed
        // views.
        OkGo.getInstance().cancelTag(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:

                finish();

                break;

        }
        return super.onOptionsItemSelected(item);
    }
}
