/*
 * Shows a paged list of user posts, each with a sunId, text, images and a like count, and supports
 * pull-to-refresh, load-more, and a like and share action on each row. onCreate binds the views
 * and builds the adapter over list. onResume and pull-to-refresh reset page to 1 and empty list,
 * while load-more advances page. All three then call request, which appends the parsed rows when
 * the server answers with code 200. The click handlers read rows from list by adapter position.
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
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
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
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanShowInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.OneYuanShowAdpater;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class OneYuanShowActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.one_yuan_show_rv)
    RecyclerView oneYuanShowRv;
    @BindView(R.id.one_yuan_show_refresh)
    TwinklingRefreshLayout oneYuanShowRefresh;
    private OneYuanShowAdpater adapter;
    /**
     * Page number sent with each request; it starts at 1 and is rolled back after a failed load,
     * so it never drops below 1.
     */
    private int page = 1;
    /**
     * Rows shown by the adapter: cleared on resume and refresh, appended to by each successful
     * page, and indexed by position in the click handlers.
     */
    private List<OneYuanShowInfo.DataBean.ListBean> list = new ArrayList<>();
    private ActivityUtils activityUtils = new ActivityUtils(this);
    private Action action = new Action(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_yuan_show);
        ButterKnife.bind(this);
        initTB();
        // initRV must run here because onResume follows onCreate and calls
        // adapter.notifyDataSetChanged, which needs the adapter to exist.
        initRV();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume clears the rows and requests page 1 again.
        page = 1;
        list.clear();
        adapter.notifyDataSetChanged();
        // The screen's first load comes from here, not from onCreate.
        request();
    }

    private void request() {
        OneYuan.requestShow(this,new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                OneYuanShowInfo info = new Gson().fromJson(s,OneYuanShowInfo.class);
                // Any code other than 200 counts as a failure: nothing is appended and the
                // server's message is shown instead.
                if (info.getCode() == 200){
                    list.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();
                }else {
                    // Undoes the increment from onLoadMore so the next load-more asks for the same
                    // page; for example, a failed page 3 leaves page at 2, and the next pull
                    // requests 3 again.
                    if (page > 1) page--;
                    Toast.makeText(OneYuanShowActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                }
                // Both indicators are stopped whichever gesture started the request, since either
                // one may be showing.
                oneYuanShowRefresh.finishRefreshing();
                oneYuanShowRefresh.finishLoadmore();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                // Same rollback as the non-200 case; rows already shown are kept.
                if (page > 1) page--;
                oneYuanShowRefresh.finishRefreshing();
                oneYuanShowRefresh.finishLoadmore();
            }
        },page);
    }

    private void initRV() {
        oneYuanShowRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OneYuanShowAdpater(list);
        oneYuanShowRv.setAdapter(adapter);
        // Tapping a row opens the detail screen with that row's sunId; position indexes list
        // directly.
        oneYuanShowRv.addOnItemTouchListener(new OnItemClickListener() {

            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(OneYuanShowActivity.this, OneYuanShowDetailActivity.class);
                intent.putExtra("detailSunId", list.get(position).getSunId());
                startActivity(intent);
            }
        });

        oneYuanShowRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter,final View view,final int position) {
                switch (view.getId()){
                    // Liking needs a login: with no token the user is sent to LoginActivity and no
                    // request is made.
                    case R.id.one_yuan_show_dz:
                        if (CachePreferences.getUserInfo().getToken() == null){
                            activityUtils.startActivity(LoginActivity.class);
                        }else {
                            // Sends the row's sunId and the user's token; on code 200 only the
                            // tapped text view is updated, with no page reload.
                            OneYuan.requestDZ(this, new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("点赞结果", "onSuccess(): "+s);
                                    RegisterCodeInfo info = new Gson().fromJson(s,RegisterCodeInfo.class);
                                    if (info.getCode() == 200){

                                        // Update the like count on the clicked row itself
                                        TextView DzTv = (TextView) view;
                                        // The shown count is the count loaded with the page plus
                                        // one, so a stored 4 is displayed as 5.
                                        int DzNum = list.get(position).getDzcount() + 1;
                                        DzTv.setText(""+DzNum);
                                    }
                                    Toast.makeText(OneYuanShowActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();

                                }
                            }, list.get(position).getSunId(),CachePreferences.getUserInfo().getToken());
                        }

                        break;
                    case R.id.one_yuan_show_share:

                        // Sharing also requires a token and otherwise redirects to login.
                        if (CachePreferences.getUserInfo().getToken() == null){
                            activityUtils.startActivity(LoginActivity.class);
                        }else {
                            // The share data is a fixed title, the row's text, an image URL made
                            // from the image host, a slash and the row's imgs value, and a link
                            // carrying the user's code and the row's sunId; action.open is then
                            // called with that data.
                            action.setData("一元夺宝晒单",list.get(position).getContent(),HttpUrl.getImag_Url()+"/"+list.get(position).getImgs(),"http://www.share-host.example//api/sunorder/ck?code="+
                                    CachePreferences.getUserInfo().getCode()+"&sunId="+list.get(position).getSunId());
                            action.open();
                        }

                        break;
                    default:
                        break;
                }
            }
        });
        oneYuanShowRefresh.setHeaderView(new SinaRefreshView(this));
        oneYuanShowRefresh.setBottomView(new LoadingView(this));
        oneYuanShowRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Refresh mirrors onResume: back to page 1 with an empty list before reloading.
                page =1;
                list.clear();
                adapter.notifyDataSetChanged();
                request();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // page is advanced before the call so request sends the next page number; request
                // rolls it back if the load fails.
                page++;
                request();
            }
        });

    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        // Shows the up arrow, whose click arrives as android.R.id.home and is handled in
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home item closes the screen; every item still falls through to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels this screen's pending OkGo requests, so no callback touches views
        // after the activity is gone.
        OkGo.getInstance().cancelTag(this);
    }
}
