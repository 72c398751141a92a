/*
 * Hosts a three-page ViewPager with a TabLayout and keeps three indicator images in step with the
 * current page, however the page changes. onCreate sets the layout and status-bar mode, binds the
 * views, registers on the default EventBus and then calls initView. A page can change in two ways:
 * a tap on one of three row layouts (onViewClicked) sets the indicators and moves the pager, and a
 * swipe reaches onPageSelected, which sets the same indicator state. The search image opens
 * WandianSearchActivity. A MenuBean posted on the bus is stored by receive. EventBus registration
 * in onCreate is paired with unregistration in onDestroy.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianHomePageBean;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.FragPagerAdapter;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class WandianHomeActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.wandian_banner_title)
    TextView wandianBannerTitle;
    @BindView(R.id.wandian_home_viewpager)
    ViewPager viewPager;
    @BindView(R.id.wandian_home_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.wandian_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.wandian_serch)
    ImageView serchImg;
    @BindView(R.id.iv_rmtj)
    ImageView ivRmtj;
    @BindView(R.id.iv_mjly)
    ImageView ivMjly;
    @BindView(R.id.iv_gd)
    ImageView ivGd;
    private FragPagerAdapter pagerAdapter;
    private ActivityUtils activityUtils;
    private WandianHomePageBean.DataBean.MenuBean menues;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_home);


        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        // ButterKnife.bind has to come before initView, because the @BindView fields stay null
        // until it runs and initView uses them straight away.
        ButterKnife.bind(this);
        // While registered, each posted MenuBean is delivered to receive on the main thread;
        // onDestroy removes this registration.
        EventBus.getDefault().register(this);
        initView();
    }


    public void initView() {
        // The pager starts on item 0, so the first indicator starts selected to match it.
        ivRmtj.setSelected(true);
        ivMjly.setSelected(false);
        ivGd.setSelected(false);
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        pagerAdapter = new FragPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs from the adapter's pages, so the adapter must
        // already be set on the line above.
        mTablayout.setupWithViewPager(viewPager);
        // The activity is the listener here; its onClick works out which action to take from the
        // view id.
        serchImg.setOnClickListener(this);
        mToolbar.setNavigationIcon(R.mipmap.black_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // This listener also runs when onViewClicked calls setCurrentItem and the page actually
        // changes, so indicator state follows both swipes and row taps. Positions 0–2 each select
        // exactly one image, and any other position leaves the images unchanged.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
               switch (position) {
                   case 0:
                       ivRmtj.setSelected(true);
                       ivMjly.setSelected(false);
                       ivGd.setSelected(false);
                       break;
                   case 1:
                       ivRmtj.setSelected(false);
                       ivMjly.setSelected(true);
                       ivGd.setSelected(false);
                       break;
                   case 2:
                       ivRmtj.setSelected(false);
                       ivMjly.setSelected(false);
                       ivGd.setSelected(true);
                       break;
               }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(WandianHomePageBean.DataBean.MenuBean menu) {
       // Each event overwrites the previous one, so only the most recently posted menu is kept.
       this.menues = menu;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Override
    public void onClick(View view) {
        // Only the search image is routed here; any other id falls through with no action.
        Intent intent;
        switch (view.getId()) {
            case R.id.wandian_serch:
                intent = new Intent(this, WandianSearchActivity.class);
                startActivity(intent);
                break;
        }
    }
    @OnClick({R.id.rl_rementuijian, R.id.rl_lianying, R.id.rl_gd})
    public void onViewClicked(View view)  {
        switch (view.getId()) {
            case R.id.rl_rementuijian:
                ivRmtj.setSelected(true);
                ivMjly.setSelected(false);
                ivGd.setSelected(false);
                viewPager.setCurrentItem(0);
                break;
            case R.id.rl_lianying:
                ivRmtj.setSelected(false);
                ivMjly.setSelected(true);
                ivGd.setSelected(false);
                viewPager.setCurrentItem(1);
                break;
            case R.id.rl_gd:
                ivRmtj.setSelected(false);
                ivMjly.setSelected(false);
                ivGd.setSelected(true);
                viewPager.setCurrentItem(2);
                break;
        }
    }
}
