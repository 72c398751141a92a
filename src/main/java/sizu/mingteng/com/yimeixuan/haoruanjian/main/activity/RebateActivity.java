/*
 * Shows a paged list of rebate goods from a remote endpoint, with sort tabs and a popup grid that
 * picks a menu category. The fields page, orderType and menuId are shared state: the click
 * handlers and the pull-to-refresh listener change them, and initdata sends all three as query
 * parameters. A tab or category tap only sets this state and calls refresh.startRefresh(). That
 * call goes through onRefresh, which resets page to 1 and clears list before it fetches. Both
 * requests are tagged with the activity so that onDestroy can cancel them.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.Footer.LoadingView;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.RebateAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.RebateRecycleViewAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.FlqBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;
import sizu.mingteng.com.yimeixuan.tools.BetterRecyclerView;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class RebateActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv_flq)
    BetterRecyclerView rvFlq;
    @BindView(R.id.refresh)
    TwinklingRefreshLayout refresh;
    @BindView(R.id.ll_load)
    LinearLayout llLoad;
    @BindView(R.id.ll_pro)
    LinearLayout llPro;
    @BindView(R.id.ll_empt)
    LinearLayout llEmpt;
    @BindView(R.id.txt_jrtj)
    TextView txtJrtj;
    @BindView(R.id.txt_flzd)
    TextView txtFlzd;
    @BindView(R.id.txt_xlzg)
    TextView txtXlzg;
    @BindView(R.id.txt_jg)
    TextView txtJg;
    @BindView(R.id.iv_shang)
    ImageView ivShang;
    @BindView(R.id.iv_xia)
    ImageView ivXia;
    @BindView(R.id.rl_jiage)
    RelativeLayout rlJg;
    @BindView(R.id.iv_gengduo)
    ImageView ivGengduo;
    @BindView(R.id.rl_jrtj)
    RelativeLayout rlJrtj;
    @BindView(R.id.rl_flzd)
    RelativeLayout rlFlzd;
    @BindView(R.id.rl_xlzg)
    RelativeLayout rlXlzg;
    /**
     * Backing list shared with adapter. onRefresh clears it, and the refresh branch of initdata
     * appends to it and then notifies the adapter.
     */
    private List<FlqBean.DataBean> list = new ArrayList<>();
    private RebateRecycleViewAdapter adapter;
    /**
     * One-based page number sent to the server. onLoadMore increments it before the request, and a
     * failed load-more steps it back so that the same page can be asked for again.
     */
    private int page = 1;
    /**
     * Sort code sent as orderType, starting at 1. Codes 1 to 3 come from the first three tabs; 4
     * and 5 alternate on the price tab.
     */
    private int orderType = 1;

    /**
     * Category id taken from the popup grid. It is 0 by int default until a category is picked,
     * and the first tab sets it back to 0. The other tabs leave it unchanged, so sort and category
     * combine.
     */
    private int menuId;
    private RebateAdapter adapter1;
    private Context context;
    /**
     * Rebuilt by showpopupwindow on each tap of the more icon.
     */
    private PopupWindow popupwindow;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.rebate_activity);
        ButterKnife.bind(this);
        // Kept as the Context for the layout manager, the inflater and the views created later.
        context = this;
       StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // initdata only queues the request. Its callback runs later, after initTB below has
        // created adapter, which the success branch uses.
        initdata("refresh");
        initTB();
    }

    /**
     * Fetches one page for the current orderType and menuId. The value "refresh" makes the result
     * go into list; any other value counts as load-more and appends through adapter.addList. Every
     * outcome ends both refresh animations and sets the three status layouts.
     */
    private void initdata(final String type) {
        OkGo.get("https://www.rebate.example//api/commodity/rebateCommodity")
                .tag(this)
                .params("page", page)
                .params("orderType", orderType)
                .params("menuId", menuId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String json, Call call, Response response) {
                        FlqBean info = new Gson().fromJson(json, FlqBean.class);
                        // Only code 200 counts as success. Any other code gets the same fallback
                        // as a network error, but without the toast.
                        if (info.getCode() == 200) {
                            // A 200 reply with no data shows the load and empty layouts instead of
                            // the list.
                            if (info.getData() == null) {
                                refresh.finishLoadmore();
                                refresh.finishRefreshing();
                                llLoad.setVisibility(View.VISIBLE);
                                llPro.setVisibility(View.GONE);
                                llEmpt.setVisibility(View.VISIBLE);
                            } else {
                                // On refresh, the whole data object becomes one entry in list. On
                                // load-more, only its inner page list is passed to the adapter.
                                if (type.equals("refresh")) {
                                    list.add(info.getData());
                                    adapter.notifyDataSetChanged();
                                } else {
                                    adapter.addList(info.getData().getPage().getList());
                                }
                                refresh.finishLoadmore();
                                refresh.finishRefreshing();
                                llLoad.setVisibility(View.GONE);
                                llPro.setVisibility(View.GONE);
                                llEmpt.setVisibility(View.GONE);
                            }
                        } else {
                            // Undoes the increment made by onLoadMore so that the next pull asks
                            // for the same page again. A refresh keeps page at 1.
                            if (!type.equals("refresh")) {
                                page = page - 1;
                            }
                            refresh.finishLoadmore();
                            refresh.finishRefreshing();
                            llLoad.setVisibility(View.VISIBLE);
                            llPro.setVisibility(View.GONE);
                            llEmpt.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Shows a toast for the exception, then falls back the same way as for a
                        // non-200 code.
                        OkGoExceptionCheck.checkExceptionShowToast(RebateActivity.this, e);
                        if (!type.equals("refresh")) {
                            page = page - 1;
                        }
                        refresh.finishLoadmore();
                        refresh.finishRefreshing();
                        llLoad.setVisibility(View.VISIBLE);
                        llPro.setVisibility(View.GONE);
                        llEmpt.setVisibility(View.VISIBLE);
                    }
                });


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels every pending request tagged with this activity, which covers both the list
        // request and the category request.
        OkGo.getInstance().cancelTag(this);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        txtJrtj.setFocusable(true);
        txtJrtj.setFocusableInTouchMode(true);
        // The adapter wraps list itself, so later changes to list appear after a notify call.
        rvFlq.setLayoutManager(new LinearLayoutManager(context));
        adapter = new RebateRecycleViewAdapter(this, list);
        rvFlq.setAdapter(adapter);
        refresh.setHeaderView(new SinaRefreshView(context));
        refresh.setBottomView(new LoadingView(context));
        refresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                Log.e("dd", "***********************");
                // Restarts from the first page and drops the old rows before asking for it.
                page = 1;
                list.clear();
                initdata("refresh");
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                Log.e("dd", "+++++++++++++++++++++++++");
                // Advances before fetching; initdata steps page back if the load fails.
                page = page + 1;
                initdata("loadmore");
            }
        });
    }


    /**
     * Each tab recolours all four labels and backgrounds so that only the tapped one is
     * highlighted. It then sets the arrows and orderType and starts a refresh that reloads from
     * page 1.
     */
    @OnClick({R.id.rl_jrtj, R.id.rl_flzd, R.id.rl_xlzg, R.id.rl_jiage, R.id.iv_gengduo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_jrtj:
                txtJrtj.setTextColor(getResources().getColor(R.color.white));
                txtFlzd.setTextColor(getResources().getColor(R.color.btn_gray_pressed));
                txtXlzg.setTextColor(getResources().getColor(R.color.btn_gray_pressed));
                txtJg.setTextColor(getResources().getColor(R.color.btn_gray_pressed));
                rlJrtj.setBackgroundResource(R.color.orange);
                rlFlzd.setBackgroundResource(R.color.white);
                rlXlzg.setBackgroundResource(R.color.white);
                rlJg.setBackgroundResource(R.color.white);
                ivShang.setImageResource(R.drawable.shang_3x);
                ivXia.setImageResource(R.drawable.xia_3x);
                // Only this tab also clears the category filter.
                menuId = 0;
                orderType = 1;
                refresh.startRefresh();
                rvFlq.scrollToPosition(3);
                break;
            case R.id.rl_flzd:
                txtJrtj.setTextColor(getResources().getColor(R.color.btn_gray_pressed));
                txtFlzd.setTextColor(getResources().getColor(R.color.white));
                txtXlzg.setTextColor(getResources().getColor(R.color.btn_gray_pressed));
                txtJg.setTextColor(getResources().getColor(R.color.btn_gray_pressed));
                rlJrtj.setBackgroundResource(R.color.white);
                rlFlzd.setBackgroundResource(R.color.orange);
                rlXlzg.setBackgroundResource(R.color.white);
                rlJg.setBackgroundResource(R.color.white);
                ivShang.setImageResource(R.drawable.shang_3x);
                ivXia.setImageResource(R.drawable.xia_3x);
                orderType = 2;
                refresh.startRefresh();
                rvFlq.scrollToPosition(3);
                break;
            case R.id.rl_xlzg:
                txtJrtj.setTextColor(getResources().getColor(R.color.btn_gray_pressed));
                txtFlzd.setTextColor(getResources().getColor(R.color.btn_gray_pressed));
                txtXlzg.setTextColor(getResources().getColor(R.color.white));
                txtJg.setTextColor(getResources().getColor(R.color.btn_gray_pressed));
                rlJrtj.setBackgroundResource(R.color.white);
                rlFlzd.setBackgroundResource(R.color.white);
                rlXlzg.setBackgroundResource(R.color.orange);
                rlJg.setBackgroundResource(R.color.white);
                ivShang.setImageResource(R.drawable.shang_3x);
                ivXia.setImageResource(R.drawable.xia_3x);
                orderType = 3;
                refresh.startRefresh();
                rvFlq.scrollToPosition(3);
                break;
            case R.id.rl_jiage:
                txtJrtj.setTextColor(getResources().getColor(R.color.btn_gray_pressed));
                txtFlzd.setTextColor(getResources().getColor(R.color.btn_gray_pressed));
                txtXlzg.setTextColor(getResources().getColor(R.color.btn_gray_pressed));
                txtJg.setTextColor(getResources().getColor(R.color.white));
                rlJrtj.setBackgroundResource(R.color.white);
                rlFlzd.setBackgroundResource(R.color.white);
                rlXlzg.setBackgroundResource(R.color.white);
                rlJg.setBackgroundResource(R.color.orange);
                // The price tab toggles between 4 and 5. Coming from any other order, the first
                // tap gives 4, the next gives 5, then 4 again, and the highlighted arrow follows.
                if (orderType == 4) {
                    ivShang.setImageResource(R.drawable.shang_3x);
                    ivXia.setImageResource(R.drawable.xia_white3x);
                    orderType = 5;
                    refresh.startRefresh();
                } else {
                    ivShang.setImageResource(R.drawable.shang_white3x);
                    ivXia.setImageResource(R.drawable.xia_3x);
                    orderType = 4;
                    refresh.startRefresh();
                }
                rvFlq.scrollToPosition(3);
                break;
            case R.id.iv_gengduo:
                // A new popup and grid adapter are built on every tap, and the category request
                // runs again each time.
                showpopupwindow();
                popupwindow.showAsDropDown(myTb);
                popupwindow.setAnimationStyle(R.style.mypopwindow_anim_style);
                break;
        }
    }

    private void showpopupwindow() {
        View popView = LayoutInflater.from(context).inflate(R.layout.rebate_fenlei, null);
        // 创建PopupWindow，并将View设置到PopupWindow中，同时设置长度和宽度
        // 宽度填满父布局，高度自适应内容
        popupwindow = new PopupWindow(popView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置PopupWindow可以获取焦点
        popupwindow.setFocusable(true);
        popupwindow.setBackgroundDrawable(new ColorDrawable(0xb0000000));
        // 设置动画
        popupwindow.setAnimationStyle(R.style.mypopwindow_anim_style);
        // This is set after the darker background above, so the transparent one is what the window
        // uses.
        popupwindow.setBackgroundDrawable(new ColorDrawable(0x00ff0000));
        // 设置点击popupwindow外屏幕消失
        popupwindow.setOutsideTouchable(true);
        // The grid starts empty, and requestFenlei fills adapter1 when its reply arrives.
        final GridView gridView = (GridView) popView.findViewById(R.id.gv_dian);
        adapter1 = new RebateAdapter(context, R.layout.item_rabate_fenlei);
        gridView.setAdapter(adapter1);
        requestFenlei();
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The padding cells added by requestFenlei are null, so taps on them do nothing.
                if (adapter1.getList().get(position) != null) {
                    // Picking a category keeps the current orderType and reloads from page 1
                    // through onRefresh.
                    menuId = adapter1.getList().get(position).getMenuId();
                    refresh.startRefresh();
                    popupwindow.dismiss();
                    rvFlq.scrollToPosition(3);
                }
            }
        });
    }

    /**
     * Loads the grid's categories with level 12, reading the copy cached under LEVEL_DATA_CACHE
     * before asking the network.
     */
    private void requestFenlei() {
        OkGo.get("https://www.rebate.example//api/menu/level")
                .tag(this)
                .cacheKey("LEVEL_DATA_CACHE")            //先读缓存，再请求网络
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .params("level", 12)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        HelpCenterInfo info = new Gson().fromJson(s, HelpCenterInfo.class);
                        if (info.getCode() == 200) {
                            int count = info.getData().size();
                            // 补空项，使数量为4的倍数
                            if (count % 4 != 0) {
                                // count is not updated inside the loop, so the bound stays fixed.
                                // With 10 items, 10 % 4 = 2, so 4 - 2 = 2 nulls are added for 12
                                // cells; a multiple of 4 adds none.
                                for (int i = 0; i < 4 - count % 4; i++) {
                                    Log.e("dd", "%%%%%%%%%==" + info.getData().size() % 4);
                                    info.getData().add(null);

                                }
                            }
                            adapter1.setList(info.getData());
                        } else {
                            // Shows the server message in an error dialog, and the grid keeps
                            // whatever it already held.
                            FengSweetDialog.showError(context, info.getMessage());
                        }
                    }
                });
    }


}
