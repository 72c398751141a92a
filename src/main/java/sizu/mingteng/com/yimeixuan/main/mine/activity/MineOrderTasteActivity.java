/*
 * Same three-tab order screen as the gold-light one, but each page is a
 * MineOrderLightTasteFragment and the starting tab comes from the int extra "type". onCreate reads
 * that extra before initTL, which builds fragments and titles in matching order, attaches the
 * adapter, links the tabs and then selects the requested page. initTB makes the navigation icon
 * finish the screen.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineOrderLightTasteFragment;
import sizu.mingteng.com.yimeixuan.others.seller.adapter.SellHandHomeViewPagerAdapter;

public class MineOrderTasteActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.my_TabLayout)
    TabLayout myTabLayout;
    @BindView(R.id.my_ViewPager)
    ViewPager myViewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> stringList = new ArrayList<>();
    private SellHandHomeViewPagerAdapter adapter;
    private MineOrderLightTasteFragment tasteFragment1;
    private MineOrderLightTasteFragment tasteFragment2;
    private MineOrderLightTasteFragment tasteFragment3;
    /**
     * Index of the tab shown first. The default of 0 opens 待发货 and 2 opens 已完成; ViewPager clamps
     * values beyond the last page to the last page.
     */
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_order_taste);
        ButterKnife.bind(this);
        // Read before initTL, because initTL uses it in setCurrentItem.
        type = getIntent().getIntExtra("type", 0);
        initTB();
        initTL();
    }

    private void initTL() {
        // Page i gets argument i + 1, so the 已完成 tab at index 2 gets 3.
        tasteFragment1 = MineOrderLightTasteFragment.getInstance(1);
        tasteFragment2 = MineOrderLightTasteFragment.getInstance(2);
        tasteFragment3 = MineOrderLightTasteFragment.getInstance(3);
        fragmentList.add(tasteFragment1);
        fragmentList.add(tasteFragment2);
        fragmentList.add(tasteFragment3);
        stringList.add("待发货");
        stringList.add("待收货");
        stringList.add("已完成");
        for (int i = 0; i < stringList.size(); i++) {
            myTabLayout.addTab(myTabLayout.newTab().setText(stringList.get(i)));
        }
        // fragmentList and stringList are passed together, so their sizes and orders must match.
        adapter = new SellHandHomeViewPagerAdapter(getSupportFragmentManager(), fragmentList, stringList);
        myViewPager.setAdapter(adapter);
        myTabLayout.setupWithViewPager(myViewPager);
        // Runs after setAdapter; before that the pager has no pages to select.
        myViewPager.setCurrentItem(type);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        // Back is handled here directly, since this screen does not override
        // onOptionsItemSelected.
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
