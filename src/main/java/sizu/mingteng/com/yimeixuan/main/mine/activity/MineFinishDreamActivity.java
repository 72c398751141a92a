/*
 * Shows two pages in a ViewPager under a TabLayout, a dream-management fragment and an
 * order-management fragment, and the toolbar's back arrow closes the activity. onCreate binds the
 * views before it touches myTb or the pager. It then fills the fragment list and the title list in
 * matching order before handing both to the adapter.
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
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineFinishDreamManageDreamFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineFinishDreamManageOrderFragment;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellHandHomeViewPagerAdapter;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 实现梦想：梦想管理和订单管理两个页签。
 */
public class MineFinishDreamActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.finish_dream_TabLayout)
    TabLayout finishDreamTabLayout;
    @BindView(R.id.finish_dream_ViewPager)
    ViewPager finishDreamViewPager;

    /**
     * Runs parallel to stringList: entry i here is the page whose title is entry i there, so both
     * lists must gain items in the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_finish_dream);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);

        fragmentList.add(new MineFinishDreamManageDreamFragment());
        fragmentList.add(new MineFinishDreamManageOrderFragment());
        stringList.add("梦想管理");
        stringList.add("订单管理");
        finishDreamViewPager.setAdapter(new SellHandHomeViewPagerAdapter(getSupportFragmentManager(), fragmentList, stringList));
        // Runs after setAdapter, so the tabs are built from the pages already set on the pager.
        finishDreamTabLayout.setupWithViewPager(finishDreamViewPager);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the toolbar's navigation arrow once the toolbar is the support
        // action bar. Other items fall through to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
