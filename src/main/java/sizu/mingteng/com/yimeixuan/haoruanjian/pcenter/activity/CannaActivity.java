/*
 * Screen holding a single tabbed page: a SlidingTabLayout over a ViewPager whose only page is a
 * MjbShouzhiFragment. onCreate binds the views, applies the status bar styling, and sets up the
 * toolbar so its back icon closes the screen. It then hands the titles and fragment list to the
 * tab layout, which creates the pager's adapter from them.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.MjbShouzhiFragment;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 美缴币：收支记录（个人中心的美缴币入口和广告跳转 27 打开）
 */
public class CannaActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.canna_vp)
    ViewPager cannaVp;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * One title per page; its length must match mFragments, which receives its pages in onCreate.
     */
    private final String[] mTitles = {"收支记录"};

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.canna_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The list is an instance field, so a recreated activity starts empty and gets exactly
        // this one page again.
        mFragments.add(new MjbShouzhiFragment());
        tl2.setViewPager(cannaVp, mTitles, this, mFragments);
    }
}
