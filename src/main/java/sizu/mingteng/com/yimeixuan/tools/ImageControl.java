package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * 大图浏览里的图片控件（缩放由 PhotoViewAttacher 接管）
 */
public class ImageControl extends AppCompatImageView {

    public ImageControl(Context context) {
        super(context);
    }

    public ImageControl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
