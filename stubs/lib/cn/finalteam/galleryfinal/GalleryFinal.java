// GalleryFinal (image picker), working replacement: opens PhotoSelectActivity over the images that the
// device's MediaStore lists and hands the picked ones to the caller's callback. There is no device camera
// here: a camera request answers with a failure. Editing gives the photo back as it is.
package cn.finalteam.galleryfinal;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Keeps one pending pick in static fields: open stores the request code and callback, then starts
 * PhotoSelectActivity from the application context with FLAG_ACTIVITY_NEW_TASK. A second open
 * before the picker answers replaces the first callback. deliver clears the callback before
 * calling it, so each pick answers once. Camera, edit and not-initialised answers are posted to
 * the main looper, so the callback runs only after the call has returned, and a null callback gets
 * nothing.
 */
public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    private static CoreConfig sCoreConfig;
    private static int sRequestCode;
    private static OnHanlderResultCallback sCallback;

    public static void init(CoreConfig coreConfig) {
        sCoreConfig = coreConfig;
    }

    static CoreConfig getCoreConfig() {
        return sCoreConfig;
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, false, callback);
    }

    public static void openGalleryMuti(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, config, true, callback);
    }

    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        answer(requestCode, callback, null, "没有找到相机");
    }

    public static void openEdit(int requestCode, FunctionConfig config, String photoPath, OnHanlderResultCallback callback) {
        if (photoPath == null || !new File(photoPath).isFile()) {
            answer(requestCode, callback, null, "图片不存在");
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        paths.add(photoPath);
        answer(requestCode, callback, toPhotos(paths), null);
    }

    private static void open(int requestCode, FunctionConfig config, boolean multi, OnHanlderResultCallback callback) {
        if (sCoreConfig == null) {
            answer(requestCode, callback, null, "GalleryFinal 未初始化");
            return;
        }
        sRequestCode = requestCode;
        sCallback = callback;
        Context context = sCoreConfig.context;
        Intent intent = new Intent(context, PhotoSelectActivity.class)
                .putExtra(PhotoSelectActivity.EXTRA_MULTI, multi)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (config != null) {
            intent.putExtra(PhotoSelectActivity.EXTRA_MAX, config.maxSize)
                    .putStringArrayListExtra(PhotoSelectActivity.EXTRA_SELECTED, config.selected);
        }
        context.startActivity(intent);
    }

    /** Called by the picker with the paths picked, in the order shown. */
    static void deliver(List<String> paths) {
        OnHanlderResultCallback callback = sCallback;
        sCallback = null;
        if (callback != null) callback.onHanlderSuccess(sRequestCode, toPhotos(paths));
    }

    private static List<PhotoInfo> toPhotos(List<String> paths) {
        List<PhotoInfo> photos = new ArrayList<>();
        for (String path : paths) {
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(path);
            photos.add(info);
        }
        return photos;
    }

    private static void answer(final int requestCode, final OnHanlderResultCallback callback,
                               final List<PhotoInfo> photos, final String error) {
        if (callback == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error == null) callback.onHanlderSuccess(requestCode, photos);
                else callback.onHanlderFailure(requestCode, error);
            }
        });
    }
}
