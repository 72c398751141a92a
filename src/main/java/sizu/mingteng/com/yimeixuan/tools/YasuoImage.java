/*
 * Loads an image URI into a SimpleDraweeView with Fresco, decoding it resized to about width by
 * height.
 */
package sizu.mingteng.com.yimeixuan.tools;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

/**
 * 压缩（缩小）后再显示图片：Fresco 按 width x height 解码，省内存。
 */
public class YasuoImage {

    public static void load(Uri uri, SimpleDraweeView view, int width, int height) {
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setResizeOptions(new ResizeOptions(width, height))
                .build();
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(view.getController())
                .build();
        view.setController(controller);
    }
}
