package sizu.mingteng.com.yimeixuan.tools;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * Universal-Image-Loader 的显示选项。
 */
public class ImageLoadUtil {

    /** 内存和磁盘都缓存，RGB_565 省内存（头像、小图） */
    public static DisplayImageOptions getOptions2() {
        return new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
    }
}
