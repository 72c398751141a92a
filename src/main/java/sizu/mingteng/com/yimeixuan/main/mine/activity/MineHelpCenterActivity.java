/*
 * Shows the help-center menu as a pull-to-refresh list. onCreate sets up the toolbar and the list,
 * then requests the menu entries with a "level" parameter of 18, using a cache-first-then-network
 * mode and a fixed cache key. Each successful reply with code 200 appends the entries to list,
 * builds a fresh adapter over that list and sets it, then attaches the item and refresh listeners.
 * A pull refresh swaps in a new empty list and requests again, so the next success shows only the
 * new entries. Requests are tagged with the activity so onDestroy can cancel any that are still
 * pending.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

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
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineHelpCenterAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellerRecyclerViewAdapter;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MineHelpCenterActivity extends AppCompatActivity {

    @BindView(R.id.help_center_tb)
    Toolbar helpCenterTb;
    @BindView(R.id.help_center_rv)
    XRecyclerView helpCenterRv;

    /**
     * The list the current adapter shows; a refresh replaces it with a new object.
     */
    private List<HelpCenterInfo.DataBean> list = new ArrayList<>();
    /**
     * Replaced by a new instance after every successful load.
     */
    private MineHelpCenterAdapter adapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_help_center);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        initToolbar();
        initRV();
        // Runs after initRV, so the list view already has its layout manager when the reply
        // arrives.
        requestHelpCenter();


    }
    private void requestHelpCenter(){
        // Tagging with this lets onDestroy cancel the request.
        OkGo.get("https://www.shop.example//api/menu/level")
                .tag(this)
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .cacheKey("MineHelpCenterActivity")
                .params("level",18)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        HelpCenterInfo helpCenterInfo = new Gson().fromJson(s,HelpCenterInfo.class);
                        if (helpCenterInfo.getCode() == 200){
                            // After a refresh this appends into the new empty list, so the old
                            // entries are not repeated.
                            list.addAll(helpCenterInfo.getData());

                            // A new adapter is made each time instead of calling notify, because a
                            // refresh has swapped the list the old adapter held.
                            adapter = new MineHelpCenterAdapter(getApplicationContext(),list);
                            helpCenterRv.setAdapter(adapter);

                            // The refresh listener is set only here, so a pull before the first
                            // successful load starts no request.
                            initListener();
                        }
                        // Stops the refresh spinner on both success and non-200 replies.
                        helpCenterRv.refreshComplete();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        helpCenterRv.refreshComplete();
                    }
                });
    }

    private void initListener(){
        adapter.setOnItemClickListener(new SellerRecyclerViewAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        helpCenterRv.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A new list rather than clear(), so the current adapter keeps its old items until
                // the reload builds a new adapter.
                list = new ArrayList<>();
                requestHelpCenter();
            }

            @Override
            public void onLoadMore() {

            }
        });
    }




    private void initRV() {
        helpCenterRv.setLayoutManager(new LinearLayoutManager(this));
        helpCenterRv.setRefreshProgressStyle(22);
        // Load-more is turned off, so the list uses pull-to-refresh only.
        helpCenterRv.setLoadingMoreEnabled(false);
    }


    private void initToolbar() {
        helpCenterTb.setTitle("");
        setSupportActionBar(helpCenterTb);
        helpCenterTb.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels pending tagged requests so no callback touches the views after the activity is
        // destroyed.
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
