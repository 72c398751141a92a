package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.bumptech.glide.Glide;
import com.netease.nim.uikit.common.ui.drop.DropFake;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.msg.MsgService;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.DemoCache;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.TwoMainEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.TwoMaincheckEvent;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment.HuihuaFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment.TwoHomeFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.MyFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity;
import sizu.mingteng.com.yimeixuan.main.home.fragment.HomeFragment;
import sizu.mingteng.com.yimeixuan.main.MeiJiaoApplication;
import sizu.mingteng.com.yimeixuan.main.mine.LogoutHelper;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineShoppingCartFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineSnatchRecordShowFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineSnatchRecordTreasureFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineSnatchRecordWinFragment;
import sizu.mingteng.com.yimeixuan.main.nearby.fragment.NearbyFragment;
import sizu.mingteng.com.yimeixuan.main.shoppingcart.fragment.ShoppingCartFragment;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 主界面：底部栏五个页面（首页、圈子、客服、购物车、我的），首页、客服、购物车、我的在 content_layout 中切换，
 * 圈子打开微推；客服上显示云信未读消息数，我的上显示用户头像。
 */
public class TwoMainActivity extends AppCompatActivity {

    private static final String EXTRA_LOGOUT = "logout";
    /** 底部栏位置，与 TwoMaincheckEvent 的 position 相同：5 为我的 */
    private static final int TAB_MAIN = 1, TAB_QUANZI = 2, TAB_KEFU = 3, TAB_GWC = 4, TAB_MY = 5;
    /**
     * 各栏在 content_layout 中的页面，按位置：首页、圈子（打开微推页，没有页面）、客服、购物车、我的
     */
    private static final Class<?>[][] PAGES = {{}, {TwoHomeFragment.class, HomeFragment.class, NearbyFragment.class},
            {}, {HuihuaFragment.class}, {ShoppingCartFragment.class, MineShoppingCartFragment.class},
            {MyFragment.class, MineFragment.class, MineSnatchRecordTreasureFragment.class, MineSnatchRecordWinFragment.class,
                    MineSnatchRecordShowFragment.class}};
    /** 显示着的栏和它的第几页 */
    private int current, page;

    @BindView(R.id.content_layout)
    LinearLayout contentLayout;
    @BindView(R.id.iv_main)
    ImageView ivMain;
    @BindView(R.id.txt_main)
    TextView txtMain;
    @BindView(R.id.iv_gwc)
    ImageView ivGwc;
    @BindView(R.id.txt_gwc)
    TextView txtGwc;
    @BindView(R.id.iv_my_headimg)
    CircleImageView MyHeadimg;
    @BindView(R.id.txt_my)
    TextView txtMy;
    @BindView(R.id.iv_quanzi)
    ImageView ivQuanzi;
    @BindView(R.id.txt_quanzi)
    TextView txtQuanzi;
    @BindView(R.id.iv_kefu)
    ImageView ivKefu;
    @BindView(R.id.txt_kefu)
    TextView txtKefu;
    @BindView(R.id.txt_unread_num)
    DropFake TxLabel;

