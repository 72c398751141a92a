/*
 * A "my follows" screen with three tabs, each backed by its own fragment, shown in a ViewPager.
 * onCreate sets up the toolbar as the action bar, then initTabLayout fills two parallel lists of
 * tab names and fragments. It hands both lists to the pager adapter and joins the TabLayout to the
 * ViewPager, so tapping a tab and swiping a page stay in step. The toolbar's back arrow closes the
 * screen.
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
import sizu.mingteng.com.yimeixuan.main.mine.fragment.DailiShangFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineFocusBeautySalonFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineFocusSellerFragment;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellHandHomeViewPagerAdapter;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

// 我的关注界面
public class MineFocusActivity extends AppCompatActivity {

    @BindView(R.id.mine_focus_tb)
    Toolbar mineFocusTb;
    @BindView(R.id.mine_focus_tl)
    TabLayout mineFocusTl;
    @BindView(R.id.mine_focus_vp)
    ViewPager mineFocusVp;

    /**
     * Parallel to fragmentName: the fragment at index i belongs under the title at index i.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> fragmentName = new ArrayList<>();
    private SellHandHomeViewPagerAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_focus);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        //修改安卓状态栏
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        initTB();

        // Runs after ButterKnife.bind, since it uses the bound TabLayout and ViewPager.
        initTabLayout();

    }

    private void initTabLayout() {
        fragmentName.add("卖手");
        fragmentName.add("店主");
        fragmentName.add("代理商");
        MineFocusSellerFragment sellerFragment = new MineFocusSellerFragment();
        MineFocusBeautySalonFragment beautySalonFragment = new MineFocusBeautySalonFragment();
        DailiShangFragment dailisFragment = new DailiShangFragment();
        fragmentList.add(sellerFragment);
        fragmentList.add(beautySalonFragment);
        fragmentList.add(dailisFragment);
        // Adds one tab per name, three in all, in the same order as the fragments.
        for (int i = 0; i < fragmentName.size(); i++) {
            mineFocusTl.addTab(mineFocusTl.newTab().setText(fragmentName.get(i)));
        }
        // Both lists go to the adapter, which serves pages from fragmentList in list order.
        adapter = new SellHandHomeViewPagerAdapter(getSupportFragmentManager(), fragmentList, fragmentName);
        mineFocusVp.setAdapter(adapter);
        // The support library rebuilds the tabs from the adapter here, so the tab a user taps is
        // the page the pager shows.
        mineFocusTl.setupWithViewPager(mineFocusVp);
    }

    private void initTB() {
        mineFocusTb.setTitle("");
        setSupportActionBar(mineFocusTb);

        mineFocusTb.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation icon set in initTB arrives here as the home item and closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


}
