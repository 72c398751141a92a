/*
 * Shows a toolbar above a tabbed pager whose pages come from GoStoreFragPagerAdapter. It opens on
 * the tab given by the int extra "type", which is 0 when the extra is absent. onCreate inflates
 * the layout, binds the views through ButterKnife, sets a light status bar and reads the extra
 * before initview runs, so the bound views and type are ready when the pager and toolbar are set
 * up. The back arrow finishes the activity, and the upload view opens StoreUploadActivity.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.gostore.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.gostore.adapter.GoStoreFragPagerAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.activity.StoreUploadActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class GoStoreActivity extends AppCompatActivity {

    @BindView(R.id.wandian_evaluate_toolbar)
    Toolbar mToolbar;
    @BindView(R.id.wandian_commodity_manage_tablayout)
    TabLayout mTablayout;
    @BindView(R.id.wandian_commodity_manage_viewpager)
    ViewPager mViewpager;

    private GoStoreFragPagerAdapter pagerAdapter;

    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.go_store_activity);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        type = getIntent().getIntExtra("type", 0);

        initview();
    }

    public void initview() {
        pagerAdapter = new GoStoreFragPagerAdapter(getSupportFragmentManager());
        mViewpager.setAdapter(pagerAdapter);
        // The page is selected before setupWithViewPager so the tab strip starts on that page.
        // ViewPager clamps a type beyond the page count to the last page.
        mViewpager.setCurrentItem(type);
        mTablayout.setupWithViewPager(mViewpager);

        // The empty title is set before setSupportActionBar so the toolbar keeps it instead of
        // taking the activity label.
        mToolbar.setTitle("");
        setSupportActionBar(mToolbar);
        mToolbar.setNavigationIcon(R.mipmap.black_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.wandian_upload)
    public void onViewClicked() {
        startActivity(new Intent(this, StoreUploadActivity.class));
    }
}
