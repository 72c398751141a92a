/*
 * Sketch image view that, in both constructors, shows download progress, marks GIFs with the app's
 * gif icon and decodes GIF images.
 */
package sizu.mingteng.com.yimeixuan.tools.largeimage;

import android.content.Context;
import android.util.AttributeSet;

import me.xiaopan.sketch.SketchImageView;

/**
 * 大图查看用的图片视图：显示下载进度和 GIF 标记，可缩放
 */
public class SampleImageView extends SketchImageView {

    public SampleImageView(Context context) {
        this(context, null);
    }

    public SampleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowDownloadProgressEnabled(true);
        setShowGifFlagEnabled(sizu.mingteng.com.yimeixuan.R.mipmap.img_gif);
        getOptions().setDecodeGifImage(true);
    }
}
