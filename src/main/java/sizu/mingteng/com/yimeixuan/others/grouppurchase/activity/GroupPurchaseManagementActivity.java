/*
 * Hosts the seller's group-purchase management screen. onCreate() inflates the layout, binds the
 * views, sets the status bar and toolbar, and then builds seven fragments. It hands them, with
 * seven tab labels, to a pager adapter that the tab strip follows. The toolbar's home button
 * closes the screen, and the upload icon starts step one of uploading goods.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseMyOrderFragmentPagerAdapter;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment.BossOrderFragment;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment.GroupPurchaseGoodsManagementFragment;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment.GroupPurchaseOrderManagementFragment;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment.MyMerchandiseFragment;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * Seller-side management screen with a tab strip over a pager: the merchandise list first, then
 * four order lists, then goods management (edit, delete) and order management (ship). The upload
 * icon opens step one of uploading goods.
 */
public class GroupPurchaseManagementActivity extends BaseActivity {


    @BindView(R.id.toolbar_group_purchase_management)
    Toolbar toolbarGroupPurchaseManagement;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_order)
    ViewPager vpOrder;

    /**
     * Tab labels in the same order as the fragments added in intFragments(); adding or moving a
     * label here needs the matching fragment change there.
     */
    private String[] mTabs = {"我的商品", "组团中", "待发货", "待收货", "已完成", "商品管理", "订单管理"};
    private List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase_management);
        ButterKnife.bind(this);

        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        setToolbar();
        // Must follow ButterKnife.bind() and setContentView(), which provide vpOrder and
        // tabLayout; called earlier, both fields would still be null.
        intFragments();
    }

    /**
     * Runs once from onCreate(). Calling it again would append seven more fragments to mFragments.
     */
    private void intFragments() {
        //我的商品
        MyMerchandiseFragment groupMerchandiseFragment = new MyMerchandiseFragment();
        // The four order tabs are one fragment class told apart only by the number passed to
        // getInstance. They are added in the order 6, 0, 1, 2, right after the merchandise tab.
        BossOrderFragment groupingFragment = BossOrderFragment.getInstance(6);
        BossOrderFragment payFragment = BossOrderFragment.getInstance(0);
        BossOrderFragment waitConsigneeFragment = BossOrderFragment.getInstance(1);
        BossOrderFragment finishedFragment = BossOrderFragment.getInstance(2);

        mFragments.add(groupMerchandiseFragment);
        mFragments.add(groupingFragment);
        mFragments.add(payFragment);
        mFragments.add(waitConsigneeFragment);
        mFragments.add(finishedFragment);
        mFragments.add(new GroupPurchaseGoodsManagementFragment());
        mFragments.add(new GroupPurchaseOrderManagementFragment());

        // Calling setupWithViewPager after setAdapter lets the tab strip build its tabs from the
        // adapter's pages and keeps the selected tab and page in step.
        vpOrder.setAdapter(new GroupPurchaseMyOrderFragmentPagerAdapter(getSupportFragmentManager(), mFragments, mTabs));
        tabLayout.setupWithViewPager(vpOrder);
    }

    private void setToolbar() {
        toolbarGroupPurchaseManagement.setTitle("");
        //使用ToolBar代替ActionBar
        setSupportActionBar(toolbarGroupPurchaseManagement);
        toolbarGroupPurchaseManagement.setNavigationIcon(R.mipmap.black_back);
    }

    /**
     * 点击返回按钮关闭页面
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        // Home still falls through to the superclass after finish(), so the returned value for
        // that item is whatever the superclass returns.
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.iv_update)
    public void onClick() {
        startActivity(new Intent(this, GroupPurchaseUploadGoodsStepOneActivity.class));
    }
}
