/*
 * Shows a product's picture-and-text detail page in a WebView on the second page of the product
 * screen. The fragment listens on EventBus for the commodity info and builds the page address from
 * it. It loads the page only when initView is called, and only once.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianCommodityInfo;

/**
 * 商品详情的第二页（上拉后显示）：商品的图文详情网页
 */
public class VerticalFragment3 extends Fragment {
    private WebView webView;
    private String url;
    /**
     * Set after the first successful load, so later calls to initView do nothing.
     */
    private boolean loaded;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered in onCreate and unregistered in onDestroy, so the event can arrive before
        // onCreateView has created webView. The address is kept in url until initView can use it.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.wandian_fragment_vertical3, container, false);
        webView = (WebView) view.findViewById(R.id.wandian_vertical3_webview);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receive(WandianCommodityInfo info) {
        // Only stores the address. A newer message replaces url, but once loaded is true the new
        // address is never loaded.
        url = "http://www.shop-server.example/" + info.getBean().getData().getCkurl();
    }

    /**
     * Loads the detail page once, when the user first drags up to this page.
     */
    public void initView() {
        // All three conditions must hold. If initView runs before the event has arrived, nothing
        // loads and loaded stays false, so a later call can still load the page.
        if (!loaded && url != null && webView != null) {
            webView.loadUrl(url);
            loaded = true;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate, so the bus stops holding this fragment once it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
