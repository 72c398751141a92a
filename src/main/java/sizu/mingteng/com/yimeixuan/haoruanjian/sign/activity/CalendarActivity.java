/*
 * Shows the user's sign-in calendar as a five-column grid with a header view and a footer image.
 * onCreate binds the views, builds the adapter in initview, and only then calls initdata, because
 * its callbacks write into that adapter and into the footer ImageView. The request runs in
 * cache-first mode: a response stored under CALENDAR_CACHE is shown first, and the network
 * response then replaces it. Both paths parse the same bean and handle it in the same way.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.adapter.CalendarAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean.CalendarRlBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class CalendarActivity extends AppCompatActivity {


    @BindView(R.id.my_tb)
    Toolbar myTb;
    private Context context;
    /**
     * Backing list handed to the adapter; it starts empty and is replaced through setNewData when
     * data arrives.
     */
    private List<CalendarRlBean.DataBean.CalendarBean> datalist = new ArrayList<>();
    private CalendarAdapter madapter;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Footer image, found in initview and loaded with the server-supplied image path once a 200
     * response arrives.
     */
    private ImageView footimg;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.calendar_activity);
        ButterKnife.bind(this);
        // The grid layout manager in initview uses this context, so it has to be set before
        // initview runs.
        context=this;
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        //小米手机设置狀態欄字体顏色为深色
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        initTB();
        initview();
        initdata();
    }


    private void initdata() {
        // Uses the stored token. With FIRST_CACHE_THEN_REQUEST, the cached and the fresh response
        // can each reach this callback during one visit, and the fresh one is applied last.
        OkGo.get("https://www.shop.example//api/sign/signCalendar")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .cacheKey("CALENDAR_CACHE").cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        CalendarRlBean bean = new Gson().fromJson(s, CalendarRlBean.class);
                        // On 200, the calendar entries replace the adapter data and the footer
                        // image is reloaded. Any other code only toasts the server message and
                        // leaves the current grid in place.
                        if (bean.getCode() == 200) {
                            madapter.setNewData(bean.getData().getCalendar());
                            GlideUtils.loadImageViewDiskCache(footimg.getContext(), HttpUrl.getImag_Url() + bean.getData().getImg(), footimg);
                        } else {
                            Toast.makeText(CalendarActivity.this, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        CalendarRlBean bean = new Gson().fromJson(s, CalendarRlBean.class);
                        if (bean.getCode() == 200) {
                            madapter.setNewData(bean.getData().getCalendar());
                            GlideUtils.loadImageViewDiskCache(footimg.getContext(), HttpUrl.getImag_Url() + bean.getData().getImg(), footimg);
                        } else {
                            Toast.makeText(CalendarActivity.this, "" + bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        // A network failure only shows a toast, so any grid already filled from
                        // the cache stays on screen.
                        Toast.makeText(CalendarActivity.this, "网络异常！", Toast.LENGTH_SHORT).show();

                    }
                });
    }

    private void initview() {
        // The header and footer are inflated without a parent and then handed to the adapter,
        // which adds them around the calendar items.
        View headview = LayoutInflater.from(this).inflate(R.layout.calendar_head_view, null);
        View footview = LayoutInflater.from(this).inflate(R.layout.calendar_foot_view,null);
        footimg = (ImageView) footview.findViewById(R.id.iv_foot);
        // Five items per row; each calendar entry is drawn with item_calendar.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        madapter=new CalendarAdapter(R.layout.item_calendar,datalist);
        madapter.addHeaderView(headview);
        madapter.addFooterView(footview);
        recyclerView.setAdapter(madapter);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
