/*
 * Shows a paged list of the members under one user, whose id, name and avatar path arrive as
 * intent extras. onCreate binds the views, fills the toolbar header from those extras, sets up the
 * list and requests the first page. initdata runs each request and, from the response code and the
 * REFRESH or LOADMORE action, updates the shared list, the adapter and the LoadingLayout status.
 * The reload button set in onStart repeats the first-page request, and onDestroy cancels every
 * request tagged with this activity.
 */
package sizu.mingteng.com.yimeixuan.main.group.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.weavey.loading.lib.LoadingLayout;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.MeiJiaoApplication;
import sizu.mingteng.com.yimeixuan.main.group.adapter.ErJiRcyAdapter;
import sizu.mingteng.com.yimeixuan.main.group.bean.ErJiBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

/**
 * 查看二级成员
 */
public class ErJiActivity extends AppCompatActivity {

    @BindView(R.id.erji_recyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.my_erji_head_img)
    SimpleDraweeView myErjiHeadImg;
    @BindView(R.id.erji_nike_name)
    TextView erjiNikeName;
    @BindView(R.id.electronic_volume_toolbar)
    Toolbar electronicVolumeToolbar;
    /**
     * Page number sent with each request; reset to 1 on a successful refresh and raised by one
     * after each successful load-more.
     */
    private int page = 1;
    /**
     * List handed to the adapter in initview; initdata clears or appends to it and then notifies
     * the adapter.
     */
    private List<ErJiBean.DataBean.ListBean> list = new ArrayList<>();
    private ErJiRcyAdapter adapter;
    private Context context;
    /**
     * Target user's id from the intent, or 0 when the extra is missing.
     */
    private int userId;
    private String name;
    private String img;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erji);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        context = this;
        // The extras must be read before initToolbar and initdata, which use img, name and userId.
        userId = getIntent().getIntExtra("userId", 0);
        name = getIntent().getStringExtra("name");
        img = getIntent().getStringExtra("img");
        initToolbar();
        initview();
        // initview runs first because the response handler calls the adapter it creates.
        initdata(userId, "REFRESH");
    }

    /**
     * Bound by ButterKnife together with the other views, even though it is declared after
     * onCreate.
     */
    @BindView(R.id.loading)
    LoadingLayout loading;

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so returning with no connection shows the no-network state; the
        // reload button then asks again for the first page.
        if (!MeiJiaoApplication.isNetworkAvailable(this)) {
            loading.setStatus(LoadingLayout.No_Network);
        }
        loading.setOnReloadListener(new LoadingLayout.OnReloadListener() {
            @Override
            public void onReload(View v) {
                initdata(userId, "REFRESH");
            }
        });
    }

    private void initToolbar() {
        electronicVolumeToolbar.setTitle("");
        setSupportActionBar(electronicVolumeToolbar);
        electronicVolumeToolbar.setNavigationIcon(R.mipmap.black_back);
        electronicVolumeToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The avatar address is built by appending img to the image base URL.
        Uri uri = Uri.parse(HttpUrl.getImag_Url() + img);
        YasuoImage.load(uri, myErjiHeadImg, 250, 250);
        erjiNikeName.setText(name);
    }

    /**
     * Requests the current page of members under id; action picks how a code 200 response is
     * merged: REFRESH replaces the list and resets page to 1, while LOADMORE appends after the old
     * end and advances page.
     */
    private void initdata(int id, final String action) {
        OkGo.get("https://www.app-host.example//api/user/subordinateByUserId")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("page", page)
                .params("userId", id)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("获取二级成员", "onSuccess(): " + s);
                        ErJiBean bean = new Gson().fromJson(s, ErJiBean.class);
                        if (bean.getCode() == 200) {
                            loading.setStatus(LoadingLayout.Success);
                            if ("REFRESH".equals(action)) {
                                page = 1;
                                list.clear();
                                list.addAll(bean.getData().getList());
                                adapter.notifyDataSetChanged();
                                adapter.notifyItemRangeInserted(0, list.size());
                                mRecyclerview.refreshComplete();
                            } else if ("LOADMORE".equals(action)) {
                                // Example: with 10 rows and a new page of 5, oldSize is 10 and the
                                // insert covers positions 10 to 14.
                                int oldSize = list.size();
                                list.addAll(bean.getData().getList());
                                adapter.notifyItemRangeInserted(oldSize, list.size() - oldSize);
                                page++;
                                adapter.notifyDataSetChanged();
                                mRecyclerview.loadMoreComplete();
                            }
                        } else if (bean.getCode() == 500) {
                            if ("LOADMORE".equals(action)) {
                                mRecyclerview.setNoMore(true);
                            } else {
                                loading.setStatus(LoadingLayout.Empty);
                                mRecyclerview.refreshComplete();
                            }
                        } else {
                            // Any other code shows the error state and ends both the refresh and
                            // the load-more indicators, whichever was running.
                            loading.setStatus(LoadingLayout.Error);
                            mRecyclerview.refreshComplete();
                            mRecyclerview.loadMoreComplete();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // The status depends on whether the device has a network now: the
                        // no-network view if not, the general error view otherwise.
                        if (!MeiJiaoApplication.isNetworkAvailable(ErJiActivity.this)) {
                            loading.setStatus(LoadingLayout.No_Network);
                        } else {
                            loading.setStatus(LoadingLayout.Error);
                        }
                        mRecyclerview.refreshComplete();
                        mRecyclerview.loadMoreComplete();
                    }
                });

    }

    private void initview() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ErJiRcyAdapter(context, list);
        mRecyclerview.setAdapter(adapter);
        // Both gestures are turned off here, though the listener below still routes onRefresh and
        // onLoadMore to initdata.
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.setLoadingMoreEnabled(false);
        mRecyclerview.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(3);
        mRecyclerview.setArrowImageView(R.drawable.qiandao_img1);
        mRecyclerview.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                initdata(userId, "REFRESH");
            }

            @Override
            public void onLoadMore() {
                initdata(userId, "LOADMORE");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with this activity so their callbacks stop updating the views of
        // a finished screen.
        OkGo.getInstance().cancelTag(this);
    }


}
