/*
 * Hosts two fragments in a ViewPager with a TabLayout above it, plus a toolbar whose home button
 * closes the screen. onCreate binds the views with ButterKnife before initTB and initView run,
 * because both use the bound fields. initView fills two parallel lists, one of fragments and one
 * of tab titles. It hands both lists to SellHandHomeViewPagerAdapter, then links the TabLayout to
 * the pager so that swiping and tab selection stay in step.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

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
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineYueOrderManageOrderFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineYueOrderManageSkillFragment;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellHandHomeViewPagerAdapter;

public class MineYueOrderActivity extends AppCompatActivity {

  @BindView(R.id.yue_order_tb)
  Toolbar yueOrderTb;
  @BindView(R.id.yue_order_TabLayout)
  TabLayout yueOrderTabLayout;
  @BindView(R.id.yue_order_ViewPager)
  ViewPager yueOrderViewPager;
  /**
   * Index i here pairs with title i in stringList, so both lists must grow together and in the
   * same order.
   */
  private List<Fragment> fragmentList = new ArrayList<>();
  private List<String> stringList = new ArrayList<>();
  private SellHandHomeViewPagerAdapter adapter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_mine_yue_order);
    ButterKnife.bind(this);
    initTB();
    initView();
  }

  //fragment逻辑处理，添加名字的list
  private void initView() {
    MineYueOrderManageOrderFragment mineYueOrderManageOrderFragment = new MineYueOrderManageOrderFragment();
    MineYueOrderManageSkillFragment mineYueOrderManageSkillFragment = new MineYueOrderManageSkillFragment();
    fragmentList.add(mineYueOrderManageOrderFragment);
    fragmentList.add(mineYueOrderManageSkillFragment);
    stringList.add("约单管理");
    stringList.add("技能管理");
    // Adds one tab per title, which is two tabs for the two entries above.
    for (int i = 0; i < stringList.size(); i++) {
      yueOrderTabLayout.addTab(yueOrderTabLayout.newTab().setText(stringList.get(i)));
    }
    //创建fragment适配器
    adapter = new SellHandHomeViewPagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
    yueOrderViewPager.setAdapter(adapter);
    // Called after setAdapter so the TabLayout can read the pager's adapter when it links to it.
    yueOrderTabLayout.setupWithViewPager(yueOrderViewPager);
  }

  private void initTB() {
    // An empty title stops the toolbar from showing the activity label.
    yueOrderTb.setTitle("");
    setSupportActionBar(yueOrderTb);
    // Shows the up arrow, whose press arrives in onOptionsItemSelected as android.R.id.home.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {

      // Every other item goes straight to the superclass; after finish(), the home item also falls
      // through to it.
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
