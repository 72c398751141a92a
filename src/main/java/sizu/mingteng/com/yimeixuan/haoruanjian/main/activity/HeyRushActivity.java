/*
 * Hosts four QiangFragment pages in a ViewPager under a row of four tab layouts, keeping the
 * highlighted tab and the shown page in step. onCreate binds views, styles the status bar and
 * toolbar, then builds the pages. Tapping a tab changes the page through onViewClicked, and
 * swiping changes the highlight through the page-change listener. Tab ll_itemN always pairs with
 * pager position N-1, so both switches must be edited together.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.fragment.QiangFragment;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class HeyRushActivity extends AppCompatActivity {


    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.item_one_title)
    TextView itemOneTitle;
    @BindView(R.id.item_two_title)
    TextView itemTwoTitle;
    @BindView(R.id.item_three_title)
    TextView itemThreeTitle;
    @BindView(R.id.item_four_title)
    TextView itemFourTitle;
    @BindView(R.id.vp_heyrush)
    ViewPager vpHeyrush;
    @BindView(R.id.ll_item1)
    LinearLayout llItem1;
    @BindView(R.id.ll_item2)
    LinearLayout llItem2;
    @BindView(R.id.ll_item3)
    LinearLayout llItem3;
    @BindView(R.id.ll_item4)
    LinearLayout llItem4;

    /**
     * These are kept only so they can be added to mFragmentList; the pager reads pages through
     * that list.
     */
    private QiangFragment Fragment1, Fragment2, Fragment3, Fragment4;
    /**
     * This list is shared by reference with FragmentAdapter, so its order is the page order: index
     * 0 is the first tab.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    private FragmentAdapter mFragmentAdapter;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.heyrush_activity);
        // Binding must come before initTB and initview, which use the bound toolbar, pager and tab
        // views.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        initview();
    }

    private void initview() {
        // newInstance takes a 1-based number while pager positions are 0-based, so position 2
        // shows the fragment built with 3.
        Fragment1 = QiangFragment.newInstance(1);
        Fragment2 = QiangFragment.newInstance(2);
        Fragment3 = QiangFragment.newInstance(3);
        Fragment4 = QiangFragment.newInstance(4);
        mFragmentList.add(Fragment1);
        mFragmentList.add(Fragment2);
        mFragmentList.add(Fragment3);
        mFragmentList.add(Fragment4);

        mFragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), mFragmentList);
        // With four pages, a limit of 4 keeps every page alive once created, so switching tabs
        // does not rebuild a fragment.
        vpHeyrush.setOffscreenPageLimit(4);
        vpHeyrush.setAdapter(mFragmentAdapter);
        // The listener is attached only after this call, so the first tab's initial highlight is
        // not set by onPageSelected.
        vpHeyrush.setCurrentItem(0);

        vpHeyrush.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                switch (position) {
                    case 0:
                        llItem1.setBackgroundColor(Color.parseColor("#fe4070"));
                        llItem2.setBackgroundColor(Color.parseColor("#000000"));
                        llItem3.setBackgroundColor(Color.parseColor("#000000"));
                        llItem4.setBackgroundColor(Color.parseColor("#000000"));
                        break;
                    case 1:
                        llItem1.setBackgroundColor(Color.parseColor("#000000"));
                        llItem2.setBackgroundColor(Color.parseColor("#fe4070"));
                        llItem3.setBackgroundColor(Color.parseColor("#000000"));
                        llItem4.setBackgroundColor(Color.parseColor("#000000"));
                        break;
                    case 2:
                        llItem1.setBackgroundColor(Color.parseColor("#000000"));
                        llItem2.setBackgroundColor(Color.parseColor("#000000"));
                        llItem3.setBackgroundColor(Color.parseColor("#fe4070"));
                        llItem4.setBackgroundColor(Color.parseColor("#000000"));

                        break;
                    case 3:
                        llItem1.setBackgroundColor(Color.parseColor("#000000"));
                        llItem2.setBackgroundColor(Color.parseColor("#000000"));
                        llItem3.setBackgroundColor(Color.parseColor("#000000"));
                        llItem4.setBackgroundColor(Color.parseColor("#fe4070"));
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    /**
     * 初始化titlebar
     */
    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        // Tapping the navigation icon just finishes this activity.
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeyRushActivity.this.finish();
            }
        });
    }


    @OnClick({R.id.ll_item1, R.id.ll_item2, R.id.ll_item3, R.id.ll_item4})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_item1:
                llItem1.setBackgroundColor(Color.parseColor("#fe4070"));
                llItem2.setBackgroundColor(Color.parseColor("#000000"));
                llItem3.setBackgroundColor(Color.parseColor("#000000"));
                llItem4.setBackgroundColor(Color.parseColor("#000000"));
                vpHeyrush.setCurrentItem(0, true);
                break;
            case R.id.ll_item2:
                llItem1.setBackgroundColor(Color.parseColor("#000000"));
                llItem2.setBackgroundColor(Color.parseColor("#fe4070"));
                llItem3.setBackgroundColor(Color.parseColor("#000000"));
                llItem4.setBackgroundColor(Color.parseColor("#000000"));
                vpHeyrush.setCurrentItem(1, true);
                break;
            case R.id.ll_item3:
                llItem1.setBackgroundColor(Color.parseColor("#000000"));
                llItem2.setBackgroundColor(Color.parseColor("#000000"));
                llItem3.setBackgroundColor(Color.parseColor("#fe4070"));
                llItem4.setBackgroundColor(Color.parseColor("#000000"));
                vpHeyrush.setCurrentItem(2, true);
                break;
            case R.id.ll_item4:
                llItem1.setBackgroundColor(Color.parseColor("#000000"));
                llItem2.setBackgroundColor(Color.parseColor("#000000"));
                llItem3.setBackgroundColor(Color.parseColor("#000000"));
                llItem4.setBackgroundColor(Color.parseColor("#fe4070"));
                vpHeyrush.setCurrentItem(3, true);
                break;
        }
    }

    /**
     * Serves pages straight from the given list: getItem(i) returns element i and getCount is the
     * list size, 4 here. An index past the end throws IndexOutOfBoundsException.
     */
    public class FragmentAdapter extends FragmentPagerAdapter {

        List<Fragment> fragmentList = new ArrayList<Fragment>();

        public FragmentAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            // Replaces the empty initial list with the caller's list itself, not a copy.
            this.fragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragmentList.get(arg0);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }
    }
}
