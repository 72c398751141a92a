/*
 * Draws the image through a base matrix, which fits it to the view, combined with a second matrix
 * that holds the user's zoom and pan; onPreDraw fits it again when the image or view size changes,
 * and every gesture then centres the image or keeps its edges at the view's edges.
 */
package uk.co.senab.photoview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Working replacement of PhotoView's PhotoViewAttacher, written from its callers: makes an
 * ImageView zoomable. The image is fitted into the view; a pinch or a double tap zooms it (up to
 * the maximum scale), a drag moves it, and at an edge the drag goes to the parent (a pager) when
 * allowed. A tap goes to the tap listener (else the view's click), a long press to the long-click
 * listener (else the view's own).
 */
public class PhotoViewAttacher implements View.OnTouchListener, ViewTreeObserver.OnPreDrawListener {
    /** Told of a tap on the view. */
    public interface OnViewTapListener {
        void onViewTap(View view, float x, float y);
    }

    private static final Map<ImageView, PhotoViewAttacher> ATTACHED = new WeakHashMap<>();
    private final ImageView view;
    private final Matrix base = new Matrix();
    private final Matrix supp = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestures;
    private final ScaleGestureDetector scaler;
    protected float maxScale = 3f;
    private boolean allowParentIntercept = true;
    private OnViewTapListener tapListener;
    private View.OnLongClickListener longClickListener;
    private int lastDw = -1, lastDh = -1, lastVw = -1, lastVh = -1;

    public PhotoViewAttacher(ImageView imageView) {
        view = imageView;
        PhotoViewAttacher old = ATTACHED.put(view, this);
        if (old != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(old);
        }
        view.setScaleType(ImageView.ScaleType.MATRIX);
        view.setOnTouchListener(this);
        view.getViewTreeObserver().addOnPreDrawListener(this);
        gestures = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onViewTap(view, e.getX(), e.getY());
                } else {
                    view.performClick();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap only toggles between scale 1 and the smaller of 2 and the maximum
                // scale, whereas PhotoView's own attacher steps through its minimum, medium and
                // maximum scales.
                setScale(getScale() > 1.01f ? 1f : Math.min(2f, maxScale), e.getX(), e.getY(), true);
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (longClickListener != null) {
                    longClickListener.onLongClick(view);
                } else {
                    view.performLongClick();
                }
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                float before = currentRect().left;
                supp.postTranslate(-distanceX, -distanceY);
                keepInBounds();
                boolean atEdge = Math.abs(currentRect().left - before + distanceX) > 0.5f;
                ViewParent parent = view.getParent();
                if (atEdge && allowParentIntercept && !scaler.isInProgress() && parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                return true;
            }
        });
        scaler = new ScaleGestureDetector(view.getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float scale = getScale();
                float factor = Math.max(1f, Math.min(maxScale, scale * detector.getScaleFactor())) / scale;
                supp.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                keepInBounds();
                return true;
            }
        });
    }

    public void setOnViewTapListener(OnViewTapListener listener) {
        tapListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        longClickListener = listener;
    }

    /**
     * Any value is accepted here with no check, unlike PhotoView, which throws
     * IllegalArgumentException when the maximum scale is not above the medium scale.
     */
    public void setMaximumScale(float maximumScale) {
        maxScale = maximumScale;
    }

    public void setAllowParentInterceptOnEdge(boolean allow) {
        allowParentIntercept = allow;
    }

    /** Fits the current image into the view again, at scale 1. */
    public void update() {
        Drawable d = view.getDrawable();
        lastDw = d == null ? 0 : d.getIntrinsicWidth();
        lastDh = d == null ? 0 : d.getIntrinsicHeight();
        lastVw = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        lastVh = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        if (view.getScaleType() != ImageView.ScaleType.MATRIX) {
            view.setScaleType(ImageView.ScaleType.MATRIX);
        }
        base.reset();
        supp.reset();
        if (lastDw > 0 && lastDh > 0 && lastVw > 0 && lastVh > 0) {
            fitBase(base, lastDw, lastDh, lastVw, lastVh);
        }
        apply();
    }

    /** Sets the base matrix that shows a dw x dh image in a vw x vh view. */
    protected void fitBase(Matrix matrix, float dw, float dh, float vw, float vh) {
        float s = Math.min(vw / dw, vh / dh);
        matrix.postScale(s, s);
        matrix.postTranslate((vw - dw * s) / 2, (vh - dh * s) / 2);
    }

    protected float getScale() {
        float[] values = new float[9];
        supp.getValues(values);
        return values[Matrix.MSCALE_X];
    }

    /** Zooms to scale (1 is fitted, at most the maximum scale) around the focal point. */
    protected void setScale(final float scale, final float focalX, final float focalY, boolean animate) {
        final float target = Math.max(1f, Math.min(maxScale, scale));
        if (!animate) {
            float factor = target / getScale();
            supp.postScale(factor, factor, focalX, focalY);
            keepInBounds();
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), target);
        animator.setDuration(200);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float factor = (Float) animation.getAnimatedValue() / getScale();
                supp.postScale(factor, factor, focalX, focalY);
                keepInBounds();
            }
        });
        animator.start();
    }

    private RectF currentRect() {
        RectF rect = new RectF(0, 0, Math.max(lastDw, 0), Math.max(lastDh, 0));
        drawMatrix.set(base);
        drawMatrix.postConcat(supp);
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** Centres the image where it is smaller than the view and keeps its edges outside otherwise. */
    private void keepInBounds() {
        RectF rect = currentRect();
        supp.postTranslate(shift(rect.left, rect.right, lastVw), shift(rect.top, rect.bottom, lastVh));
        apply();
    }

    private static float shift(float start, float end, int size) {
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }

    private void apply() {
        drawMatrix.set(base);
        drawMatrix.postConcat(supp);
        view.setImageMatrix(drawMatrix);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && v.getParent() != null) {
            v.getParent().requestDisallowInterceptTouchEvent(true);
        }
        scaler.onTouchEvent(event);
        gestures.onTouchEvent(event);
        return true;
    }

    @Override
    public boolean onPreDraw() {
        Drawable d = view.getDrawable();
        int dw = d == null ? 0 : d.getIntrinsicWidth();
        int dh = d == null ? 0 : d.getIntrinsicHeight();
        int vw = view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
        int vh = view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
        if (dw != lastDw || dh != lastDh || vw != lastVw || vh != lastVh) {
            update();
        }
        return true;
    }
}
