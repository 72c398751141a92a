/*
 * Shows a two-tab screen whose tab strip drives a ViewPager. onCreate inflates the layout, styles
 * the status bar, binds the views with ButterKnife, and then builds the toolbar and the tabs.
 * Those last two steps must come after binding because they use the bound fields. initview creates
 * one MyLotteryFragment and one LotteryListFragment and gives them, with the title array, to the
 * SlidingTabLayout. Activity results are forwarded only to the first fragment.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment.LotteryListFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment.MyLotteryFragment;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class LotteryCenterActivity extends AppCompatActivity {


    @BindView(R.id.my_tb)
    Toolbar toolbar;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager viewpager;

    /**
     * Order matters here: index 0 is the first tab, and onActivityResult relies on it being the
     * MyLotteryFragment. The list must line up one-to-one with mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * Tab labels, matched to mFragments by position: two titles for two fragments.
     */
    private final String[] mTitles = {"我的中奖", "中奖榜单"};


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottery_center_activity);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Binding must run before initTB and initview, which dereference toolbar, tablayout and
        // viewpager.
        ButterKnife.bind(this);
        initTB();
        initview();
    }

    private void initTB() {
        // Cleared before setSupportActionBar so the action bar shows no title text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initview() {
        MyLotteryFragment Fragment1 = MyLotteryFragment.getInstance(1);
        LotteryListFragment Fragment2 = LotteryListFragment.getInstance(2);
        mFragments.add(Fragment1);
        mFragments.add(Fragment2);
        // This SlidingTabLayout overload takes the activity and the fragment list, and builds the
        // pager's adapter from them.
        tablayout.setViewPager(viewpager, mTitles, this, mFragments);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("dd","Activity ===resultCode:"+resultCode);
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, goes to the fragment at index 0, the
        // MyLotteryFragment. The second tab never receives it.
        mFragments.get(0).onActivityResult(requestCode, resultCode, data);
    }
}
