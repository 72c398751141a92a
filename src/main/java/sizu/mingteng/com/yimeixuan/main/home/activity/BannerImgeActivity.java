/*
 * Displays a web page for one banner image in a custom web view beneath a toolbar. onCreate
 * applies light status-bar styling, reads the int extra "byId" (0 when absent), sets up the
 * toolbar and then loads the page. The page address is a fixed endpoint with the id appended as
 * its imgId query parameter, so an intent without the extra loads imgId=0.
 */
package sizu.mingteng.com.yimeixuan.main.home.activity;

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

public class BannerImgeActivity extends AppCompatActivity{
    @BindView(R.id.banne_webview)
    CustWebView Webview;
    @BindView(R.id.combination_toolbar)
    Toolbar combinationToolbar;


    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_banner_imge);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

        int ById = getIntent().getIntExtra("byId", 0);
        initTB();
        initview(ById);
    }

    private void initview(int id) {

        // Mixed-content mode exists only from Lollipop on; compatibility mode lets the page load
        // some insecure subresources that the default would block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String url = ("https://www.shop.example/api/coordinateRecord/nearbyShopWeb?imgId=" + id);

        Webview.loadUrl(url);
    }

    private void initTB() {
        combinationToolbar.setTitle("");
        setSupportActionBar(combinationToolbar);
        combinationToolbar.setNavigationIcon(R.mipmap.black_back);
        // The back arrow finishes this activity.
        combinationToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
