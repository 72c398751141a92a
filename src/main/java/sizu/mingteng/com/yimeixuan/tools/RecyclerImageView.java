package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 列表里的图片：离开窗口时从视图上取下图片，重新挂上窗口时放回。
 */
public class RecyclerImageView extends ImageView {

    private Drawable mDetachedDrawable;

    public RecyclerImageView(Context context) {
        super(context);
    }

    public RecyclerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mDetachedDrawable != null && getDrawable() == null) {
            setImageDrawable(mDetachedDrawable);
        }
        mDetachedDrawable = null;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        // 离开窗口后又给了图（重新绑定了），挂上时就不放回旧图
        mDetachedDrawable = null;
        super.setImageDrawable(drawable);
    }

    @Override
    protected void onDetachedFromWindow() {
        Drawable drawable = getDrawable();
        super.onDetachedFromWindow();
        setImageDrawable(null);
        mDetachedDrawable = drawable;
    }
}
