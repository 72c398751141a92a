package com.wx.goodview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * Working replacement of GoodView, written from its callers: show(view) floats its text (such as
 * "+1") up from above the view while it fades out, then goes away.
 */
public class GoodView extends PopupWindow {
    private static final int RISE_DP = 40;
    private final TextView textView;

    public GoodView(Context context) {
        super(context);
        textView = new TextView(context);
        textView.setTextColor(Color.RED);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        FrameLayout content = new FrameLayout(context);
        content.addView(textView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(content);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
        setFocusable(false);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /** Shows the text rising above v. */
    public void show(View v) {
        if (isShowing()) {
            dismiss();
        }
        int rise = Math.round(RISE_DP * v.getResources().getDisplayMetrics().density);
        textView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int width = Math.max(textView.getMeasuredWidth(), v.getWidth());
        int height = textView.getMeasuredHeight() + rise;
        setWidth(width);
        setHeight(height);
        textView.setTranslationY(0);
        textView.setAlpha(1f);
        showAsDropDown(v, (v.getWidth() - width) / 2, -v.getHeight() - height);
        textView.animate().translationY(-rise).alpha(0f).setDuration(800).withEndAction(new Runnable() {
            @Override
            public void run() {
                dismiss();
            }
        }).start();
    }
}
