/*
 * Shows the user's electronic coupon area as three swipeable pages (the balance, expenditure and
 * buy-record fragments) under a tab strip. The screen also has a toolbar back arrow and a buy
 * button that opens MineElectronicVolumeBuyActivity. onCreate binds the views first, then
 * registers with EventBus, then builds the lists and the tabs; onDestroy unregisters. While it is
 * registered, a DzjPayCallBackEvent moves the pager to the page index the event carries, so
 * another screen can bring this one back to a chosen page.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.ElectronicVolumeBalanceFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.ElectronicVolumeBuyRecordFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.ElectronicVolumeExpenditureFragment;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellHandHomeViewPagerAdapter;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.DzjPayCallBackEvent;

public class MineElectronicVolumeActivity extends AppCompatActivity {

    @BindView(R.id.electronic_volume_toolbar)
    Toolbar electronicVolumeToolbar;
    @BindView(R.id.electronic_volume_tablayout)
    TabLayout electronicVolumeTablayout;
    @BindView(R.id.electronic_volume_viewpager)
    ViewPager electronicVolumeViewpager;

    private List<Fragment> fragmentList;
    private List<String> stringList;
    private SellHandHomeViewPagerAdapter adapter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_electronic_volume);
        ButterKnife.bind(this);
        // Registration must happen before any post this screen should react to. onDestroy removes
        // it so the bus no longer holds this activity.
        EventBus.getDefault().register(this);
        initToolbar();
        // initList must run before initTabLayout, which appends to both lists and would fail if
        // they were still null.
        initList();
        initTabLayout();
    }

    private void initList() {
        fragmentList = new ArrayList<>();
        stringList = new ArrayList<>();
    }

    /**
     * MAIN delivery keeps the pager change on the UI thread even when the event is posted from
     * elsewhere. For example, the purchase screen posts position 0 after handing off an Alipay
     * order, which selects the balance page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DzjPayCallBackEvent event) {
        electronicVolumeViewpager.setCurrentItem(event.getPosition());
    }

    private void initTabLayout() {
        ElectronicVolumeBalanceFragment balanceFragment = new ElectronicVolumeBalanceFragment();
        ElectronicVolumeExpenditureFragment expenditureFragment = new ElectronicVolumeExpenditureFragment();
        ElectronicVolumeBuyRecordFragment buyRecordFragment = new ElectronicVolumeBuyRecordFragment();
        fragmentList.add(balanceFragment);
        fragmentList.add(expenditureFragment);
        fragmentList.add(buyRecordFragment);

        stringList.add("账户余额");
        stringList.add("收支记录");
        stringList.add("购买电子券");

        // Fragments and titles are appended in the same order, so index i of stringList labels
        // page i of fragmentList.
        for (int i = 0; i < stringList.size(); i++) {
            electronicVolumeTablayout.addTab(electronicVolumeTablayout.newTab().setText(stringList.get(i)));
        }
        adapter = new SellHandHomeViewPagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
        electronicVolumeViewpager.setAdapter(adapter);
        // Linking the tab strip to the pager keeps tab selection and swipes in step.
        electronicVolumeTablayout.setupWithViewPager(electronicVolumeViewpager);
    }

    private void initToolbar() {
        electronicVolumeToolbar.setTitle("");
        setSupportActionBar(electronicVolumeToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow enabled in initToolbar arrives under this id and closes the screen.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.electronic_volume_buy)
    public void onClick() {
        startActivity(new Intent(this,MineElectronicVolumeBuyActivity.class));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
