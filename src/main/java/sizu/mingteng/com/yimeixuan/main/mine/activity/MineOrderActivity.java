/*
 * Hub screen that routes to four order lists. onCreate binds the views, calls both status-bar
 * helpers and sets up the toolbar with the up arrow enabled, and home finishes the screen. Each of
 * the four bound entries opens its own order list through ActivityUtils.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseMyOrderActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianUserOrderListActivity;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MineOrderActivity extends AppCompatActivity {

    @BindView(R.id.my_order_tb)
    Toolbar myOrderTb;
    /**
     * Created at field initialisation with this activity, and used only by the click handler after
     * onCreate.
     */
    private ActivityUtils activityUtils = new ActivityUtils(this);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mine_my_order);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        initTB();
    }

    private void initTB() {
        myOrderTb.setTitle("");
        setSupportActionBar(myOrderTb);
        // Non-null because setSupportActionBar ran just above; this makes the home item reach
        // onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home: {
                finish();
                break;
            }
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The annotation binds exactly the four ids that the switch covers, so every bound click opens
     * a screen.
     */
    @OnClick({R.id.my_order_taobao, R.id.my_order_shendeng, R.id.my_order_express, R.id.my_order_group})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.my_order_taobao:
                //查看淘宝订单
                activityUtils.startActivity(WandianUserOrderListActivity.class);
                break;
            case R.id.my_order_shendeng:
                activityUtils.startActivity(MineOrderGoldLightActivity.class);
                //查看神灯订单
                break;
            case R.id.my_order_express:
                //查看代办点订单
                activityUtils.startActivity(MineOrderTasteActivity.class);
                break;
            case R.id.my_order_group:
                //查看拼团订单
                activityUtils.startActivity(GroupPurchaseMyOrderActivity.class);
                break;
        }
    }

}