    /**
     * 云信在线状态：账号在其他设备登录、被踢下线时打开提示页（DialogActivity）
     */
    private Observer<StatusCode> userStatusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            if (code.wasKicked()) {
                startActivity(new Intent(TwoMainActivity.this, DialogActivity.class));
            }
        }
    };

    /**
     * 退出登录后回到主界面的首页；toLogin 为 true 时接着打开登录页
     */
    public static void logout(Context context, boolean toLogin) {
        Intent intent = new Intent(context, TwoMainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(EXTRA_LOGOUT, toLogin);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_two_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, true);
        setHeadimg();
        locate();
        selectTab(TAB_MAIN, 0);
        MeiJiaoApplication.initOss();
    }

    /**
     * 定位一次：所在城市和经纬度记到 HttpUrl（首页标题栏的城市、附近搜索的经纬度）
     */
    private void locate() {
        AMapLocationClient client = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setOnceLocation(true);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                if (location.getErrorCode() == 0) {
                    HttpUrl.city = location.getCity();
                    HttpUrl.lat = location.getLatitude();
                    HttpUrl.lng = location.getLongitude();
                }
            }
        });
        client.startLocation();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent.hasExtra(EXTRA_LOGOUT)) {
            LogoutHelper.logout();
            DemoCache.setAccount(null);
            setHeadimg();
            selectTab(TAB_MAIN, 0);
            if (intent.getBooleanExtra(EXTRA_LOGOUT, false)) {
                startActivity(new Intent(this, LoginActivity.class));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUnreadNum();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(userStatusObserver, false);
        super.onDestroy();
    }

    @OnClick({R.id.ll_main, R.id.ll_gwc, R.id.ll_my, R.id.ll_quanzi, R.id.ll_kefu})
    public void onViewClicked(View view) {
        int id = view.getId();
        int tab = id == R.id.ll_quanzi ? TAB_QUANZI : id == R.id.ll_kefu ? TAB_KEFU
                : id == R.id.ll_gwc ? TAB_GWC : id == R.id.ll_my ? TAB_MY : TAB_MAIN;
        // 再点一下已选中的栏：轮换这一栏的页面（首页 → 旧版首页 → 附近 → 首页；购物车 ↔ 旧版购物车；我的 → 旧版我的 → 夺宝记录 → 中奖记录 → 晒单记录 → 我的）
        selectTab(tab, tab == current ? page + 1 : 0);
    }

    /**
     * 头像或登录状态变了（登录、退出、更换头像）
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TwoMainEvent event) {
        if (event.isSetHeadimg()) {
            setHeadimg();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TwoMaincheckEvent event) {
        selectTab(event.getPosition(), 0);
    }

    /**
     * 圈子和未登录时的我的打开别的页面，其余在 content_layout 中显示这一栏的第 page 页（按页数轮换）
     */
    private void selectTab(int tab, int page) {
        boolean loggedIn = !TextUtils.isEmpty(CachePreferences.getUserInfo().getToken());
        if (tab == TAB_QUANZI || tab == TAB_MY) {
            if (!loggedIn) {
                startActivity(new Intent(this, LoginActivity.class));
                return;
            }
            if (tab == TAB_QUANZI) {
                startActivity(new Intent(this, TwitterActivity.class));
                return;
            }
        }
        current = tab;
        this.page = page % PAGES[tab].length;
        String name = PAGES[tab][this.page].getName();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        for (Fragment fragment : manager.getFragments()) {
            transaction.hide(fragment);
        }
        Fragment fragment = manager.findFragmentByTag(name);
        if (fragment == null) {
            transaction.add(R.id.content_layout, Fragment.instantiate(this, name), name);
        } else {
            transaction.show(fragment);
        }
        transaction.commitNow();
        ivMain.setSelected(tab == TAB_MAIN);
        txtMain.setSelected(tab == TAB_MAIN);
        ivKefu.setSelected(tab == TAB_KEFU);
        txtKefu.setSelected(tab == TAB_KEFU);
        ivGwc.setSelected(tab == TAB_GWC);
        txtGwc.setSelected(tab == TAB_GWC);
        txtMy.setSelected(tab == TAB_MY);
    }

    /**
     * 我的：登录后显示用户头像
     */
    private void setHeadimg() {
        String img = CachePreferences.getUserInfo().getImg();
        if (TextUtils.isEmpty(CachePreferences.getUserInfo().getToken()) || TextUtils.isEmpty(img)) {
            MyHeadimg.setImageResource(R.drawable.morenbanner);
        } else {
            Glide.with(this).load(HttpUrl.getImag_Url() + img).error(R.drawable.morenbanner).into(MyHeadimg);
        }
    }

    /**
     * 客服：云信未读消息数，回到主界面时刷新
     */
    private void showUnreadNum() {
        int unread = NIMClient.getService(MsgService.class).getTotalUnreadCount();
        TxLabel.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        TxLabel.setText(unread > 99 ? "99+" : String.valueOf(unread));
    }
}
