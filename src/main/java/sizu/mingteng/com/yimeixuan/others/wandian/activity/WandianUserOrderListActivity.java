/*
 * Shows a user's orders as seven tabs, each holding a WandianUserOrderFragment built with a status
 * number from 1 to 7 and titled from mTitles in the same order. On create it binds the views,
 * registers with EventBus, reads the "type" extra that picks the starting tab, sets up the
 * toolbar, then builds the pages and asks the server for per-tab order counts. The count response
 * drives the tab badges: a zero hides the badge at that index and any other value shows it. A
 * UserOrderEvent refetches the counts and switches to the event's tab. onDestroy releases the
 * EventBus registration and any requests tagged with the activity.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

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
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.UserOrderEvent;
import sizu.mingteng.com.yimeixuan.others.wandian.bena.OrderCountBean;
import sizu.mingteng.com.yimeixuan.others.wandian.fragment.WandianUserOrderFragment;

public class WandianUserOrderListActivity extends AppCompatActivity {

    /**
     * Filled once in initview; its order must match mTitles, because setViewPager pairs pages and
     * titles by index.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();
    /**
     * One title per fragment; a tab's index here is also the index of its badge count in
     * requestMineData.
     */
    private final String[] mTitles = {
            "待付款", "待发货", "待收货", "待评价", "已成交", "待退款", "已退款"

    };


    @BindView(R.id.wandian_orderlist_tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.wandian_orderlist_viewpager)
    ViewPager viewpager;
    @BindView(R.id.wandian_orderlist_toolbar)
    Toolbar toolbar;
    /**
     * Index of the starting tab, taken from the launching intent's "type" extra, or -1 when the
     * extra is absent.
     */
    private int type;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wandian_activity_user_orderlist);
        ButterKnife.bind(this);
        // Without this registration onEvent is never called; it is paired with unregister in
        // onDestroy.
        EventBus.getDefault().register(this);
        type = getIntent().getIntExtra("type", -1);
        initTB();
        initview();
    }

    /**
     * Runs on the main thread because it touches tablayout and viewpager. It refetches the badge
     * counts first, then moves to the event's page; for example, position 2 selects the third tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserOrderEvent event) {
        Log.e("dd", "收到消息" + event.getPosition());
        requestMineData();
        viewpager.setCurrentItem(event.getPosition());
        Log.e("dd", "viewpager选择完毕");
    }

    /**
     * Fetches order counts and writes them onto the tab badges. The request is tagged with this
     * activity so that cancelTag in onDestroy drops it. Only responses with code 200 are applied;
     * anything else leaves the badges unchanged.
     */
    private void requestMineData() {
        OkGo.get("https://www.shop.example//api/order/orderCount")
                .tag(this)
                .params("status", 1)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        OrderCountBean orderCountBean = new Gson().fromJson(s, OrderCountBean.class);
                        if (orderCountBean.getCode() == 200) {
                            // Count i goes to tab i. For data [0, 3, ...], tab 0's badge is hidden
                            // and tab 1 shows 3, offset by -15 and 13.
                            for (int i = 0; i < orderCountBean.getData().size(); i++) {
                                if (orderCountBean.getData().get(i) == 0) {
                                    tablayout.hideMsg(i);
                                } else {
                                    tablayout.showMsg(i, orderCountBean.getData().get(i));
                                    tablayout.setMsgMargin(i, -15, 13);
                                }

                            }
                        }
                    }

                    // Falls back to the default handling only, so after a failed request the
                    // badges keep their last values.
                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });
    }


    /**
     * Fragments get the arguments 1 to 7, which is one more than their tab index. The counts
     * request runs before the pages are attached.
     */
    private void initview() {
        requestMineData();
        WandianUserOrderFragment Fragment1 = WandianUserOrderFragment.getInstance(1);
        WandianUserOrderFragment Fragment2 = WandianUserOrderFragment.getInstance(2);
        WandianUserOrderFragment Fragment3 = WandianUserOrderFragment.getInstance(3);
        WandianUserOrderFragment Fragment4 = WandianUserOrderFragment.getInstance(4);
        WandianUserOrderFragment Fragment5 = WandianUserOrderFragment.getInstance(5);
        WandianUserOrderFragment Fragment6 = WandianUserOrderFragment.getInstance(6);
        WandianUserOrderFragment Fragment7 = WandianUserOrderFragment.getInstance(7);

        mFragments.add(Fragment1);
        mFragments.add(Fragment2);
        mFragments.add(Fragment3);
        mFragments.add(Fragment4);
        mFragments.add(Fragment5);
        mFragments.add(Fragment6);
        mFragments.add(Fragment7);

        // Runs only after mFragments holds all seven pages, so each title gets its page.
        tablayout.setViewPager(viewpager, mTitles, this, mFragments);
        // For example, type 3 opens the fourth tab, and a missing extra opens the first.
        if (type != -1) {
            viewpager.setCurrentItem(type);
        } else {
            viewpager.setCurrentItem(0);
        }

    }

    /**
     * The title is set to empty so the toolbar shows no activity label, and the back arrow simply
     * finishes the activity.
     */
    private void initTB() {
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationIcon(R.mipmap.black_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();

            }
        });
    }

    /**
     * Unregistering stops EventBus from holding this activity, and cancelling the tagged request
     * keeps a late response from touching views that are already gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        OkGo.getInstance().cancelTag(this);
    }
}
