/*
 * Shows a web page whose address comes from the url extra in a CustWebView below a toolbar whose
 * back icon finishes the activity.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.view.CustWebView;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;

public class RuleActivity extends AppCompatActivity{


    @BindView(R.id.rule_toolbar)
    Toolbar ruleToolbar;
    @BindView(R.id.rule_webview)
    CustWebView ruleWebview;
    private String url;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rule);
        ButterKnife.bind(this);
        // Status bar text and icons are switched to light mode, with a separate call for the MIUI
        // window.
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        url=getIntent().getStringExtra("url");
        initTB();
        initview();
    }

    private void initview() {
        // setMixedContentMode exists only from API 21; compatibility mode lets a secure page load
        // some non-secure resources.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ruleWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // url is null if the launching intent had no url extra.
        ruleWebview.loadUrl(url);

    }

    private void initTB() {
        // The title is blanked before setSupportActionBar so the toolbar does not show the default
        // activity label.
        ruleToolbar.setTitle("");
        setSupportActionBar(ruleToolbar);
        ruleToolbar.setNavigationIcon(R.mipmap.black_back);
        ruleToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back navigation simply finishes the activity, returning to the caller.
                finish();
            }
        });

    }

}
