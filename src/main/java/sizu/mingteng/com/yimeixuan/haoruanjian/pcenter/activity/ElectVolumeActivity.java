/*
 * Hosts three electronic-coupon pages in a tabbed pager: balance at index 0, records at 1 and
 * purchase at 2. Other code can switch pages through EventBus. The activity registers on the
 * default bus at the end of onCreate, once electVp is bound and populated, and unregisters in
 * onDestroy. While it is registered, every DzjPayCallBackEvent posted on the default bus moves the
 * pager to the event's position on the main thread.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import android.content.Context;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.fragment.ElectronicVolumeBalanceFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.BuyElectFragment;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.Fragment.RecordFragment;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.eventbusmessage.DzjPayCallBackEvent;

public class ElectVolumeActivity extends AppCompatActivity {

    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.tl_2)
    SlidingTabLayout tl2;
    @BindView(R.id.elect_vp)
    ViewPager electVp;
    /**
     * Built once in initview. The tab layout pairs index i here with mTitles[i].
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {"账户余额", "收支记录", "购买电子券"};
    private Context context;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.elect_volume_activity);
        ButterKnife.bind(this);
        context = this;
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
        initview();
        // Registered only after initview, so an event delivered right away finds the pager already
        // filled.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this, the default bus would keep a reference to the finished activity and keep
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DzjPayCallBackEvent event) {
        // ViewPager clamps the index into the page range. With three pages, a position of 5 lands
        // on the purchase page and -1 lands on the balance page.
        electVp.setCurrentItem(event.getPosition());

    }


    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
        myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void initview() {
        ElectronicVolumeBalanceFragment Fragment1 = new ElectronicVolumeBalanceFragment();
        RecordFragment Fragment2 = new RecordFragment();
        BuyElectFragment Fragment3 = new BuyElectFragment();
        mFragments.add(Fragment1);
        mFragments.add(Fragment2);
        mFragments.add(Fragment3);
        tl2.setViewPager(electVp, mTitles, this, mFragments);
    }

}
