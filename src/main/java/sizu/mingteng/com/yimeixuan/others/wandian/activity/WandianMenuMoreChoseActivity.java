/*
 * Shows one vertical list of menu categories fetched from the network. initView sets up the
 * XRecyclerView with its adapter and divider and makes the toolbar's back button finish the
 * activity. initData then requests Wandian.menuLevel. The response body is parsed with Gson into
 * WandianFenlei, and the adapter is updated only when the code is 200. initView has to run first
 * so that the adapter exists when the callback fires.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianFenlei;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.MenuChoseRcyAdapter;
import sizu.mingteng.com.yimeixuan.others.wandian.view.MyDecoration;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class WandianMenuMoreChoseActivity extends AppCompatActivity {

    @BindView(R.id.wandian_menuchose_toolbar)
    Toolbar toolbar;
    @BindView(R.id.wandian_menuchose_recyclerview)
    XRecyclerView mRecyclerview;
    private MenuChoseRcyAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_menu_chose);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initView();
        initData();
    }

    public void initView() {
        // Both gestures are off because the list is loaded once, with no paging or
        // pull-to-refresh.
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MenuChoseRcyAdapter();
        mRecyclerview.setAdapter(adapter);
        mRecyclerview.addItemDecoration(new MyDecoration(this, LinearLayoutManager.VERTICAL));
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        // getSupportActionBar is only non-null after setSupportActionBar, so these two lines must
        // stay in this order.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    public void initData() {
        StringCallback callback = new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // The whole body is parsed into one bean. Any code other than 200 leaves the list
                // as it was, empty on first load.
                WandianFenlei bean = new Gson().fromJson(s, WandianFenlei.class);
                if (bean.getCode() == 200) {
                    adapter.setMenuList(bean.getData());
                    // The adapter's list is replaced by setMenuList, so the RecyclerView has to be
                    // told that the whole data set changed.
                    adapter.notifyDataSetChanged();

                } else if (bean.getCode() == 500) {
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Only the default error handling runs, so a failed request leaves the list
                // unchanged.
                super.onError(call, response, e);
            }
        };
        Wandian.menuLevel(this, callback);
    }

}
