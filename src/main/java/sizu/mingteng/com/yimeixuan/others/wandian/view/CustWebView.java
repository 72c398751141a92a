/*
 * A WebView that turns on JavaScript and DOM storage and fits pages to the screen width. It opens
 * links inside itself rather than handing them to another app.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 应用内的网页：开着 JavaScript 和 DOM 存储，页面里的链接也在这里打开。
 */
public class CustWebView extends WebView {

    public CustWebView(Context context) {
        super(context);
        init();
    }

    public CustWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Both constructors call this, so the view behaves the same whether it is built in code or
     * from a layout.
     */
    private void init() {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // The wide viewport together with overview mode scales a wide page down to the view's
        // width.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in this view and returning true keeps navigation inside this
                // WebView.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
