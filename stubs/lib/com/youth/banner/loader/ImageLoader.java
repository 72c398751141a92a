package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/** Working replacement of the Banner library's image loader hook, written from its callers. */
public abstract class ImageLoader {
    /** Shows the image at path (as given to Banner.setImages) in imageView. */
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
