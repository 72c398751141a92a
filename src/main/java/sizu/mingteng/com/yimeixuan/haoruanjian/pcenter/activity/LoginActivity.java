/*
 * Shows the login and registration fragments as two tabs in a pager, with a back image that closes
 * the screen. The static start method launches it with flags that reuse an existing instance
 * instead of stacking a new one. start also stores whether the launch is a kick-out under the
 * KICK_OUT extra key.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.LoginFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.RegisterFragment;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class LoginActivity extends AppCompatActivity {

    private static final String KICK_OUT = "KICK_OUT";
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.login_vp)
    ViewPager loginVp;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"登录", "注册"};
    private Context context;

    /**
     * With CLEAR_TOP and SINGLE_TOP together, if a LoginActivity is already in the task, the
     * activities above it are finished. That instance then receives the intent through onNewIntent
     * instead of a new one being created.
     */
    public static void start(Context context, boolean kickOut) {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra(KICK_OUT, kickOut);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        context = this;
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initview();
    }

    /**
     * initview runs once from onCreate, so mFragments ends up holding exactly two pages.
     */
    private void initview() {
        LoginFragment Fragment1 = new LoginFragment();
        RegisterFragment Fragment2 = new RegisterFragment();
        mFragments.add(Fragment1);
        mFragments.add(Fragment2);

        // Tab 0 is login and tab 1 is registration, following the shared order of mFragments and
        // mTitles.
        tl2.setViewPager(loginVp, mTitles, this, mFragments);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        finish();
    }
}
