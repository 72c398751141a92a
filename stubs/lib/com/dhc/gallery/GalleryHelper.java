// dhc gallery (video picker), working replacement: opens the picker (GalleryFinal's PhotoSelectActivity) over
// the videos that the device's MediaStore holds, for the caller's result: the picked video's path under
// "VIDEOS". The only type asked for is 3, videos, one at a time.
package com.dhc.gallery;

import android.app.Activity;
import android.content.Intent;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

public class GalleryHelper {

    private final Activity mActivity;
    private int mRequestCode;

    private GalleryHelper(Activity activity) {
        mActivity = activity;
    }

    public static GalleryHelper with(Activity activity) {
        return new GalleryHelper(activity);
    }

    public GalleryHelper type(int type) {
        return this;
    }

    public GalleryHelper requestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public GalleryHelper isSingleVedio() {
        return this;
    }

    public void execute() {
        Intent intent = new Intent(mActivity, PhotoSelectActivity.class)
                .putExtra(PhotoSelectActivity.EXTRA_VIDEO, true)
                .putExtra(PhotoSelectActivity.EXTRA_RESULT_KEY, "VIDEOS");
        mActivity.startActivityForResult(intent, mRequestCode);
    }
}
