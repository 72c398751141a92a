/*
 * Shows the JiXiangDou account as three tabbed pages: balance, income and spending, and transfers.
 * onCreate binds the views, sets the status bar mode, registers with EventBus, and builds the
 * toolbar and the tabs. A PayCallBackEvent switches the pager to the page at the event's position.
 * The right toolbar button opens MineJiXiangDouPayActivity only when LevelType.levelType is
 * WanDian. The activity stays registered from onCreate until onDestroy.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.JiXiangDouOneFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.JiXiangDouThreeFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.JiXiangDouTwoFragment;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellHandHomeViewPagerAdapter;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.LevelType;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.PayCallBackEvent;

public class MineJiXiangDouActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.my_tablayout)
    TabLayout myTablayout;
    @BindView(R.id.my_viewpager)
    ViewPager myViewpager;
    @BindView(R.id.my_right_btn)
    TextView myRightBtn;

    /**
     * Pages are supplied by fragmentList, and their titles by stringList at the same index.
     */
    private SellHandHomeViewPagerAdapter adapter;
    /**
     * Filled once in initTabLayout, in step with stringList: index 0 is the balance page, 1 is
     * income and spending, and 2 is transfers.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_ji_xiang_dou);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        // Paired with unregister in onDestroy. While registered, onEvent receives PayCallBackEvent
        // on the main thread.
        EventBus.getDefault().register(this);
        initTB();
        initTabLayout();

    }

    /**
     * Runs on the main thread because it changes the ViewPager. For example, a position of 1 shows
     * the 账户收支 page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PayCallBackEvent payCallBackEvent){
        myViewpager.setCurrentItem(payCallBackEvent.getPosition());
        onResume();
    }
    private void initTabLayout() {
        JiXiangDouOneFragment jiXiangDouOneFragment = new JiXiangDouOneFragment();
        JiXiangDouTwoFragment jiXiangDouTwoFragment = new JiXiangDouTwoFragment();
        JiXiangDouThreeFragment jiXiangDouThreeFragment = new JiXiangDouThreeFragment();
        fragmentList.add(jiXiangDouOneFragment);
        fragmentList.add(jiXiangDouTwoFragment);
        fragmentList.add(jiXiangDouThreeFragment);
        stringList.add("账户余额");
        stringList.add("账户收支");
        stringList.add("吉祥豆转赠");

        // setupWithViewPager below refills the tabs from the adapter, so the pager and its adapter
        // decide the final tabs.
        for (int i = 0; i < stringList.size(); i++) {
            myTablayout.addTab(myTablayout.newTab().setText(stringList.get(i)));
        }
        // The adapter takes the activity's own fragment manager and both parallel lists, so the
        // order of the fragments and the order of the titles must match.
        adapter = new SellHandHomeViewPagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
        myViewpager.setAdapter(adapter);
        myTablayout.setupWithViewPager(myViewpager);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        // Clicking the navigation arrow finishes the activity, the same as pressing back.
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @OnClick(R.id.my_right_btn)
    public void onClick() {
        // Only the WanDian level may open the pay screen. Any other value of the static
        // LevelType.levelType shows an error dialog.
        if (LevelType.levelType == LevelType.WanDian) {
            startActivity(new Intent(this,MineJiXiangDouPayActivity.class));

        }else {
            FengSweetDialog.showError(this,"你没有权限打开");
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call EventBus would keep a reference to the destroyed activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }
}
