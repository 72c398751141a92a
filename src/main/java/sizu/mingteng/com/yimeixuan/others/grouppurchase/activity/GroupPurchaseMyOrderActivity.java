/*
 * Shows the user's group-purchase orders as six swipeable tabs. onCreate binds the views, styles
 * the status bar and reads the starting tab from the intent, then builds the toolbar and the
 * pager. Each tab is one fragment in mFragments, titled by the string at the same index in mTabs,
 * and the pager adapter receives both lists.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseMyOrderFragmentPagerAdapter;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment.GroupPurchaseMyDeliveryOrderFragment;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment.GroupPurchaseMyGroupOrderFragment;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment.IwantBallOrderFragment;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 联合购买我的订单界面
 */
public class GroupPurchaseMyOrderActivity extends AppCompatActivity {

  @BindView(R.id.toolbar_group_purchase)
  Toolbar toolbarGroupPurchase;
  @BindView(R.id.tab_layout)
  TabLayout tabLayout;
  @BindView(R.id.vp_order)
  ViewPager vpOrder;

  /**
   * Must keep the same length and order as mFragments, since tab i shows fragment i under title i;
   * adding a fragment without a matching title here breaks that pairing.
   */
  private String[] mTabs = {"组团中", "待发货", "待收货", "已完成", "拼团订单", "发货订单"};
  private List<Fragment> mFragments = new ArrayList<>();

  private int type;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_purchase_my_order);
    ButterKnife.bind(this);
    //android样式：状态栏浅色模式
    StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
    //miui样式：状态栏深色字体
    StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

    // Index of the tab to open first, or 0 (the first tab) when the caller passes no "type" extra;
    // ViewPager clamps values outside 0 to 5 to the nearest tab.
    type = getIntent().getIntExtra("type", 0);

    initView();
  }

  private void initView() {
    setToolbar();
    intFragments();
  }

  /**
   * 初始化fragment
   */
  private void intFragments() {
    // The first four tabs reuse one fragment class, and the int given to getInstance is what sets
    // each instance apart. The add order below fixes the tab order.
    IwantBallOrderFragment groupingFragment = IwantBallOrderFragment.getInstance(6);
    IwantBallOrderFragment payFragment = IwantBallOrderFragment.getInstance(0);
    IwantBallOrderFragment waitConsigneeFragment = IwantBallOrderFragment.getInstance(1);
    IwantBallOrderFragment finishedFragment = IwantBallOrderFragment.getInstance(2);

    mFragments.add(groupingFragment);
    mFragments.add(payFragment);
    mFragments.add(waitConsigneeFragment);
    mFragments.add(finishedFragment);
    // The group-order and delivery-order lists, whose rows open the order detail screen.
    GroupPurchaseMyGroupOrderFragment groupOrderFragment = new GroupPurchaseMyGroupOrderFragment();
    groupOrderFragment.setMode(GroupPurchaseMyGroupOrderFragment.Mode.WAITING);
    GroupPurchaseMyDeliveryOrderFragment deliveryOrderFragment = new GroupPurchaseMyDeliveryOrderFragment();
    deliveryOrderFragment.setMode(GroupPurchaseMyDeliveryOrderFragment.Mode.WAITING);
    mFragments.add(groupOrderFragment);
    mFragments.add(deliveryOrderFragment);

    // The adapter must be set before setupWithViewPager so the tab layout can take its titles from
    // it. It must also be set before setCurrentItem, which has no effect without an adapter.
    vpOrder.setAdapter(new GroupPurchaseMyOrderFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTabs));

    tabLayout.setupWithViewPager(vpOrder);

    vpOrder.setCurrentItem(type);
  }

  //设置顶部bar
  private void setToolbar(){
    // The empty title is set before setSupportActionBar so the bar shows no title text.
    toolbarGroupPurchase.setTitle("");
    setSupportActionBar(toolbarGroupPurchase);
    toolbarGroupPurchase.setNavigationIcon(R.mipmap.black_back);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId()==android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
