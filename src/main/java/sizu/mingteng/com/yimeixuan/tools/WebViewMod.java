/*
 * WebView whose height grows to fit its page content.
 */
package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 放在列表头部的 WebView：高度撑开显示整页，由外面的列表滚动。
 */
public class WebViewMod extends WebView {

    public WebViewMod(Context context) {
        super(context);
    }

    public WebViewMod(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge bound that still fits the size bits of a MeasureSpec, whose top two bits hold the
        // mode; AT_MOST lets the page decide.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
