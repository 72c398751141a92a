/*
 * Shows three fragment pages in a swipeable pager under a tab bar, with a back arrow and a search
 * icon in the toolbar. onCreate sets up the toolbar as the support action bar, then builds the
 * fragments, their titles and the pager adapter, and links the tab bar to the pager. Tapping the
 * back arrow reaches onOptionsItemSelected as the home item and closes the screen. Tapping the
 * search icon opens SearchActivity.
 */
package sizu.mingteng.com.yimeixuan.others.seller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellHandHomeViewPagerAdapter;
import sizu.mingteng.com.yimeixuan.others.seller.fragment.RecruitFragment;
import sizu.mingteng.com.yimeixuan.others.seller.fragment.SellerFragment;
import sizu.mingteng.com.yimeixuan.others.seller.fragment.StorerFragment;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 我是卖手首页
 */
public class SellHandHomeAcitivity extends AppCompatActivity {

    @BindView(R.id.Sell_hand_home_Toolbar)
    Toolbar SellHandHomeToolbar;
    @BindView(R.id.Sell_hand_home_TabLayout)
    TabLayout SellHandHomeTabLayout;
    @BindView(R.id.Sell_hand_home_ViewPager)
    ViewPager SellHandHomeViewPager;
    @BindView(R.id.Sell_hand_home_adress)
    ImageView mSearchImg;
    private SellHandHomeViewPagerAdapter adapter;
    private List<Fragment> fragmentList;
    private List<String> stringList;
    /**
     * The titles used for the tabs added in initTabLayout's loop.
     */
    private String[] TabLayout_Title = {"我是卖手", "我是店主", "招聘信息"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sellhandhone_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initToolbar();


        initTabLayout();
    }


    private void initToolbar() {
        SellHandHomeToolbar.setTitle("");
        setSupportActionBar(SellHandHomeToolbar);
        // This sets only the icon. Because the toolbar is the support action bar, a tap on the
        // icon is handled in onOptionsItemSelected.
        SellHandHomeToolbar.setNavigationIcon(R.mipmap.black_back);

    }

    private void initTabLayout() {
        // The order in which fragments are added to fragmentList sets the page order, and
        // stringList is passed to the adapter alongside it.
        SellerFragment mSellerFragment = new SellerFragment();
        RecruitFragment mRecruitFragment = new RecruitFragment();
        StorerFragment mStorerFragment = new StorerFragment();
        fragmentList = new ArrayList<>();
        fragmentList.add(mSellerFragment);
        fragmentList.add(mRecruitFragment);
        fragmentList.add(mStorerFragment);
        stringList = new ArrayList<>();
        stringList.add("我是卖手");
        stringList.add("我是店主");
        stringList.add("招聘信息");
        //将tablayout加入
        for (int i = 0; i < TabLayout_Title.length; i++) {
            SellHandHomeTabLayout.addTab(SellHandHomeTabLayout.newTab().setText(TabLayout_Title[i]));
        }
        //声明适配器
        adapter = new SellHandHomeViewPagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
        SellHandHomeViewPager.setAdapter(adapter);
        // This links the two views, so choosing a tab switches the page and swiping a page selects
        // its tab.
        SellHandHomeTabLayout.setupWithViewPager(SellHandHomeViewPager);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // A tap on the toolbar's navigation icon arrives here as android.R.id.home, which finishes
        // the activity.
        if ( item.getItemId() == android.R.id.home ) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.Sell_hand_home_adress)
    public void onClick() {
        // No extras are passed, so SearchActivity opens with an empty query and an empty list.
        Intent intent = new Intent(this, SearchActivity.class);
        startActivity(intent);
    }
}
