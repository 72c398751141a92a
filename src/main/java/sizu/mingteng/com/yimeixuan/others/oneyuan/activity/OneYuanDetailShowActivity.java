/*
 * Lists the show posts for one item, page by page, with a like and a share action on each row. The
 * id from the "id" intent extra goes with the current page into requestData, which follows the
 * same paging rules as the record screen: append on 200, step page back on failure, finish both
 * animations every time. Tapping a row opens the post's detail by its sun id. The like view opens
 * login when no token is cached and otherwise sends a like request; the share view passes the post
 * text and an image URL to Action.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import android.content.Intent;
import android.os.Bundle;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanShowInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.OneYuan;
import sizu.mingteng.com.yimeixuan.others.oneyuan.adapter.OneYuanShowAdpater;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class OneYuanDetailShowActivity extends AppCompatActivity {
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.feng_rv)
    RecyclerView fengRv;
    @BindView(R.id.feng_refresh)
    TwinklingRefreshLayout fengRefresh;
    //页数
    private int page = 1;
    //一元夺宝晒单适配
    private OneYuanShowAdpater adapter;
    private List<OneYuanShowInfo.DataBean.ListBean> list = new ArrayList<>();
    //产品id
    private int id;
    //处理跳转
    private ActivityUtils activityUtils = new ActivityUtils(this);
    /**
     * Sharing helper; setData is filled before open in the share case below.
     */
    private Action action = new Action(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_one_yuan_detail_show);
        ButterKnife.bind(this);
        // 0 when the extra is missing.
        id = getIntent().getIntExtra("id", 0);
        initTB();
        initRV();
        requestData();
    }

    private void requestData() {
        // This call takes page before id, the reverse of the order used for the participation
        // record request.
        OneYuan.SunorderSunByIndianaId(this, page, id, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                Log.e("产品的晒单", "onSuccess(): " + s);

                OneYuanShowInfo info = new Gson().fromJson(s, OneYuanShowInfo.class);
                if (info.getCode() == 200) {
                    list.addAll(info.getData().getList());
                    adapter.notifyDataSetChanged();

                } else {
                    // Same rollback rule: a failed page 2 returns page to 1, and page 1 never goes
                    // lower.
                    if (page > 1) {
                        page = page - 1;
                    }
                    Toast.makeText(OneYuanDetailShowActivity.this, "" + info.getMessage(), Toast.LENGTH_SHORT).show();
                }
                fengRefresh.finishLoadmore();
                fengRefresh.finishRefreshing();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                if (page > 1) {
                    page = page - 1;
                }
                fengRefresh.finishLoadmore();
                fengRefresh.finishRefreshing();
            }
        });
    }


    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    //初始化RV;以及适配器等等其他操作
    private void initRV() {
        fengRv.setLayoutManager(new LinearLayoutManager(this));
        adapter = new OneYuanShowAdpater(list);
        fengRv.setAdapter(adapter);
        fengRv.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                //开启晒单详情界面
                Intent intent = new Intent(OneYuanDetailShowActivity.this, OneYuanShowDetailActivity.class);
                // Passes the tapped row's sun id; position indexes list, which the adapter was
                // built on.
                intent.putExtra("detailSunId", list.get(position).getSunId());
                startActivity(intent);
            }
        });

        //RV item子控件点击事件
        fengRv.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    // No token means the user is not logged in, so login opens instead of a like
                    // request.
                    case R.id.one_yuan_show_dz:
                        //点赞
                        //判断登录
                        if (CachePreferences.getUserInfo().getToken() == null) {
                            //未登录状态
                            activityUtils.startActivity(LoginActivity.class);
                        } else {
                            //点赞请求
                            OneYuan.requestDZ(this, new StringCallback() {
                                @Override
                                public void onSuccess(String s, Call call, Response response) {
                                    Log.e("点赞结果", "onSuccess(): " + s);
                                    RegisterCodeInfo info = new Gson().fromJson(s, RegisterCodeInfo.class);
                                    // On success the shown count is the row's stored dzcount plus
                                    // one, for example 7 becomes 8.
                                    if (info.getCode() == 200) {
                                        // The clicked child is cast to TextView, so the like view
                                        // in the row layout must be a TextView.
                                        TextView DzTv = (TextView) view;
                                        int DzNum = list.get(position).getDzcount() + 1;
                                        DzTv.setText("" + DzNum);
                                    }
                                    // The server's message is shown for every response code.
                                    Toast.makeText(OneYuanDetailShowActivity.this, info.getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }, list.get(position).getSunId(), CachePreferences.getUserInfo().getToken());
                        }
                        break;
                    // Share text is the post content, and the image URL is the HttpUrl image base,
                    // a slash and the row's imgs value.
                    case R.id.one_yuan_show_share:
                        //分享
                        action.setData(null,
                                list.get(position).getContent(),
                                HttpUrl.getImag_Url() + "/" + list.get(position).getImgs(), null);
                        // open is called only after setData has filled in this row's content.
                        action.open();
                        break;
                }
            }
        });


        fengRefresh.setHeaderView(new SinaRefreshView(this));
        fengRefresh.setBottomView(new LoadingView(this));
        fengRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Reset before clearing so the fresh request asks for the first page.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                requestData();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Incremented before the request; requestData lowers it again if the page fails.
                page = page + 1;
                requestData();
            }
        });
    }


}
