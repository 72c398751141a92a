/*
 * Hosts one fragment in seller_home_store_layout below a toolbar and picks it from the intent's
 * isSeller extra. True gives MineProductManageSellerHandHomeSellerFragment, and false or a missing
 * extra gives MineProductManageSellerHandHomeStorerFragment. The back arrow finishes the activity.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineProductManageSellerHandHomeSellerFragment;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.MineProductManageSellerHandHomeStorerFragment;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 卖手之家的订单：美导（intent 的 "isSeller" 为 true）看卖手的订单，美容院和代理商看店主的订单。
 */
public class MineProductManageSellerHomeStoreActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_product_manage_seller_home_store);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        // After a configuration change, the fragment manager restores the fragment already in the
        // container, so adding another would stack a second copy. Only the first creation adds
        // one.
        if (savedInstanceState == null) {
            // A missing extra defaults to false. For example, a plain start shows
            // MineProductManageSellerHandHomeStorerFragment.
            Fragment fragment = getIntent().getBooleanExtra("isSeller", false)
                    ? new MineProductManageSellerHandHomeSellerFragment()
                    : new MineProductManageSellerHandHomeStorerFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.seller_home_store_layout, fragment).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
