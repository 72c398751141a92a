/*
 * Adds nothing to DreamListInnerAdapter, so binding, counting and clicks behave exactly as there.
 */
package sizu.mingteng.com.yimeixuan.others.dream.home.adapter;

import android.app.Activity;

/**
 * 微爱条目里的图片（同梦想列表的小图）
 */
public class DreamTinyLoveInnerAdapter extends DreamListInnerAdapter {

    public DreamTinyLoveInnerAdapter(Activity activity) {
        super(activity);
    }
}
