/*
 * Shows the paged fundraising dynamics of a dream or taste item whose id arrives in the "dreamId"
 * extra. The "type" extra selects the source: 1 for dream, 2 for taste. The first load in onCreate
 * happens only for these two values, while refresh and load-more send any value other than 2 to
 * the dream endpoint. Both request methods parse the response into MoreDynamicBean and pass it to
 * updateUI, which appends to the list the adapter shows. pageCount follows the last requested page
 * and is rolled back when a load errors or returns a non-200 code.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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
import sizu.mingteng.com.yimeixuan.others.dream.DreamNet;
import sizu.mingteng.com.yimeixuan.others.dream.adapter.DynamicAdapter;
import sizu.mingteng.com.yimeixuan.others.dream.bean.DetailBean;
import sizu.mingteng.com.yimeixuan.others.dream.bean.MoreDynamicBean;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 筹款动态详情页
 */
public class MoreDynamicActivity extends AppCompatActivity {
    @BindView(R.id.dream_toolbar_title)
    TextView barTitle;
    @BindView(R.id.dream_toolbar_menu)
    TextView barMenu;
    @BindView(R.id.dream_toolbar)
    Toolbar toolbar;
    @BindView(R.id.dream_more_dynamic_recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.dream_more_dynamic_refreshlayout)
    TwinklingRefreshLayout refreshlayout;
    /**
     * Intent extra, 0 when missing; it is sent as the item id to both the dream and the taste
     * endpoint.
     */
    private int dreamId;
    private DynamicAdapter adapter;
    /**
     * 1-based page; load-more increments it before the request, and a failure or non-200 reply
     * decrements it again.
     */
    private int pageCount = 1;
    private final int REFRESH = 0;
    private final int LOADMORE = 1;
    private int type;//类型 1为梦想, 2为尝鲜
    private List<DetailBean.DataBean.DynamicsDetailsBean> list = new ArrayList<>();
    private int action;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dream_activity_more_dynamic);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        barTitle.setText("筹款动态");
        dreamId = getIntent().getIntExtra("dreamId", 0);
        type = getIntent().getIntExtra("type", 0);
        initView();
        // For any type other than 1 or 2, nothing loads until the user pulls to refresh, which
        // then uses the dream endpoint.
        if (type == 1) {
            getDreamData(1);
        } else if (type == 2) {
            getTasteData(1);
        }
    }

    private void initView() {
        adapter = new DynamicAdapter(this);
        adapter.setList(list);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapter);

        refreshlayout.setBottomView(new LoadingView(this));
        refreshlayout.setHeaderView(new SinaRefreshView(this));
        refreshlayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Example: after page 2, load-more sets pageCount to 3 and requests it; an error
                // or non-200 reply returns it to 2.
                pageCount += 1;
                if (type == 2) {
                    getTasteData(pageCount);
                } else {
                    getDreamData(pageCount);
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Resetting and clearing before the request makes page 1 replace the list instead
                // of appending to it.
                pageCount = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                if (type == 2) {
                    getTasteData(1);
                } else {
                    getDreamData(1);
                }
            }
        });

        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    private void getDreamData(int page) {
        DreamNet.dreaMoredynamics(this, dreamId, page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("MoreDynamicActivity: ", s);
                MoreDynamicBean bean = new Gson().fromJson(s, MoreDynamicBean.class);
                updateUI(bean);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onRequestFailed();
            }
        });
    }


    private void getTasteData(int page) {
        DreamNet.tasteMoredynamics(this, dreamId, page, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("MoreDynamicActivity: ", s);
                MoreDynamicBean bean = new Gson().fromJson(s, MoreDynamicBean.class);
                updateUI(bean);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                onRequestFailed();
            }
        });
    }

    /**
     * Shared success path for both sources. On code 200 it appends the page's items; otherwise it
     * shows the message and undoes the page increment. Both spinners are always stopped, because a
     * refresh and a load-more share this path.
     */
    private void updateUI(MoreDynamicBean bean) {
        if (bean.getCode() == 200) {
            list.addAll(bean.getData().getList());
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
            // The guard keeps pageCount at 1 or more, so a failed first page is simply requested
            // again as page 1.
            if (pageCount > 1) pageCount -= 1;
        }

        refreshlayout.finishRefreshing();
        refreshlayout.finishLoadmore();
    }

    /**
     * Error path: rolls back the page the same way as updateUI and stops whichever spinner started
     * the request.
     */
    private void onRequestFailed() {
        if (pageCount > 1) pageCount -= 1;
        refreshlayout.finishRefreshing();
        refreshlayout.finishLoadmore();
    }
}
