/*
 * Shows the signed-in user's prize records as a paged, pull-to-refresh list and lets the user
 * claim a prize or track its parcel. onRefresh and onLoadMoreRequested both go through initdata,
 * which fetches one page using the shared page counter and then either replaces or appends to the
 * adapter data. Claiming a type 1 prize first asks the server whether WeChat is bound. If it is,
 * wxRedEnvelopes pays the prize out; if not, a full-screen popup offers WeChat authorization or
 * giving the prize up. A successful payout or give-up calls onRefresh, so the list reloads from
 * page 1.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.sign.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.GetRequest;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.adapter.ListPrizesAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean.ListPrizesBean;
import sizu.mingteng.com.yimeixuan.haoruanjian.sign.bean.WxBoundBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.LoadingDialogUtil;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.wxapi.BoundWxBean;

/**
 * 列表的奖品
 */
public class ListPrizes extends AppCompatActivity implements BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Built in initView with datalist as its backing list. initdata fills it with replaceData on
     * refresh and addData on append, and onItemChildClick reads rows back by position through
     * getData.
     */
    private ListPrizesAdapter adapter;
    @BindView(R.id.swipelayout)
    SwipeRefreshLayout swipelayout;
    /**
     * Page numbers start at 1. page is the last page requested, stepped back when an append
     * fails. totalPage comes from the last
     * successful response and stays 0 until one arrives.
     */
    private int page = 1;
    private int totalPage;
    /**
     * Inflated once in initView and handed to setEmptyView. On a refresh, notDataView is used when
     * the server answers code 500, and errorView for any other non-200 code or a network failure.
     * Tapping either view calls onRefresh.
     */
    private View notDataView;
    private View errorView;
    private List<ListPrizesBean.DataBean.ListBean> datalist = new ArrayList<ListPrizesBean.DataBean.ListBean>();
    /**
     * Rebuilt on every showPopupWindow call. While it is showing, dispatchTouchEvent drops all
     * touches on the activity.
     */
    private PopupWindow popupWindow;
    /**
     * Created in initView and dismissed straight away. wxRedEnvelopes shows it for the length of
     * the payout request, and both of its callbacks dismiss it.
     */
    private Dialog loadDialog;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_prizes_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        // Both calls must come after ButterKnife.bind because they use the bound myTb,
        // recyclerView and swipelayout fields. initView must also finish before onStart, whose
        // onRefresh uses adapter.
        initTB();
        initView();
    }
    @Override
    protected void onStart() {
        super.onStart();
        // This runs every time the screen comes back to the foreground, so returning from WeChat
        // authorization or AwardingActivity reloads the records. onRefresh starts again from page 1
        // and replaces the list instead of appending to it.
        onRefresh();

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
    }

    private void initView() {
        loadDialog = LoadingDialogUtil.createLoadingDialog(this,"领取中，请稍候");
        // The dialog is created here only so wxRedEnvelopes can show it later; dismissing it keeps
        // it hidden until then.
        loadDialog.dismiss();
        loadDialog.setCanceledOnTouchOutside(false); //点击外部不消失
        swipelayout.setOnRefreshListener(this);
        swipelayout.setColorSchemeColors(Color.rgb(33, 199, 236));
        // Inflated against the RecyclerView's parent with attachToRoot false, so the view takes
        // that parent's layout params without being added to it.
        notDataView = getLayoutInflater().inflate(R.layout.view_empty, (ViewGroup) recyclerView.getParent(), false);
        notDataView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
        errorView = getLayoutInflater().inflate(R.layout.view_error, (ViewGroup) recyclerView.getParent(), false);
        errorView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(ListPrizes.this));
        adapter = new ListPrizesAdapter(R.layout.item_list_prizes,datalist);
        // Passing recyclerView lets the adapter call onLoadMoreRequested when the list is scrolled
        // to its end.
        adapter.setOnLoadMoreListener(this, recyclerView);
        adapter.openLoadAnimation(BaseQuickAdapter.ALPHAIN);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(this);

    }

    /**
     * The caller sets page before calling, and this method only changes it to step it back after a
     * failed append. Example: with totalPage 3 and page 2, onLoadMoreRequested raises page to 3;
     * if that request fails, page drops back to 2, so the next scroll asks for page 3 again.
     */
    private void initdata(final String type) {
        OkGo.<String>get("https://www.server.example//api/draw/cashAwardRecordUser")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("page",page)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        ListPrizesBean info = new Gson().fromJson(s,ListPrizesBean.class);
                        if (info.getCode()==200){
                            // totalPage is updated on every 200 reply, whether refresh or append,
                            // and onLoadMoreRequested compares page against it.
                            totalPage = info.getData().getTotalPage();
                            if (type.equals("refresh")){
                                adapter.replaceData(info.getData().getList());
                                swipelayout.setRefreshing(false);
                                // onRefresh turned load-more off before the request, and only a
                                // successful refresh turns it back on. After a failed refresh it
                                // stays off until a later refresh succeeds.
                                adapter.setEnableLoadMore(true);
                            }else {
                                adapter.addData(info.getData().getList());
                                adapter.loadMoreComplete();
                            }
                        }else {
                            // Code 500 is treated as no records. A refresh shows notDataView,
                            // while an append just closes the footer and leaves page where it is.
                            if (info.getCode()==500){
                                if (type.equals("refresh")){
                                    adapter.setEmptyView(notDataView);
                                    swipelayout.setRefreshing(false);
                                }else {
                                    adapter.loadMoreComplete();
                                }
                            }else {
                                // Any other non-200 code is handled like a network error. A
                                // refresh shows errorView, and an append steps page back so the
                                // next load-more retries the same page.
                                if (type.equals("refresh")){
                                    adapter.setEmptyView(errorView);
                                    swipelayout.setRefreshing(false);
                                }else {
                                    page--;
                                    adapter.loadMoreFail();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed refresh shows the error view; a failed append steps page back and
                        // shows the failed load-more footer. Either way the refresh spinner stops.
                        super.onError(call, response, e);
                        swipelayout.setRefreshing(false);
                        if (type.equals("refresh")){
                            adapter.setEmptyView(errorView);
                        }else {
                            page--;
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Load-more is switched off first so the footer cannot call onLoadMoreRequested and bump
        // page while page 1 is loading.
        adapter.setEnableLoadMore(false);
        page=1;
        initdata("refresh");
    }

    @Override
    public void onLoadMoreRequested() {
        // page is the last page fetched, so another page exists only while page is below
        // totalPage. Example: with totalPage 3, page 3 ends the list, while page 2 becomes 3 and
        // is fetched. Before the first successful reply totalPage is 0, so the list ends at once.
        if (page < totalPage) {
            page++;
            // Clears the pull-to-refresh spinner while the append runs.
            swipelayout.setRefreshing(false);
            initdata("load");
        } else {
            adapter.loadMoreEnd(false);
        }
    }

    private void WeChatAuthorization() {
        IWXAPI api = WXAPIFactory.createWXAPI(this,
                "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo"; //应用授权作用域，如获取用户个人信息则填写snsapi_userinfo
        // state is the user's token followed by the current time in milliseconds, so each request
        // carries a different value.
        req.state = CachePreferences.getUserInfo().getToken()+new Date().getTime();
        api.sendReq(req);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter mBaseQuickAdapter, View view, int position) {
        // iv_lingqu claims by record type: type 1 goes through the WeChat binding check, type 3
        // opens AwardingActivity with the record's image, id and name, and any other type does
        // nothing. iv_ckwl opens a parcel-tracking page for the record.
        switch (view.getId()){
            case R.id.iv_lingqu:
                if (adapter.getData().get(position).getType()==1){
                    isWxBounded(adapter.getData().get(position).getCashAwardRecordId());
                }else {
                    if (adapter.getData().get(position).getType()==3){
                        Intent intent = new Intent(this,AwardingActivity.class);
                        intent.putExtra("img",adapter.getData().get(position).getDetailImgUrl());
                        intent.putExtra("mPid",adapter.getData().get(position).getCashAwardRecordId());
                        intent.putExtra("pName",adapter.getData().get(position).getName());
                        startActivity(intent);
                    }
                }
                break;
            case R.id.iv_ckwl:
                String s = null;
                // UTF-8 is always supported in Java, so the catch does not run in practice. The
                // express name is encoded because it goes into the query string.
                try {
                    s = URLEncoder.encode(adapter.getData().get(position).getExpressName(),"utf-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                String url = "https://m.kuaidi100.com/index_all.html?type="+s+
                        "&postid="+adapter.getData().get(position).getExpressCode();
                // A plain VIEW intent for an https URL, so the system opens it in a browser.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                startActivity(intent);
                break;
        }
    }

    /**
     * 判断用户是否绑定了微信
     */
    private void isWxBounded(final int id){
        // Only asks whether the account is bound. id is passed on to wxRedEnvelopes or the popup,
        // so the chosen action applies to the tapped record. A non-200 code shows the server's
        // message and does nothing else.
        OkGo.<String>get("https://www.server.example//api/draw/isWxBounded")
                .tag(this)
                .params("token",CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        WxBoundBean bean = new Gson().fromJson(s,WxBoundBean.class);
                        if (bean.getCode()==200){
                            if (bean.getData().isIsWxBounded()){
                                /**
                                 * 领取微信红包
                                 */
                                wxRedEnvelopes(id);
                            }else {
                                showPopupWindow(id);
                            }

                        }else {
                            Toast.makeText(ListPrizes.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(ListPrizes.this, "服务器数据异常！", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    /**
     * 领取微信红包
     */
    private void wxRedEnvelopes(int cashAwardRecordId) {
        // Shown before the request and dismissed in both callbacks; the isShowing check leaves a
        // dialog that is already closed alone.
        loadDialog.show();
        OkGo.<String>get("https://www.server.example//api/draw/wxRedEnvelopes")
                .tag(this)
                .params("token",CachePreferences.getUserInfo().getToken())
                .params("cashAwardRecordId",cashAwardRecordId)
                .params("versionCode","Android"+getCurrentVersionCode())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BoundWxBean bean = new Gson().fromJson(s,BoundWxBean.class);
                        if (loadDialog.isShowing()){
                            loadDialog.dismiss();
                        }
                        if (bean.getCode()==200){
                            // On success the list reloads from page 1 so the claimed record's new
                            // state appears.
                            onRefresh();
                            FengSweetDialog.showSuccess(ListPrizes.this,bean.getMessage());
                        }else {
                            FengSweetDialog.showError(ListPrizes.this,bean.getMessage());
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        if (loadDialog.isShowing()){
                            loadDialog.dismiss();
                        }
                        Toast.makeText(ListPrizes.this, "服务器数据异常！", Toast.LENGTH_SHORT).show();
                    }
                });
    }
    // 获取当前版本号
    private int getCurrentVersionCode() {
        // The result is either the app's own versionCode or -1 when the lookup throws. The
        // starting value 0 is always overwritten.
        int currentVersionCode = 0;
        PackageManager manager = this.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            currentVersionCode = info.versionCode; // 版本号
        } catch (Exception e) {
            e.printStackTrace();
            currentVersionCode = -1;
        }
        return currentVersionCode;
    }
    /**
     * Builds a fresh popup on each call, shows it centred and dims the activity window to half
     * opacity. Each of the popup's three buttons restores full opacity before dismissing it.
     */
    private void showPopupWindow(final int cashAwardRecordId) {
        initPopupWindow(cashAwardRecordId);
        if (popupWindow != null) {
            popupWindow.showAtLocation(LayoutInflater.from(ListPrizes.this).inflate(R.layout.list_prizes_activity, null), Gravity.CENTER, 0, 0);
        }
        backgroundAlpha(0.5f);

    }
    private void initPopupWindow(final int cashAwardRecordId) {
        View popupView = LayoutInflater.from(ListPrizes.this).inflate(R.layout.window_wx, null);
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        ImageView bd = (ImageView) popupView.findViewById(R.id.iv_bd);
        ImageView fq = (ImageView) popupView.findViewById(R.id.iv_fq);
        ImageView close = (ImageView) popupView.findViewById(R.id.iv_close);
        bd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1.0f);
                popupWindow.dismiss();
                // Authorization is attempted only when the WeChat package is installed; otherwise
                // an error dialog is shown and nothing is sent.
                if (isWeixinAvilible(ListPrizes.this)){
                    WeChatAuthorization();
                }else {
                    FengSweetDialog.showError(ListPrizes.this, "亲、您还未安装微信哟！");
                }
            }
        });
        fq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1.0f);
                popupWindow.dismiss();
                // The popup is already gone when this runs, so the only feedback is the toast in
                // giveupRedPacket.
                giveupRedPacket(cashAwardRecordId);
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                backgroundAlpha(1.0f);
                popupWindow.dismiss();
            }
        });
        // setFocusable(false) overrides the true passed to the constructor.
        popupWindow.setFocusable(false);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0xff0000));
    }

    /**
     * Changes the whole activity window's alpha: showPopupWindow passes 0.5 to dim it, and each
     * popup button passes 1.0 to restore it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; // 0.0-1.0
        getWindow().setAttributes(lp);
    }
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (popupWindow!=null){
            if (popupWindow.isShowing()) {
                return false;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
    private void giveupRedPacket(int cashAwardRecordId){
        // On a 200 reply the list reloads. The server's message is shown as a toast whatever the
        // code, and a network error shows nothing.
        OkGo.<String>get("https://www.server.example//api/draw/giveupRedPacket")
                .tag(this)
                .params("token",CachePreferences.getUserInfo().getToken())
                .params("cashAwardRecordId",cashAwardRecordId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        BoundWxBean bean = new Gson().fromJson(s,BoundWxBean.class);
                        if (bean.getCode()==200){
                            onRefresh();
                        }
                        Toast.makeText(ListPrizes.this, bean.getMessage(), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }

    /**
     * Scans every installed package for the WeChat package name and returns true at the first
     * match; a null package list counts as not installed.
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }

        return false;
    }

}
