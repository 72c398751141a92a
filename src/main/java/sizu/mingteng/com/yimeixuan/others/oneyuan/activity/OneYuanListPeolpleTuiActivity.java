/*
 * Shows a paged three-column staggered grid of OneYuanListPeopleTuiInfo entries with
 * pull-to-refresh and load-more, and opens OneYuanPeopleDetailActivity when an entry is tapped.
 * onCreate creates the list, binds views, and sets up the toolbar and grid, then fetches page 1.
 * The refresh listener resets page and clears list, the load-more listener advances page, and both
 * then call requestListPeopleTui. Its callback appends rows on code 200 and stops both spinners
 * after either result.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanListPeopleTuiInfo;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.OneYuanListPeopleTuiAdapter;

public class OneYuanListPeolpleTuiActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.list_people_tui_rv)
    RecyclerView listPeopleTuiRv;
    @BindView(R.id.list_people_tui_refresh)
    TwinklingRefreshLayout listPeopleTuiRefresh;

    /**
     * Holds rows from all loaded pages. Item clicks index into it by adapter position, so it has
     * to match what the adapter shows.
     */
    private List<OneYuanListPeopleTuiInfo.DataBean.ListBean> list;
    private OneYuanListPeopleTuiAdapter adapter;
    /**
     * The 1-based page of the latest request. Load-more raises it, refresh resets it, and a failed
     * request lowers it.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before initRV, which hands it to the adapter.
        list = new ArrayList<>();
        setContentView(R.layout.activity_one_yuan_list_peolple_tui);
        ButterKnife.bind(this);

        initTB();
        initRV();
        requestListPeopleTui();
    }

    private void requestListPeopleTui() {
        OneYuan.requestOneYuanListPeopleTui(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("人气推荐列表", "onSuccess(): " + s);
                OneYuanListPeopleTuiInfo info = new Gson().fromJson(s, OneYuanListPeopleTuiInfo.class);
                // A 200 code appends the page's rows. Any other code rolls the page back and shows
                // the server's message.
                if (info.getCode() == 200){
                    list.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                }else{
                    // The rollback keeps the next load-more on the failed page. For example, page
                    // 4 failing drops page to 3, and the next swipe raises it to 4 again. Page 1
                    // stays as it is.
                    if (page > 1) {
                        page--;
                    }
                    Toast.makeText(OneYuanListPeolpleTuiActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Both spinners are stopped because either gesture may have started this request.
                listPeopleTuiRefresh.finishLoadmore();
                listPeopleTuiRefresh.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // On failure the spinners stop and the page steps back, and no message is shown.
                if (page > 1) {
                    page--;
                }
                listPeopleTuiRefresh.finishLoadmore();
                listPeopleTuiRefresh.finishRefreshing();
            }
        }, page);
    }

    private void initRV() {
        // Lays rows out in three vertical columns whose items may differ in height. Nested
        // scrolling is turned off, so the grid does not pass its scrolling on to a
        // nested-scrolling parent.
        listPeopleTuiRv.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        listPeopleTuiRv.setNestedScrollingEnabled(false);
        adapter = new OneYuanListPeopleTuiAdapter(list);
        listPeopleTuiRv.setAdapter(adapter);
        listPeopleTuiRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OneYuanListPeolpleTuiActivity.this, OneYuanPeopleDetailActivity.class);
                // The clicked row's getIndianaId value goes to OneYuanPeopleDetailActivity as the
                // "PeopleIndianaId" extra.
                intent.putExtra("PeopleIndianaId", list.get(position).getIndianaId());
                startActivity(intent);
            }
        });

        listPeopleTuiRefresh.setHeaderView(new SinaRefreshView(this));
        listPeopleTuiRefresh.setBottomView(new LoadingView(this));
        listPeopleTuiRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh restarts at page 1 with an empty list. The adapter is notified before
                // the request, so old rows disappear at once.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestListPeopleTui();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before requesting, so the request carries the next page. The callback
                // undoes this step on failure.
                page++;
                requestListPeopleTui();
            }
        });
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up closes the screen, and the item still goes to super.
        if (item.getItemId() == android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this screen's pending OkGo requests once the activity is
        // destroyed.
        OkGo.getInstance().cancelTag(this);
    }
}
