/*
 * Runs the personal-center screen: it fills a header with the user's name, avatar and counters,
 * and sends taps on its entries to other activities. Each lifecycle step reads the cached user
 * from CachePreferences.getUserInfo(). onStart either shows logged-out placeholders or starts a
 * profile request, and onResume shows or hides the identity-registration entry by user type.
 * onClick is the one handler for every bound entry. Most entries send a user without a token to
 * LoginActivity, and two entries first ask the server which level numbers may open them. Every
 * request is tagged with this fragment so that onDestroy can cancel any still pending.
 */
package sizu.mingteng.com.yimeixuan.main.mine.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.main.group.activity.MyMembersActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.FeedBackActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineAccountListActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineApplyMoneyActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineCollectionActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineElectronicVolumeActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineFinishDreamActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineFocusActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineHelpCenterActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineInfoActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineInfoReleaseActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineJiXiangDouActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineLoginActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineOrderActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MinePayActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineProductManageActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineShenFenRegisterActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineTwoMaShareActivity;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineYueOrderActivity;
import sizu.mingteng.com.yimeixuan.main.mine.adapter.MinePayMoneyAdpater;
import sizu.mingteng.com.yimeixuan.main.mine.bean.XieYiInfoBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.MineDataInfo;
import sizu.mingteng.com.yimeixuan.others.sign.activity.SignActivity;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.LevelType;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class MineFragment extends Fragment {
    @BindView(R.id.mine_refresh)
    TwinklingRefreshLayout mineRefresh;
    @BindView(R.id.mine_head_img)
    CircleImageView mineHeadImg;
    @BindView(R.id.mine_name)
    TextView mineName;
    //我的成员
    @BindView(R.id.mine_mychengyuan)
    TextView mineMychengyuan;
    @BindView(R.id.mine_MeiJiaoDou_number)
    TextView mineMeiJiaoDouNumber;
    @BindView(R.id.mine_MeiJiaoBi_number)
    TextView mineMeiJiaoBiNumber;
    /**
     * Visible only while the cached user type is 0; onResume sets this every time the fragment
     * resumes.
     */
    @BindView(R.id.shenfen_tv)
    TextView shenfenTv;
    @BindView(R.id.ll_mine_mychengyuan)
    LinearLayout llMineMychengyuan;

    /**
     * Created in onCreateView, then used by onClick, judgeLogin and the permission callbacks to
     * start activities by class.
     */
    private ActivityUtils activityUtils;
    /**
     * Sent as the "userImg" and "userName" extras when the QR-code entry opens its share screen.
     */
    private String userImg, userName;
    private int MeiJiaoBi;
    private static final String NAME = CachePreferences.class.getSimpleName();
    private static SharedPreferences.Editor editor;
    /**
     * The host activity, kept for dialogs, toasts and explicit intents built in click handlers and
     * network callbacks.
     */
    private Context context;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Fills every @BindView field and wires onClick to the listed ids, so it must run before
        // onViewCreated, onStart or onResume touch those views.
        ButterKnife.bind(this, view);
        // The cast means this fragment can only be hosted by TwoMainActivity; any other host
        // throws ClassCastException here.
        context = (TwoMainActivity) getActivity();
        activityUtils = new ActivityUtils(MineFragment.this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.e("dd", "type:" + CachePreferences.getUserInfo().getType());
        // Type 0 shows the registration entry and any other type hides it. The check repeats on
        // every resume, so the entry updates after the user comes back from another screen.
        if (CachePreferences.getUserInfo().getType() == 0) {
            shenfenTv.setVisibility(View.VISIBLE);
        } else {
            shenfenTv.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Log.e("dd", "onPause");
    }

    @Override
    public void onDestroy() {
        // Cancels every OkGo request tagged with this fragment, so pending callbacks are not
        // delivered to a fragment that is being destroyed.
        OkGo.getInstance().cancelTag(this);
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Log.e("dd", "onViewCreated");
        // Pure scroll mode keeps only the overscroll bounce; no refresh or load-more listener is
        // registered for this layout.
        mineRefresh.setPureScrollModeOn(true);
    }

    /**
     * One click handler for all the listed ids, with the branch chosen by view id. In this switch,
     * logged in means the cached user info holds a non-null token, and that is read again on every
     * tap.
     */
    @OnClick({R.id.mine_mychengyuan, R.id.mine_MyProductManage, R.id.mine_FinshDream, R.id.mine_MyTwoMa,
            R.id.mine_MyYueOrder, R.id.mine_MyCollection, R.id.mine_MyInfo, R.id.mine_ApplyMoney, R.id.mine_AccountList,
            R.id.mine_Help, R.id.mine_feedback, R.id.shenfen_tv, R.id.mine_Focus, R.id.mine_head_img,
            R.id.mine_MeiJiaoDou, R.id.mine_ChongZhi, R.id.mine_DianZiJuan, R.id.mine_MyOrder, R.id.mine_MeiJiaoBi,
            R.id.mine_sign, R.id.mine_name, R.id.mine_InfoRelease})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.mine_mychengyuan://我的成员
                // There is no token check here; whether the members screen opens depends on the
                // server list fetched in getMycy.
                getMycy();
                break;
            case R.id.mine_MyProductManage:
                //商品管理
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                    break;
                }
                // Product management needs a non-zero level as well as a login; level 0 gets an
                // error dialog instead of the screen.
                if (LevelType.levelType == 0) {
                    FengSweetDialog.showError(context, "权限不够，请注册会员身份");
                } else {
                    activityUtils.startActivity(MineProductManageActivity.class);
                }

                break;
            case R.id.mine_FinshDream:
                //完成我的一梦

                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                } else {
                    activityUtils.startActivity(MineFinishDreamActivity.class);
                }
                break;
            case R.id.mine_MyTwoMa:
                //我的二维码
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                    break;
                } else {
                    // The intent is built by hand because the share screen needs the avatar and
                    // name extras as well as the class.
                    Intent intent = new Intent(context, MineTwoMaShareActivity.class);
                    intent.putExtra("userImg", userImg);
                    intent.putExtra("userName", userName);
                    startActivity(intent);
                }
                break;
            case R.id.mine_MyYueOrder:
                //我的预约单
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                    break;
                } else
                    activityUtils.startActivity(MineYueOrderActivity.class);
                break;
            case R.id.mine_MyCollection:
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                    break;
                } else

                    //我的收藏
                    activityUtils.startActivity(MineCollectionActivity.class);
                break;
            case R.id.mine_MyInfo:
                //编辑我的信息
                judgeLogin();
                break;
            case R.id.mine_ApplyMoney:
                //申请提现
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                    break;
                } else

                    activityUtils.startActivity(MineApplyMoneyActivity.class);
                break;
            case R.id.mine_AccountList:
                //账单列表
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                    break;
                } else

                    activityUtils.startActivity(MineAccountListActivity.class);
                break;
            case R.id.mine_Help:
                //帮助中心
                activityUtils.startActivity(MineHelpCenterActivity.class);
                break;

            case R.id.mine_feedback:
                activityUtils.startActivity(FeedBackActivity.class);
                break;
            case R.id.shenfen_tv:
                //身份注册
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                    break;
                } else
                    activityUtils.startActivity(MineShenFenRegisterActivity.class);
                break;

            case R.id.mine_Focus:
                //我的关注
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                    break;
                } else

                    activityUtils.startActivity(MineFocusActivity.class);
                break;
            case R.id.mine_head_img:
                judgeLogin();
                break;
            case R.id.mine_sign://签到
                activityUtils.startActivity(SignActivity.class);
                break;
            case R.id.mine_InfoRelease://我发布的招聘信息
                activityUtils.startActivity(MineInfoReleaseActivity.class);
                break;
            case R.id.mine_name:
                //未登录：登录
                if (CachePreferences.getUserInfo().getToken() == null) {
                    // Tapping the name only does something when logged out, and it opens
                    // MineLoginActivity, not the LoginActivity used by the other entries.
                    activityUtils.startActivity(MineLoginActivity.class);
                }
                break;
            case R.id.mine_MeiJiaoDou:
                //美角豆
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                    break;
                } else
                    activityUtils.startActivity(MineJiXiangDouActivity.class);
                break;
            case R.id.mine_ChongZhi:
                //充值
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                    break;
                } else
                    activityUtils.startActivity(MinePayActivity.class);
                break;
            case R.id.mine_DianZiJuan:
                //电子卷

                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                    break;
                } else
                    getSysValue();
                break;
            case R.id.mine_MyOrder:
                //我的订单
                if (CachePreferences.getUserInfo().getToken() == null) {
                    activityUtils.startActivity(LoginActivity.class);
                    break;
                } else
                    activityUtils.startActivity(MineOrderActivity.class);
                break;
        }
    }

    /**
     * Shared by the avatar and my-info entries. Without a token it opens LoginActivity; otherwise
     * it opens MineInfoActivity with the current token passed as the "token" extra.
     */
    private void judgeLogin() {
        if (CachePreferences.getUserInfo().getToken() == null) {
            activityUtils.startActivity(LoginActivity.class);
        } else {
            Intent intent = new Intent(context, MineInfoActivity.class);
            intent.putExtra("token", CachePreferences.getUserInfo().getToken());
            startActivity(intent);
        }
    }

    /**
     * Runs each time the fragment becomes visible, so the header reflects a login or logout done
     * in another screen.
     */
    @Override
    public void onStart() {
        Log.e("dd", "onStart");
        super.onStart();
        // Empties the static jinbi collection in MinePayMoneyAdpater each time this screen starts,
        // whatever it held from earlier screens.
        MinePayMoneyAdpater.jinbi.clear();
        // Here a null or empty token both count as logged out. The header then shows the
        // placeholder name, the default avatar and a count of zero for both counters.
        if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken())) {
            mineName.setText("未登录");
            initDefaultHeadImg();
            mineMeiJiaoDouNumber.setText("0个");
            mineMeiJiaoBiNumber.setText("0个");
        } else {
            //获取后台用户信息
            requestMineData();
        }
    }

    /**
     * Asks the server for the system value named VIEW_MEMBERS and opens the members screen only
     * when the returned data contains the current level written as text. For example, level 2 is
     * looked up as "2".
     */
    private void getMycy() {
        OkGo.get("https://www.mallhost.example//api/getSysValue")
                .tag(this)
                .params("name", "VIEW_MEMBERS")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();

                        XieYiInfoBean xieYiInfoBean = gson.fromJson(s, XieYiInfoBean.class);
                        if (xieYiInfoBean.getCode() == 200) {
                            // The level is turned into a string by concatenating it with "", so
                            // level 0 is looked up as "0".
                            if (xieYiInfoBean.getData().contains(LevelType.levelType + "")) {
                                Intent intent = new Intent(context, MyMembersActivity.class);
                                startActivity(intent);
                            } else {
                                FengSweetDialog.showError(context, "您没有权限打开!");
                            }
                        } else {
                            // A reply whose code is not 200 gets the network-error dialog;
                            // transport failures reach onError and get a toast instead.
                            FengSweetDialog.showError(context, "网络异常，请稍后再试！");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showMessage(context, "获取权限失败");
                    }
                });
    }

    /**
     * Works like getMycy but asks for COUPONS_RIGHT, and on success opens the electronic-voucher
     * screen. When access is denied, the dialog text ends with the current level number.
     */
    private void getSysValue() {
        OkGo.get("https://www.mallhost.example//api/getSysValue")
                .tag(this)
                .params("name", "COUPONS_RIGHT")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Gson gson = new Gson();
                        XieYiInfoBean xieYiInfoBean = gson.fromJson(s, XieYiInfoBean.class);
                        if (xieYiInfoBean.getCode() == 200) {
                            if (xieYiInfoBean.getData().contains(LevelType.levelType + "")) {
                                activityUtils.startActivity(MineElectronicVolumeActivity.class);
                            } else {
                                FengSweetDialog.showError(context, "你没有权限打开" + LevelType.levelType);
                            }

                        } else {
                            FengSweetDialog.showError(context, "网络异常，请稍后再试！");
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        ToastUtils.showMessage(context, "获取权限失败");
                    }
                });
    }

    /**
     * Used for the logged-out header in onStart.
     */
    private void initDefaultHeadImg() {
        mineHeadImg.setImageResource(R.drawable.morenbanner);
    }

    /**
     * The token goes into the query string, and the request is tagged with this fragment so
     * onDestroy can cancel it. FIRST_CACHE_THEN_REQUEST with the fixed key "MineFragment" makes
     * OkGo serve any response stored under that key first, then ask the network.
     */
    private void requestMineData() {
        OkGo.get("https://www.mallhost.example//api/user/getUser/v2?token=" + CachePreferences.getUserInfo().getToken())
                .tag(this)
                .cacheKey("MineFragment")
                .cacheMode(CacheMode.FIRST_CACHE_THEN_REQUEST)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        Log.e("MineFragment", "个人中心" + s);
                        MineDataInfo info = new Gson().fromJson(s, MineDataInfo.class);

                    }
                });
    }

}
