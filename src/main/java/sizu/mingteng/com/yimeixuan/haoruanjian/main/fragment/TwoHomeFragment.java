package sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.andview.refreshview.XRefreshView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.citypicker.CityPickerActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.MessagenNticeActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter.HomeRecycleViewAdapter;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.MainBean;
import sizu.mingteng.com.yimeixuan.main.home.others.PreferenceManager;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.NearbySearchActivity;
import sizu.mingteng.com.yimeixuan.model.bean.home.VersionBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.msg.NotReadSystemMsgBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.SystemMsg;
import sizu.mingteng.com.yimeixuan.tools.BetterRecyclerView;
import sizu.mingteng.com.yimeixuan.tools.CustomGifHeader;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class TwoHomeFragment extends Fragment {

    private static final int REQUEST_CODE_PICK_CITY = 0;
    private Context context;
    @BindView(R.id.tv_address)
    TextView Address;
    @BindView(R.id.tv_not_read_system_msg_num)
    TextView MsgNum;
    @BindView(R.id.rv_home)
    BetterRecyclerView rvHome;
    @BindView(R.id.xrefreshview)
    XRefreshView xrefreshview;
    private HomeRecycleViewAdapter homeRecycleAdapter;
    private List<MainBean.DataBean> list = new ArrayList<>();

    @Override
    public void onStart() {
        super.onStart();
        Log.e("dd", "onStart");
        requestSystemNotReadNum();
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("dd", "onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("dd", "onPause");
        if (homeRecycleAdapter != null) {
            homeRecycleAdapter.setMarQueeView(false);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("dd", "onStop");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e("dd", "onDestroy");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_twohome, container, false);
        ButterKnife.bind(this, view);
        context = getActivity();
        //设置状态栏亮色模式
        StatusBarUtil.StatusBarLightMode(getActivity(), StatusBarUtil.StatusBarLightMode(getActivity()));
        StatusBarUtil.MIUISetStatusBarLightMode(getActivity().getWindow(), true);
        //开始启动获取版本更新
        getVersionCodeFromServer();
        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        //加载之前记录的地址位置
        Address.setText(HttpUrl.city);
        //开始请求网络获取数据（支持刷新）
        initData();
    }

    private void getVersionCodeFromServer() {
        OkGo.<String>get("https://www.api-server.example//api/androidVersionCode")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {

                        VersionBean bean = new Gson().fromJson(s, VersionBean.class);
                        if (bean.getCode() == 200) {
                            int oldVersion = getCurrentVersionCode();
                            if (oldVersion > -1 && bean.getData() > oldVersion) {
                                Log.e("dd", "有新版本：" + bean.getMessage());
                                download(bean.getMessage());
                            }
                        }
                    }
                });
    }

    private void download(final String url) {
        new AlertDialog.Builder(getActivity()).setTitle("提示").setMessage("版本更新")
                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        Intent downloadIntent = new Intent(Intent.ACTION_VIEW);
                        downloadIntent.setData(Uri.parse(url));
                        startActivity(downloadIntent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).show();
    }

    //获取当前版本号
    private int getCurrentVersionCode() {
        int versionCode = -1;
        try {
            PackageManager packageManager = getContext().getPackageManager();
            PackageInfo packInfo = packageManager.getPackageInfo(getContext().getPackageName(), 0);
            versionCode = packInfo.versionCode;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    //开始请求网络获取数据（支持刷新）
    private void initData() {
        //设置为不能上拉加载
        xrefreshview.setPullLoadEnable(false);
        xrefreshview.setMoveFootWhenDisablePullLoadMore(true);
        //添加自定义Header
        CustomGifHeader header = new CustomGifHeader(context);
        xrefreshview.setCustomHeaderView(header);
        //设置刷新完成以后,headerview固定的时间
        xrefreshview.setPinnedTime(1000);
        xrefreshview.setMoveForHorizontal(true);

        xrefreshview.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getDataFromNet();
                    }
                }, 1500);
            }
        });
        getDataFromNet();
    }

    private void getDataFromNet() {
        String home_url = "https://www.api-server.example//api/index/v3";
        OkGo.<String>get(home_url)
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("version", "Android" + getCurrentVersionCode())
                .cacheKey("HOME_V3_DATA_CACHE")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        list.clear();
                        xrefreshview.stopRefresh();
                        processData(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        OkGoExceptionCheck.checkExceptionShowToast(context, e);
                        xrefreshview.stopRefresh(false);
                    }

                    @Override
                    public void onCacheSuccess(String s, Call call) {
                        super.onCacheSuccess(s, call);
                        list.clear();
                        xrefreshview.stopRefresh();
                        processData(s);
                    }
                });
    }

    private void processData(String s) {
        MainBean mainBean = new Gson().fromJson(s, MainBean.class);
        if (mainBean.getData() != null) {
            list.add(mainBean.getData());
            homeRecycleAdapter = new HomeRecycleViewAdapter(context, list);
            rvHome.setAdapter(homeRecycleAdapter);
            LinearLayoutManager manager = new LinearLayoutManager(context);
            rvHome.setLayoutManager(manager);

        }
    }


    @OnClick({R.id.rl_nearby_sousuo, R.id.tv_address, R.id.rl_system_msg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_nearby_sousuo:
                Intent intent2 = new Intent(context, NearbySearchActivity.class);
                startActivity(intent2);
                getActivity().overridePendingTransition(R.anim.activity_zoom_open, R.anim.activity_zoom_close);
                break;
            case R.id.tv_address:
                startActivityForResult(new Intent(context, CityPickerActivity.class), REQUEST_CODE_PICK_CITY);
                break;
            case R.id.rl_system_msg:
                //打开系统消息页面
                Intent intent = new Intent(context, MessagenNticeActivity.class);
                startActivity(intent);
                break;
        }
    }

    //获取系统未读消息
    private void requestSystemNotReadNum() {
        String token = CachePreferences.getUserInfo().getToken();
        if (token != null) {
            SystemMsg.requestNotReadSystemMsgNum(this, new StringCallback() {
                @Override
                public void onSuccess(String s, Call call, Response response) {
                    NotReadSystemMsgBean systemMsgBean = new Gson().fromJson(s, NotReadSystemMsgBean.class);
                    int systemNewMessage = systemMsgBean.getData();
                    int oldSystemNewNum = PreferenceManager.getInstance().getUnReadSysMessage();
                    //判断保存
                    if (systemNewMessage > oldSystemNewNum) {
                        PreferenceManager.getInstance().putUnReadSysMessage(systemNewMessage);
                    }

                    //显示系统通知的红点数
                    if (systemNewMessage > 0) {
                        MsgNum.setText(String.valueOf(systemNewMessage));
                        MsgNum.setVisibility(View.VISIBLE);
                    } else {
                        MsgNum.setVisibility(View.INVISIBLE);
                    }
                }

                @Override
                public void onError(Call call, Response response, Exception e) {
                    OkGoExceptionCheck.checkExceptionShowToast(context, e);
                }
            }, token);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_PICK_CITY) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    String city = data.getStringExtra("picked_city");
                    Address.setText(city + "");
                }
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
