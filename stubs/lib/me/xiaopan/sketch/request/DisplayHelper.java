package me.xiaopan.sketch.request;

import me.xiaopan.sketch.SketchImageView;

/** Working replacement of Sketch's display request builder, written from its callers: one display of a URI in a view. */
public class DisplayHelper {
    private final String uri;
    private final SketchImageView view;
    private final DisplayOptions options;

    public DisplayHelper(String uri, SketchImageView view) {
        this.uri = uri;
        this.view = view;
        options = new DisplayOptions(view.getOptions());
    }

    public DisplayHelper decodeGifImage() {
        options.setDecodeGifImage(true);
        return this;
    }

    /** Starts loading the image into the view. */
    public void commit() {
        view.display(uri, options);
    }
}
