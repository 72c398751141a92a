// NIM UIKit image picker, working replacement: a dialog titled by the option offers the camera and the
// album. There is no device camera here, so the camera hands back nothing; the album opens the picker
// (GalleryFinal's PhotoSelectActivity) for the caller's result: the picked image's path under "file_path",
// cut to the option's output size when crop is set. One image is picked even with multiSelect, since the
// callers read one path.
package com.netease.nim.uikit.common.media.picker;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

public class PickImageHelper {

    public static class PickImageOption {
        public int titleResId;
        public boolean multiSelect;
        public boolean crop;
        public int cropOutputImageWidth;
        public int cropOutputImageHeight;
    }

    public static void pickImage(final Context context, final int requestCode, final PickImageOption option) {
        final String title = option.titleResId != 0 ? context.getString(option.titleResId) : null;
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(new String[]{"拍照", "从相册中选择"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            Toast.makeText(context, "没有找到相机", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        Intent intent = new Intent(context, PhotoSelectActivity.class)
                                .putExtra(PhotoSelectActivity.EXTRA_TITLE, title)
                                .putExtra(PhotoSelectActivity.EXTRA_RESULT_KEY, "file_path");
                        if (option.crop) {
                            intent.putExtra(PhotoSelectActivity.EXTRA_CROP_WIDTH, option.cropOutputImageWidth)
                                    .putExtra(PhotoSelectActivity.EXTRA_CROP_HEIGHT, option.cropOutputImageHeight);
                        }
                        ((Activity) context).startActivityForResult(intent, requestCode);
                    }
                })
                .show();
    }
}
