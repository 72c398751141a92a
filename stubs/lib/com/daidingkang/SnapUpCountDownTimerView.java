package com.daidingkang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * Working replacement of SnapUpCountDownTimerView, written from its callers: shows hours, minutes
 * and seconds in boxes and, after start(), counts them down once a second until zero.
 */
public class SnapUpCountDownTimerView extends LinearLayout {
    private final TextView[] boxes = new TextView[3];
    private long secondsLeft;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            show();
            if (secondsLeft > 0) {
                secondsLeft--;
                postDelayed(this, 1000);
            }
        }
    };

    public SnapUpCountDownTimerView(Context context) {
        this(context, null);
    }

    public SnapUpCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = Math.round(3 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < boxes.length; i++) {
            if (i > 0) {
                TextView colon = new TextView(context);
                colon.setText(":");
                colon.setPadding(pad, 0, pad, 0);
                addView(colon);
            }
            boxes[i] = new TextView(context);
            boxes[i].setTextColor(Color.WHITE);
            boxes[i].setPadding(pad, 0, pad, 0);
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(0xFF333333);
            bg.setCornerRadius(pad);
            boxes[i].setBackground(bg);
            addView(boxes[i]);
        }
        show();
    }

    public void setTime(int hour, int min, int sec) {
        secondsLeft = hour * 3600L + min * 60L + sec;
        show();
    }

    public void start() {
        removeCallbacks(tick);
        tick.run();
    }

    private void show() {
        long[] parts = {secondsLeft / 3600, secondsLeft / 60 % 60, secondsLeft % 60};
        for (int i = 0; i < boxes.length; i++) {
            boxes[i].setText(String.format(Locale.US, "%02d", parts[i]));
        }
    }
}
