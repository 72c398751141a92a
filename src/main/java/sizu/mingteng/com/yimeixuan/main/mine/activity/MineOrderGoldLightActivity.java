/*
 * Shows one kind of order split into three status tabs. initTL creates three
 * MineOrderLightDreamFragment pages with getInstance(1), (2) and (3), and pairs them by index with
 * three tab titles. It then hands both lists to the pager adapter and links the TabLayout to the
 * ViewPager. initTB makes the toolbar's navigation icon finish the screen.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineOrderLightDreamFragment;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellHandHomeViewPagerAdapter;

public class MineOrderGoldLightActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.my_TabLayout)
    TabLayout myTabLayout;
    @BindView(R.id.my_ViewPager)
    ViewPager myViewPager;
    /**
     * Parallel to stringList: entry i is the page for title i, so both lists must keep the same
     * length and order.
     */
    private List<Fragment> fragmentList = new ArrayList<Fragment>();
    private List<String> stringList = new ArrayList<>();
    private SellHandHomeViewPagerAdapter adapter;
    private MineOrderLightDreamFragment dreamFragment1;
    private MineOrderLightDreamFragment dreamFragment2;
    private MineOrderLightDreamFragment dreamFragment3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order_gold_light);
        ButterKnife.bind(this);
        initTB();
        initTL();
    }

    private void initTL() {
        // Tab index i gets argument i + 1; for example, tab 0, titled 待发货, gets 1.
        dreamFragment1 = MineOrderLightDreamFragment.getInstance(1);
        dreamFragment2 = MineOrderLightDreamFragment.getInstance(2);
        dreamFragment3 = MineOrderLightDreamFragment.getInstance(3);
        fragmentList.add(dreamFragment1);
        fragmentList.add(dreamFragment2);
        fragmentList.add(dreamFragment3);
        stringList.add("待发货");
        stringList.add("待收货");
        stringList.add("已完成");
        for (int i = 0; i < stringList.size(); i++) {
            myTabLayout.addTab(myTabLayout.newTab().setText(stringList.get(i)));
        }
        // The adapter receives both lists together, and adding to one without the other would
        // misalign pages and titles.
        adapter = new SellHandHomeViewPagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
        myViewPager.setAdapter(adapter);
        // Must follow setAdapter so the TabLayout can read the adapter's pages.
        myTabLayout.setupWithViewPager(myViewPager);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        // Back is handled by a direct listener on the navigation icon instead of the options menu.
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
