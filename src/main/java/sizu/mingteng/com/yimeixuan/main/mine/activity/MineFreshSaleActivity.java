/*
 * Shows a two-page seller screen with a management page and an order page, each a fragment in a
 * ViewPager linked to a TabLayout. It also has a toolbar back button and an apply button that
 * opens MineFreshSaleApplyFreshActivity. onCreate binds the views and styles the status bar, then
 * calls initTB and initView.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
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

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineFreshSaleFreshManageFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineFreshSaleOrderManageFragment;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellHandHomeViewPagerAdapter;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MineFreshSaleActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.finish_dream_TabLayout)
    TabLayout finishDreamTabLayout;
    @BindView(R.id.finish_dream_ViewPager)
    ViewPager finishDreamViewPager;

    /**
     * Parallel to stringList: the fragment at index i belongs with the title at index i, and both
     * lists go to the pager adapter.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    private SellHandHomeViewPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fresh_sale);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        initView();
    }

    /**
     * Both fragments are created fresh each time onCreate runs, and the pager adapter takes them
     * from fragmentList.
     */
    private void initView() {
        MineFreshSaleFreshManageFragment freshManageFragment = new MineFreshSaleFreshManageFragment();
        MineFreshSaleOrderManageFragment orderManageFragment = new MineFreshSaleOrderManageFragment();
        fragmentList.add(freshManageFragment);
        fragmentList.add(orderManageFragment);

        stringList.add("尝鲜管理");
        stringList.add("订单管理");

        for (int i = 0; i < stringList.size(); i++) {
            finishDreamTabLayout.addTab(finishDreamTabLayout.newTab().setText(stringList.get(i)));
        }

        // The adapter gets the support fragment manager, which handles the two fragment pages.
        adapter = new SellHandHomeViewPagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
        finishDreamViewPager.setAdapter(adapter);

        //集合TabLayout和ViewPager
        finishDreamTabLayout.setupWithViewPager(finishDreamViewPager);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar back icon closes this screen; other ids go to the superclass.
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.fresh_sale_apply)
    public void onClick() {
        // The apply screen starts with no extras, and this screen stays below it to return to.
        startActivity(new Intent(this, MineFreshSaleApplyFreshActivity.class));
    }
}
