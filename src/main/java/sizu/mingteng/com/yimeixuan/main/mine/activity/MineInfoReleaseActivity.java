/*
 * Lists the current user's published recruitment posts page by page, with pull-to-refresh,
 * load-more, edit, delete and a button to add a new post. requestInfoRelease fetches the current
 * page with the token, and loadInfoRelease appends the results to the list that backs the adapter.
 * Both refresh states end in either path, including network errors. Refresh resets page to 1 and
 * clears the list before fetching; load-more raises page first and rolls it back on a network
 * error. Edit and add both open MineInfoReleaseReleaseActivity; an add passes releaseid -1.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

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
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MineInfoReleaseAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.MineInfoReleaseInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MineInfoReleaseActivity extends AppCompatActivity {
    @BindView(R.id.mine_info_release_tb)
    Toolbar mineInfoReleaseTb;
    @BindView(R.id.mine_info_release_rv)
    RecyclerView mineInfoReleaseRv;

    /**
     * 1-based number of the page last requested; load-more raises it and refresh resets it to 1.
     */
    private int page = 1;
    /**
     * This same list is given to the adapter and changed in place, with a notify call after each
     * change, so adapter positions match list indexes.
     */
    private List<MineInfoReleaseInfo.DataBean.ListBean> list = new ArrayList<>();
    private MineInfoReleaseAdapter adapter;
    @BindView(R.id.mine_info_release_refresh)
    TwinklingRefreshLayout mineInfoReleaseRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_info_release);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        initRV();
        requestInfoRelease();
    }

    /**
     * Sends the page and token as query params. Success goes to loadInfoRelease. A network error
     * ends both refresh states without touching the list.
     */
    private void requestInfoRelease() {
        OkGo.<String>get("https://www.app.example//api/recruit/mylist")
                .tag(this)
                .params("page", page)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("招聘列表管理", "onSuccess(): " + s);
                        loadInfoRelease(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Undoes the load-more increment so the failed page is asked for again.
                        // For example, if page 3 fails, page goes back to 2 and the next load-more
                        // requests 3. Page 1 never drops below 1.
                        if (page > 1) {
                            page--;
                        }
                        mineInfoReleaseRefresh.finishRefreshing();
                        mineInfoReleaseRefresh.finishLoadmore();
                    }
                });
    }

    private void loadInfoRelease(String s) {
        MineInfoReleaseInfo mineInfoReleaseInfo = new Gson().fromJson(s, MineInfoReleaseInfo.class);
        if (mineInfoReleaseInfo.getCode() == 200) {
            // Results are appended. A refresh has already cleared the list, so page 1 replaces the
            // old rows rather than duplicating them.
            list.addAll(mineInfoReleaseInfo.getData().getList());
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, mineInfoReleaseInfo.getMessage(), Toast.LENGTH_SHORT).show();
        }
        // Both are ended because the request may have come from either gesture.
        mineInfoReleaseRefresh.finishRefreshing();
        mineInfoReleaseRefresh.finishLoadmore();

    }

    //初始化TB，设置toolbar的样式
    private void initTB() {
//        设置toolbar的Title为不显示任何文字
        mineInfoReleaseTb.setTitle("");
//        初始化Toolbar
        setSupportActionBar(mineInfoReleaseTb);
        mineInfoReleaseTb.setNavigationIcon(R.mipmap.black_back);
    }

    private void initRV() {
        mineInfoReleaseRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MineInfoReleaseAdapter(list);
        mineInfoReleaseRv.setAdapter(adapter);
        // The child-click listener is attached as an item touch listener; i is the row position
        // and indexes list directly.
        mineInfoReleaseRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.mine_info_release_edit:
                        // The edit screen gets every field of the post as extras, keyed by the
                        // "release..." names it reads.
                        Intent intent = new Intent(getApplicationContext(), MineInfoReleaseReleaseActivity.class);
                        intent.putExtra("releaseid", list.get(i).getRId());
                        intent.putExtra("releasename", list.get(i).getName());
                        intent.putExtra("releasecontent", list.get(i).getInfor());
                        intent.putExtra("releaseQQ", list.get(i).getQQ());
                        intent.putExtra("releaseemail", list.get(i).getEmail());
                        intent.putExtra("releaseaddress", list.get(i).getAddress());
                        intent.putExtra("releasephone", list.get(i).getPhone());
                        startActivity(intent);
                        break;

                    case R.id.mine_info_release_delete:
                        loadReleaseDelete(i);
                        break;
                }
            }

            // The item is captured when the user clicks, and its index is looked up again after
            // the reply, because a refresh or load-more may have changed the list meanwhile. For
            // example, if the row moved from index 4 to 2, index 2 is removed. If the item is
            // gone, nothing is removed. The server message is shown whatever the code.
            private void loadReleaseDelete(final int i) {
                final MineInfoReleaseInfo.DataBean.ListBean item = list.get(i);
                OkGo.<String>get("https://www.app.example//api/recruit/delete")
                        .tag(this)
                        .params("rId", item.getRId())
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.e("删除信息", "onSuccess(): " + s + "，Rid：" + item.getRId());
                                RegisterCodeInfo deleteInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                                if (deleteInfo.getCode() == 200) {
                                    int index = list.indexOf(item);
                                    if (index >= 0) {
                                        list.remove(index);
                                        adapter.notifyItemRemoved(index);
                                    }

                                }
                                Toast.makeText(MineInfoReleaseActivity.this, deleteInfo.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        });

        mineInfoReleaseRefresh.setHeaderView(new SinaRefreshView(this));
        mineInfoReleaseRefresh.setBottomView(new LoadingView(this));
        mineInfoReleaseRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Page is reset and the list is cleared before the request, so the reply's rows
                // start a fresh list.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestInfoRelease();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Raised before the request so requestInfoRelease asks for the next page; its
                // onError rolls this back on failure.
                page++;
                requestInfoRelease();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.mine_info_release_btn)
    public void onClick() {
        Intent intent = new Intent(getApplicationContext(), MineInfoReleaseReleaseActivity.class);
        // -1 stands for no existing post, so the release screen starts empty instead of editing.
        intent.putExtra("releaseid", -1);
        startActivity(intent);
    }
}
