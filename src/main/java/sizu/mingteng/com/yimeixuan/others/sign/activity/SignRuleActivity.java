/*
 * Shows the sign-in rules as a web page. After it binds the toolbar and web view and sets a light
 * status bar, init configures the web view and loads a fixed address. On Android 5.0 and later,
 * mixed content is allowed in compatibility mode. That setting is applied before loadUrl, so the
 * first page load already uses it. The back arrow finishes the activity.
 */
package sizu.mingteng.com.yimeixuan.others.sign.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.view.CustWebView;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class SignRuleActivity extends AppCompatActivity {

    @BindView(R.id.tool_bar_rule_sign)
    Toolbar toolBarRuleSign;
    @BindView(R.id.sign_rule_webview)
    CustWebView signRuleWebview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_sign_rule);

        ButterKnife.bind(this);

        //  设置状态栏底色,黑色字体
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        // init uses the bound toolbar and web view, so it must run after ButterKnife.bind above.
        init();
    }

    private void init() {
        initView();
        // 5.0以上允许加载混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            WebSettings webSettings = signRuleWebview.getSettings();
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The address is fixed in code. No part of it comes from the caller or the user.
        String url = "https://www.app-host.example/api/coordinateRecord/nearbyShopWeb?imgId=13";
        signRuleWebview.loadUrl(url);
    }

    private void initView() {

        ButterKnife.bind(this);
        setToolbar();
    }

    private void setToolbar() {
        toolBarRuleSign.setTitle("");
        setSupportActionBar(toolBarRuleSign);
        toolBarRuleSign.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow set in setToolbar arrives as android.R.id.home. The event is still passed
        // on to super afterwards.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
