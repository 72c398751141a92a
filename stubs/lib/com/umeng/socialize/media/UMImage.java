// UMeng share, plain stand-in: an image to share, by URL (the stand-in shares nothing, so keeps nothing).
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    public UMImage(Context context, String url) {
    }
}
