/*
 * Behaves exactly like GroupTopicsReleaseAdapter, to which the constructor hands the activity,
 * photo list and picker popup unchanged; it overrides nothing.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.app.Activity;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

import sizu.mingteng.com.yimeixuan.main.publish.adapter.GroupTopicsReleaseAdapter;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

/**
 * 选好的晒单或尝鲜图片，最后一格“添加图片”打开选图弹窗；列表由调用者持有。
 */
public class MineSnatchRecordWinUpImgAdapter extends GroupTopicsReleaseAdapter {

    public MineSnatchRecordWinUpImgAdapter(Activity activity, List<PhotoInfo> photos, PicWindow picWindow) {
        super(activity, photos, picWindow);
    }
}
