/*
 * Shows the third step of the taste application with the view bound as three selected, and offers
 * two exits. One button opens MineFreshSaleApplyFreshFourActivity to enter a reward. The other
 * shows a completion toast and calls FinishActivity.finishall(). Like the first step, this screen
 * stays in FinishActivity.activityList from onCreate until onDestroy.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.dream.FinishActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class MineFreshSaleApplyFreshThreeActivity extends AppCompatActivity {
    @BindView(R.id.my_tb)
    Toolbar myTb;
    @BindView(R.id.one)
    TextView one;
    @BindView(R.id.two)
    TextView two;
    @BindView(R.id.three)
    TextView three;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_fresh_sale_apply_fresh_three);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        // Added after the layout is bound and removed in onDestroy, so the list holds this screen
        // only while it exists.
        FinishActivity.activityList.add(this);
        initTB();
        three.setSelected(true);
    }

    private void initTB() {
        myTb.setTitle("");
        setSupportActionBar(myTb);
        myTb.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    protected void onDestroy() {
        FinishActivity.activityList.remove(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.apply_refresh_huibao, R.id.apply_refresh_finish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.apply_refresh_huibao:
                // Opens the reward screen on top of this one, which stays open underneath.
                startActivity(new Intent(this,MineFreshSaleApplyFreshFourActivity.class));
                break;
            case R.id.apply_refresh_finish:
                Toast.makeText(this, "申请完成，请等待", Toast.LENGTH_SHORT).show();
                // Hands off to the shared FinishActivity list, which both this screen and the
                // first step joined in onCreate.
                FinishActivity.finishall();
                break;
        }
    }
}
