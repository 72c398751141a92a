/*
 * Shows one category's items as a paged list, with pull-to-refresh and load-more. The category id
 * comes from the launching intent. request() fetches the page held in page and appends it to list,
 * which the adapter shares. Refresh resets page to 1 and empties list before fetching, load-more
 * raises page first, and a failed fetch lowers it again. Tapping an item opens
 * OneYuanPeopleDetailActivity with that item's indiana id.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanClassificationDetailInfo;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.ClassificationDetailAdpater;

public class ClassificationDetailActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.classification_detail_rv)
    RecyclerView classificationDetailRv;
    @BindView(R.id.classification_detail_refresh)
    TwinklingRefreshLayout classificationDetailRefresh;
    /**
     * Read from the "FirstId" extra; it is 0 when the launching intent carries none.
     */
    private int SecondId;
    /**
     * The 1-based number of the page that the next request() asks for.
     */
    private int page=1;

    /**
     * The adapter holds this exact instance, so the list is only changed in place and never
     * reassigned.
     */
    private List<OneYuanClassificationDetailInfo.DataBean.ListBean> list = new ArrayList<>();
    private ClassificationDetailAdpater adapter ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classification_detail);
        ButterKnife.bind(this);

        SecondId = getIntent().getIntExtra("FirstId", 0);

        // initRV() must run before request(), because the success callback calls
        // adapter.notifyDataSetChanged() and adapter is still null until initRV() sets it.
        initRV();
        initTB();
        request();
    }

    private void request() {
        OneYuan.requestClassificationDetail(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {

                Log.e("分类详情", "onSuccess(): "+s );
                OneYuanClassificationDetailInfo info = new Gson().fromJson(s, OneYuanClassificationDetailInfo.class);
                // Only code 200 counts as success; any other code shows the server's message and
                // adds no rows.
                if (info.getCode() == 200) {
                    list.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                } else {
                    Toast.makeText(ClassificationDetailActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                }

                // Both indicators are finished whichever gesture started the request, so the
                // spinner that is showing always stops.
                classificationDetailRefresh.finishLoadmore();
                classificationDetailRefresh.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Undoes the increment made by load-more, so the next attempt asks for the same
                // page again; for example, a failed page 3 sets page back to 2, and page never
                // drops below 1.
                if (page > 1) {
                    page--;
                }

                classificationDetailRefresh.finishLoadmore();
                classificationDetailRefresh.finishRefreshing();

            }
        }, SecondId,page);
    }

    private void initRV() {
        classificationDetailRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ClassificationDetailAdpater(list);
        classificationDetailRv.setAdapter(adapter);

        classificationDetailRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the shared list, which matches the adapter's rows because
                // both use the same instance.
                Log.e("分类详情", "onSimpleItemClick(): "+list.get(position).getIndianaId() );
                Intent intent = new Intent(ClassificationDetailActivity.this, OneYuanPeopleDetailActivity.class);
                intent.putExtra("PeopleIndianaId",list.get(position).getIndianaId());
                startActivity(intent);
            }
        });

        classificationDetailRefresh.setHeaderView(new SinaRefreshView(this));
        classificationDetailRefresh.setBottomView(new LoadingView(this));
        classificationDetailRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Rows are cleared and the adapter notified before the fetch, so old rows do not
                // stay on screen while page 1 loads again.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                request();

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is raised before request() reads it, so the fetch asks for the next page.
                page++;
                request();

            }
        });
    }

    private void initTB() {
        // The empty title keeps the activity's label off the toolbar before it becomes the action
        // bar.
        myTb.setTitle("");
        setSupportActionBar(myTb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow enabled in initTB() closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this screen's pending OkGo requests, not those of other screens.
        OkGo.getInstance().cancelTag(this);
    }
}
