// LoadingLayout (com.weavey.loading.lib): a working replacement, written from its callers. Wraps a content
// view and shows either it or, made in code, an empty, error or no-network message; tapping the error or
// no-network message calls the OnReloadListener.
package com.weavey.loading.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class LoadingLayout extends FrameLayout {
    public static final int Success = 0;
    public static final int Empty = 1;
    public static final int Error = 2;
    public static final int No_Network = 3;

    public interface OnReloadListener {
        void onReload(View v);
    }

    private final TextView message;
    private OnReloadListener listener;
    private int status = Success;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        message.setVisibility(GONE);
        message.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && (status == Error || status == No_Network)) listener.onReload(v);
            }
        });
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setStatus(status);
    }

    public void setOnReloadListener(OnReloadListener reloadListener) {
        listener = reloadListener;
    }

    public void setStatus(int status) {
        this.status = status;
        if (message.getParent() == null) addView(message, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        switch (status) {
            case Empty:
                message.setText("暂无数据");
                break;
            case Error:
                message.setText("加载失败，点击重试");
                break;
            case No_Network:
                message.setText("无网络连接，点击重试");
                break;
            // Any other status, such as the library's Loading, which there shows a progress page,
            // gets no text here and still hides the content behind a blank message.
            default:
                message.setText("");
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != message) child.setVisibility(status == Success ? VISIBLE : GONE);
        }
        message.setVisibility(status == Success ? GONE : VISIBLE);
    }
}
