/*
 * Shows a web page under a toolbar. onCreate reads the "url" and "title" extras from the starting
 * Intent, puts the title in the toolbar's text view and loads the url into the web view. Both init
 * methods must run after ButterKnife.bind, since they use the bound views.
 */
package sizu.mingteng.com.yimeixuan.main.news.activity;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.view.CustWebView;

/**
 * 类说明：广告详情页
 */

public class BannerNetActivity extends AppCompatActivity {
    @BindView(R.id.rule_webview)
    CustWebView  ruleWebview;
    @BindView(R.id.rule_toolbar)
    Toolbar      ruleToolbar;
    @BindView(R.id.txt_tool_title)
    TextView     txtToolTitle;
    private String url;
    private String title;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_net);
        ButterKnife.bind(this);
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
        initTB();
        initview();
    }

    private void initview() {
        // Mixed-content mode exists only from Lollipop (API 21). Compatibility mode lets an https
        // page load some http subresources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ruleWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        ruleWebview.loadUrl(url);
    }

    private void initTB() {
        txtToolTitle.setText(title);
        // An empty toolbar title keeps the action bar from drawing its own text, so only
        // txtToolTitle shows the title.
        ruleToolbar.setTitle("");
        setSupportActionBar(ruleToolbar);
        ruleToolbar.setNavigationIcon(R.mipmap.black_back);
        ruleToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
