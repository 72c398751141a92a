/*
 * Shows the current user's members in tabs over a ViewPager, with the pager adapter built from two
 * counts, oneCount and twoCount, fetched from the server. onCreate binds the views. initView then
 * starts the count request and sets up the tabs and toolbar without waiting for it.
 */
package sizu.mingteng.com.yimeixuan.main.group.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.group.adapter.MyMemberFragmentPagerAdapter;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.Group;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

/**
 * 我的成员 展示一级和二级成员
 */
public class MyMembersActivity extends AppCompatActivity {

    @BindView(R.id.dream_toolbar_title)
    TextView barTitle;
    @BindView(R.id.dream_toolbar)
    Toolbar toolbar;
    @BindView(R.id.my_members_tablayout)
    TabLayout tablayout;
    @BindView(R.id.my_members_viewpager)
    ViewPager viewpager;
    private MyMemberFragmentPagerAdapter pagerAdapter;
    /**
     * Counts from the successful response; they stay 0 until it arrives.
     */
    private int oneCount;
    private int twoCount;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_members);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initView();
    }

    private void initView() {
        // This call is asynchronous, so the callback runs after initView has returned; the user's
        // cached token is passed as the last argument. Only code 200 creates the adapter, and any
        // other code leaves the pager with no adapter and no pages.
        Group.getDescendantsCount(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                CountBean bean = new Gson().fromJson(s, CountBean.class);
                if (bean.getCode() == 200) {
                    oneCount = bean.getData().getOneCount();
                    twoCount = bean.getData().getTwoCount();
                    pagerAdapter = new MyMemberFragmentPagerAdapter(getSupportFragmentManager(), oneCount, twoCount);
                    viewpager.setAdapter(pagerAdapter);
                }
            }
        },CachePreferences.getUserInfo().getToken());

        // Runs before the adapter exists; TabLayout's setupWithViewPager keeps listening for
        // adapter changes, so the tabs appear once the callback sets one.
        tablayout.setupWithViewPager(viewpager);
        barTitle.setText("我的成员");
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
}
