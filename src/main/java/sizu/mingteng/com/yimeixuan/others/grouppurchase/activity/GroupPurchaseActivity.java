/*
 * Shows a group-purchase home screen with four tabs, each a GroupPurchaseHomeTabFragment, whose
 * names and menu IDs come from a server menu response. onCreate inflates and binds the layout,
 * then init() sends the menu request before building the toolbar, the four fragments and the pager
 * adapter. The adapter starts with an empty fragment list and a four-slot title array of nulls.
 * The success callback fills both in place, gives each fragment its menu ID and calls
 * notifyDataSetChanged.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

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

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseMenuData;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter.GroupPurchaseHomeTabPagerAdapter;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.fragment.GroupPurchaseHomeTabFragment;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class GroupPurchaseActivity extends AppCompatActivity {

    @BindView(R.id.toolbar_group_purchase)
    Toolbar toolbarGroupPurchase;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_home_group_purchase)
    ViewPager vpHomeGroupPurchase;
    /**
     * Four tab titles whose indexes match the fragment order; each entry stays null until a
     * successful menu response fills it.
     */
    private String mTabs[] = new String[4];
    /**
     * Pages given to the adapter; this list stays empty until the success callback appends the
     * four fragments in order.
     */
    private List<Fragment> mFragments = new ArrayList<>();
    private GroupPurchaseHomeTabPagerAdapter mTabPagerAdapter;
    /**
     * Index of the page last selected, set by the page-change listener.
     */
    private int mCurrentItem;
    private GroupPurchaseHomeTabFragment mFragment01;
    private GroupPurchaseHomeTabFragment mFragment02;
    private GroupPurchaseHomeTabFragment mFragment03;
    private GroupPurchaseHomeTabFragment mFragment04;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_purchase);
        // Must follow setContentView so the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        init();
    }

    private void init() {
        // The request is sent before initView creates the fragments and adapter that its callback
        // touches, so the callback depends on running only after init() has returned.
        initData();
        initView();
    }

    private void initView() {
        setToolbar();
        initFragment();
        setTabLayoutAndViewPager();
    }

    private void initData() {
        requestHomeData();
    }

    private void initFragment() {
        mFragment01 = new GroupPurchaseHomeTabFragment();
        mFragment02 = new GroupPurchaseHomeTabFragment();
        mFragment03 = new GroupPurchaseHomeTabFragment();
        mFragment04 = new GroupPurchaseHomeTabFragment();
    }

    private void setTabLayoutAndViewPager() {
        // The adapter receives the same list and array objects that the callback later fills, and
        // is refreshed by notifyDataSetChanged.
        mTabPagerAdapter = new GroupPurchaseHomeTabPagerAdapter(getSupportFragmentManager(), mFragments, mTabs);
        vpHomeGroupPurchase.setAdapter(mTabPagerAdapter);
        vpHomeGroupPurchase.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                LogUtils.i("GroupPurchase onPageSelected：" + position);
                mCurrentItem = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Links the tabs to the pager so a change in the adapter rebuilds the tab row.
        tabLayout.setupWithViewPager(vpHomeGroupPurchase);
    }

    private void requestHomeData() {
        GroupPurchase.requestHomData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                GroupPurchaseMenuData homeData = new Gson().fromJson(s, GroupPurchaseMenuData.class);
                // With any other code the titles stay null and the pager stays empty, and no
                // message is shown.
                if (homeData.getCode() == 200) {
                    GroupPurchaseMenuData.Data data = homeData.getData();
                    GroupPurchaseMenuData.Data.Menu menu = data.getMenu();
                    mTabs[0] = menu.getMenuName0();
                    mTabs[1] = menu.getMenuName1();
                    mTabs[2] = menu.getMenuName2();
                    mTabs[3] = menu.getMenuName3();

                    // Response index N pairs menuIdN with fragment N, page position N and title
                    // mTabs[N].
                    mFragment01.setMenuId(menu.getMenuId0());
                    mFragment02.setMenuId(menu.getMenuId1());
                    mFragment03.setMenuId(menu.getMenuId2());
                    mFragment04.setMenuId(menu.getMenuId3());

                    mFragments.add(mFragment01);
                    mFragments.add(mFragment02);
                    mFragments.add(mFragment03);
                    mFragments.add(mFragment04);
                    // The request runs once per onCreate, so the list ends up holding exactly
                    // these four fragments.
                    mTabPagerAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // A failed request shows a toast, and the tabs stay empty.
                OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseActivity.this, e);
            }
        });
    }

    /**
     * 设置toolbar
     */
    private void setToolbar() {
        toolbarGroupPurchase.setTitle("");
        // Installing the toolbar as the action bar makes its navigation icon report
        // android.R.id.home to onOptionsItemSelected.
        setSupportActionBar(toolbarGroupPurchase);
        toolbarGroupPurchase.setNavigationIcon(R.mipmap.black_back);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The back arrow closes this screen; the super call still runs afterwards.
                this.finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.tv_more)
    public void onClick() {
        startActivity(new Intent(this, GroupPurchaseMenusActivity.class));
    }
}
