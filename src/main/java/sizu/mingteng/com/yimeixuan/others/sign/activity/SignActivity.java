/*
 * Entry screen of the sign-in feature. It binds its toolbar, sets a light status bar with dark
 * text, and sends three buttons to the hot-list, rule and sign-in screens. The sign-in screen is
 * opened only when isLogin() returns true; otherwise the user is sent to LoginActivity. The
 * toolbar's back arrow closes the screen.
 */
package sizu.mingteng.com.yimeixuan.others.sign.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class SignActivity extends BaseActivity {

    @BindView(R.id.tool_bar_sign)
    Toolbar toolBarSign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign);

        // Must follow setContentView, because binding looks up the toolbar in the inflated layout.
        // setToolbar below needs that field to be non-null.
        ButterKnife.bind(this);

        // 设置状态栏底色,黑色字体
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        setToolbar();
    }

    @OnClick({R.id.btn_golden_beans_hot_list, R.id.btn_sign_rule, R.id.btn_sign})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_golden_beans_hot_list:
                startActivity(new Intent(SignActivity.this, GoldenPeasHotListActivity.class));
                break;

            case R.id.btn_sign_rule: // 签到规则
                startActivity(new Intent(SignActivity.this, SignRuleActivity.class));
                break;

            case R.id.btn_sign: // 签到
                // SignSuccessActivity also checks the cached token itself and sends the user to
                // login if it is empty.
                if (isLogin()){
                    Intent intent = new Intent(SignActivity.this, SignSuccessActivity.class);
                    startActivity(intent);
                }else{
                    startActivity(new Intent(SignActivity.this, LoginActivity.class));
                }

                break;
        }
    }

    private void setToolbar() {
        toolBarSign.setTitle("");
        setSupportActionBar(toolBarSign);
        toolBarSign.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The navigation icon set in setToolbar reports android.R.id.home. After finish, the event
        // is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
