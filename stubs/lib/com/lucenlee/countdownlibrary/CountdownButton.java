package com.lucenlee.countdownlibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * Working replacement of CountdownButton, written from its callers: startDown() disables the button
 * and shows the seconds left, from 60 down, then gives back its own text and enables it again.
 */
public class CountdownButton extends Button {
    private static final int SECONDS = 60;
    private CharSequence normalText;
    private int left;
    private boolean counting;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (left <= 0) {
                counting = false;
                setText(normalText);
                setEnabled(true);
                return;
            }
            setText(left + "s");
            left--;
            postDelayed(this, 1000);
        }
    };

    public CountdownButton(Context context) {
        this(context, null);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Starts the count; a call while counting does nothing. */
    public void startDown() {
        if (counting) {
            return;
        }
        counting = true;
        normalText = getText();
        left = SECONDS;
        setEnabled(false);
        tick.run();
    }
}
