package me.xiaopan.sketch.request;

import me.xiaopan.sketch.display.ZoomInImageDisplayer;

/** Working replacement of Sketch's DisplayOptions, written from its callers: how a SketchImageView shows an image. */
public class DisplayOptions {
    private boolean decodeGifImage;
    private boolean inPreferQualityOverSpeed;
    private int errorImage;
    private ZoomInImageDisplayer imageDisplayer;

    public DisplayOptions() {
    }

    public DisplayOptions(DisplayOptions from) {
        decodeGifImage = from.decodeGifImage;
        inPreferQualityOverSpeed = from.inPreferQualityOverSpeed;
        errorImage = from.errorImage;
        imageDisplayer = from.imageDisplayer;
    }

    /** Plays a GIF instead of showing its first frame. */
    public DisplayOptions setDecodeGifImage(boolean decodeGifImage) {
        this.decodeGifImage = decodeGifImage;
        return this;
    }

    public DisplayOptions setInPreferQualityOverSpeed(boolean inPreferQualityOverSpeed) {
        this.inPreferQualityOverSpeed = inPreferQualityOverSpeed;
        return this;
    }

    /** The drawable resource shown when the image can't be had. */
    public DisplayOptions setErrorImage(int errorImage) {
        this.errorImage = errorImage;
        return this;
    }

    public DisplayOptions setImageDisplayer(ZoomInImageDisplayer imageDisplayer) {
        this.imageDisplayer = imageDisplayer;
        return this;
    }

    public boolean isDecodeGifImage() {
        return decodeGifImage;
    }

    public boolean isInPreferQualityOverSpeed() {
        return inPreferQualityOverSpeed;
    }

    public int getErrorImage() {
        return errorImage;
    }

    public ZoomInImageDisplayer getImageDisplayer() {
        return imageDisplayer;
    }
}
