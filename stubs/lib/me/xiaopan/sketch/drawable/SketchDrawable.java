package me.xiaopan.sketch.drawable;

/** Working replacement of Sketch's drawable type, written from its callers: an image Sketch showed, with its URI. */
public interface SketchDrawable {
    String getUri();
}
