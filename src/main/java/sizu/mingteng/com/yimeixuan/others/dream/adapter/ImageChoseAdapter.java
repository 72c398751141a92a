/*
 * Reuses GroupTopicsReleaseAdapter with no overrides; its constructor only forwards the Activity,
 * so any change in behaviour belongs in the parent.
 */
package sizu.mingteng.com.yimeixuan.others.dream.adapter;

import android.app.Activity;

import sizu.mingteng.com.yimeixuan.main.publish.adapter.GroupTopicsReleaseAdapter;

/**
 * 选好的本地图片，最后一格是“添加图片”：点它交给 setAddImgClickListenr 设的监听（去选图）。
 */
public class ImageChoseAdapter extends GroupTopicsReleaseAdapter {

    public ImageChoseAdapter(Activity activity) {
        super(activity);
    }
}
