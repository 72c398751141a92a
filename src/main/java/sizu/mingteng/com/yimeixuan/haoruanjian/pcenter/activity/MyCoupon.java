/*
 * Shows coupons under three tabs, each backed by a CouponFragment made with a different number,
 * and closes from the toolbar's back arrow. onCreate binds the views through Butter Knife before
 * touching them, then sets up the toolbar and the tabs.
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
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.CouponFragment;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 优惠券
 */

public class MyCoupon extends AppCompatActivity {
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    /**
     * Filled only in initview, and its order must match mTitles.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "可使用","已使用","已过期"
    };
    @BindView(R.id.coupon_vp)
    ViewPager couponVp;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon);
        // Must run right after setContentView, since initTB and initview read the bound fields.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(
                this,StatusBarUtil.StatusBarLightMode(this)
        );
        StatusBarUtil.MIUISetStatusBarLightMode(this.getWindow(), true);
        initTB();
        initview();
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        // getSupportActionBar is non-null only because setSupportActionBar ran just before.
        // Enabling the up arrow gives the navigation icon that the listener below handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MyCoupon.this.finish();
            }
        });
    }
    private void initview() {
        // The numbers 1, 2 and 3 pair with the first, second and third entries of mTitles. Adding
        // a tab means adding both a fragment and a title.
        CouponFragment Fragment1 = CouponFragment.getInstance(1);
        CouponFragment Fragment2 = CouponFragment.getInstance(2);
        CouponFragment Fragment3 = CouponFragment.getInstance(3);
        mFragments.add(Fragment1);
        mFragments.add(Fragment2);
        mFragments.add(Fragment3);
        tl2.setViewPager(couponVp, mTitles, this, mFragments);

    }
}
