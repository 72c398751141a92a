/*
 * Adds nothing to GroupTopicsReleaseAdapter. The constructor passes the activity, the photo list
 * and the picker popup straight through, so all behaviour is the parent's.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.app.Activity;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

import sizu.mingteng.com.yimeixuan.main.publish.adapter.GroupTopicsReleaseAdapter;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

/**
 * 更新梦想或尝鲜进展时选的图片，最后一格“添加图片”打开选图弹窗；列表由调用者持有。
 */
public class FinishDreamDreamManageUpdataAdapter extends GroupTopicsReleaseAdapter {

    public FinishDreamDreamManageUpdataAdapter(Activity activity, List<PhotoInfo> photos, PicWindow picWindow) {
        super(activity, photos, picWindow);
    }
}
