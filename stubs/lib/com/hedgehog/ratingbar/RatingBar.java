package com.hedgehog.ratingbar;

import android.content.Context;
import android.graphics.Path;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Working replacement of the hedgehog RatingBar, written from its callers: a row of stars showing
 * a rating (whole stars, or halves when halfStar is on); once a listener is set, a tap on a star
 * rates up to it and tells the listener.
 */
public class RatingBar extends LinearLayout {
    /** Told of a rating that a tap set. */
    public interface OnRatingChangeListener {
        void onRatingChange(float RatingCount);
    }

    private int starCount = 5;
    private float star;
    private boolean half = true;
    private Drawable fill;
    private OnRatingChangeListener listener;

    public RatingBar(Context context) {
        this(context, null);
    }

    /**
     * Layout attributes are not read here. The library's RatingBar takes its star count, star
     * drawables, star size and clickable flag from XML, while this stub starts with five 16 dp
     * stars drawn in code.
     */
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        build();
    }

    public void setStarCount(int starCount) {
        this.starCount = starCount;
        build();
    }

    public void setStar(float star) {
        this.star = Math.max(0, Math.min(star, starCount));
        refresh();
    }

    public void halfStar(boolean half) {
        this.half = half;
        refresh();
    }

    public void setStarFillDrawable(Drawable fill) {
        this.fill = fill;
        refresh();
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }

    private void build() {
        removeAllViews();
        int size = dp(16);
        for (int i = 0; i < starCount; i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.FIT_CENTER);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = dp(2);
            final int rating = i + 1;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        setStar(rating);
                        listener.onRatingChange(star);
                    }
                }
            });
            addView(view, lp);
        }
        refresh();
    }

    private void refresh() {
        float shown = half ? Math.round(star * 2) / 2f : Math.round(star);
        for (int i = 0; i < getChildCount(); i++) {
            Drawable d;
            if (i + 1 <= shown) {
                d = fillDrawable();
            } else if (i < shown) {
                ClipDrawable clip = new ClipDrawable(fillDrawable(), Gravity.LEFT, ClipDrawable.HORIZONTAL);
                clip.setLevel(5000);
                d = new LayerDrawable(new Drawable[]{starShape(0xFFDDDDDD), clip});
            } else {
                d = starShape(0xFFDDDDDD);
            }
            ((ImageView) getChildAt(i)).setImageDrawable(d);
        }
    }

    private Drawable fillDrawable() {
        if (fill == null) {
            return starShape(0xFFFFB400);
        }
        Drawable.ConstantState state = fill.getConstantState();
        return state != null ? state.newDrawable().mutate() : fill;
    }

    /** A five-pointed star of the given colour, drawn in code. */
    private ShapeDrawable starShape(int color) {
        Path path = new Path();
        for (int i = 0; i < 10; i++) {
            double r = i % 2 == 0 ? 50 : 20;
            double a = Math.PI / 5 * i - Math.PI / 2;
            float x = (float) (50 + r * Math.cos(a));
            float y = (float) (52 + r * Math.sin(a));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        ShapeDrawable d = new ShapeDrawable(new PathShape(path, 100, 100));
        d.getPaint().setColor(color);
        d.setIntrinsicWidth(dp(16));
        d.setIntrinsicHeight(dp(16));
        return d;
    }

    private int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
