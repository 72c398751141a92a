package me.xiaopan.sketch.viewfun.zoom;

import android.graphics.Matrix;

import me.xiaopan.sketch.SketchImageView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Working replacement of Sketch's ImageZoomer, written from its callers: makes a SketchImageView
 * zoomable (through the PhotoView replacement), zooms on request, and in read mode shows a tall
 * image at the view's width from its top.
 */
public class ImageZoomer extends PhotoViewAttacher {
    private boolean readMode;

    public ImageZoomer(SketchImageView view) {
        super(view);
    }

    /** Zooms to scale around (focalX, focalY); the maximum scale grows to it if needed. */
    public void zoom(float scale, float focalX, float focalY, boolean animate) {
        maxScale = Math.max(maxScale, scale);
        setScale(scale, focalX, focalY, animate);
    }

    public void setReadMode(boolean readMode) {
        this.readMode = readMode;
        update();
    }

    @Override
    protected void fitBase(Matrix matrix, float dw, float dh, float vw, float vh) {
        if (readMode && dh / dw > vh / vw) {
            float s = vw / dw;
            matrix.postScale(s, s);
        } else {
            super.fitBase(matrix, dw, dh, vw, vh);
        }
    }
}
