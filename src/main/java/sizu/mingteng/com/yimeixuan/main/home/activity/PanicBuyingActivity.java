/*
 * Shows the panic-buying screen. onCreate inflates its layout, binds the toolbar field, applies
 * status bar styling and then sets up the toolbar and the button that opens HeyRushActivity. The
 * back arrow finishes this activity, which returns to whatever screen started it.
 */
package sizu.mingteng.com.yimeixuan.main.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.HeyRushActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class PanicBuyingActivity extends AppCompatActivity {

    @BindView(R.id.qianggouzhaunqu_toolbar)
    Toolbar myTb;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_panicbuying);
        // Must run after setContentView, because the binding looks up the toolbar in the inflated
        // layout; initTB below relies on myTb being set here.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(),true);
        this.initTB();
    }

    private void initTB() {
        this.myTb.setTitle("");
        this.setSupportActionBar(myTb);
        this.myTb.setNavigationIcon(R.mipmap.black_back);
        // Set after setSupportActionBar, which installs its own navigation listener on the
        // toolbar, so this one takes its place.
        this.myTb.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 马上抢：各场次的抢购商品
        findViewById(R.id.tv_hey_rush).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(PanicBuyingActivity.this, HeyRushActivity.class));
            }
        });
    }
}
