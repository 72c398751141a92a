/*
 * Shows up to nine adapter thumbnails through the image loader, or Glide when none is set: one
 * image at the single-image size and ratio, four in two columns, the rest in three columns of
 * square cells; a tap goes to the adapter.
 */
package com.lzy.ninegrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Working replacement of NineGridView, written from its callers: shows up to nine thumbnails of its
 * adapter through the image loader (Glide unless one is set), one image at the single-image size
 * and ratio, four in two columns, others in three, and hands a tap to the adapter.
 */
public class NineGridView extends ViewGroup {
    /** The hook that shows a thumbnail. */
    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);
    }

    private static final int MAX = 9;
    private static ImageLoader imageLoader;
    private NineGridViewAdapter adapter;
    private int singleImageSize;
    private float singleImageRatio = 1f;
    private int columns = 3;
    private int cell;

    public NineGridView(Context context) {
        this(context, null);
    }

    /**
     * Only the single-image size is set here, and the attributes are not read, while the library
     * also lets layout XML set grid spacing, single-image size and ratio.
     */
    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        singleImageSize = dp(250);
    }

    public static void setImageLoader(ImageLoader loader) {
        imageLoader = loader;
    }

    public void setSingleImageSize(int size) {
        singleImageSize = size;
        requestLayout();
    }

    public void setSingleImageRatio(float ratio) {
        singleImageRatio = ratio;
        requestLayout();
    }

    public void setAdapter(final NineGridViewAdapter adapter) {
        this.adapter = adapter;
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        int count = Math.min(infos.size(), MAX);
        columns = count == 4 ? 2 : 3;
        for (int i = 0; i < count; i++) {
            ImageView view = new ImageView(getContext());
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int index = i;
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    adapter.onImageItemClick(getContext(), NineGridView.this, index, adapter.getImageInfo());
                }
            });
            addView(view);
            String url = infos.get(i).getThumbnailUrl();
            if (imageLoader != null) {
                imageLoader.onDisplayImage(getContext(), view, url);
            } else {
                Glide.with(getContext()).load(url).into(view);
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        int w = 0, h = 0;
        if (count == 1) {
            w = width > 0 ? Math.min(singleImageSize, width) : singleImageSize;
            h = singleImageRatio > 0 && !Float.isInfinite(singleImageRatio) ? Math.round(w / singleImageRatio) : w;
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        } else if (count > 1) {
            int gap = dp(3);
            cell = Math.max(0, (width - gap * 2) / 3);
            int rows = (count + columns - 1) / columns;
            w = cell * columns + gap * (columns - 1);
            h = cell * rows + gap * (rows - 1);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY));
            }
        }
        setMeasuredDimension(resolveSize(w + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                h + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        if (count == 1) {
            View child = getChildAt(0);
            child.layout(getPaddingLeft(), getPaddingTop(),
                    getPaddingLeft() + child.getMeasuredWidth(), getPaddingTop() + child.getMeasuredHeight());
            return;
        }
        int gap = dp(3);
        for (int i = 0; i < count; i++) {
            int left = getPaddingLeft() + (i % columns) * (cell + gap);
            int top = getPaddingTop() + (i / columns) * (cell + gap);
            getChildAt(i).layout(left, top, left + cell, top + cell);
        }
    }

    private int dp(float dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
