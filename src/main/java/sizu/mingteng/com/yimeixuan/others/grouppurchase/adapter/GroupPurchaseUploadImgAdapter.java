package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.util.List;

import sizu.mingteng.com.yimeixuan.main.publish.adapter.GroupTopicsReleaseAdapter;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

/**
 * The picked product photos, followed by an add cell that opens the gallery/camera window: the
 * same list as the topic release one.
 */
public class GroupPurchaseUploadImgAdapter extends GroupTopicsReleaseAdapter {

    public GroupPurchaseUploadImgAdapter(Activity activity, List<PhotoInfo> photos, PicWindow picWindow) {
        super(activity, photos, picWindow);
    }
}
