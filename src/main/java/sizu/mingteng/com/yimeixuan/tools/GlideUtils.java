package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * 用 Glide 把网络或本地图片显示到 ImageView。
 */
public class GlideUtils {

    /** 默认加载 */
    public static void loadImageView(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }

    /** 跳过内存缓存（图片内容会变，如头像） */
    public static void loadImageViewCache(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).skipMemoryCache(true).into(imageView);
    }

    /** 原图和缩放后的图都存进磁盘缓存 */
    public static void loadImageViewDiskCache(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
    }

    /** 先显示十分之一大小的缩略图 */
    public static void loadImageViewThumbnail(Context context, String path, ImageView imageView) {
        Glide.with(context).load(path).thumbnail(0.1f).into(imageView);
    }
}
