package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.andview.refreshview.callback.IHeaderCallBack;

/**
 * 首页下拉刷新的头部：按刷新的状态显示提示
 */
public class CustomGifHeader extends TextView implements IHeaderCallBack {

    public CustomGifHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText("下拉刷新");
    }

    @Override
    public void onStateNormal() {
        setText("下拉刷新");
    }

    @Override
    public void onStateReady() {
        setText("松开刷新");
    }

    @Override
    public void onStateRefreshing() {
        setText("正在刷新...");
    }

    @Override
    public void onStateFinish(boolean success) {
        setText(success ? "刷新完成" : "刷新失败");
    }
}
