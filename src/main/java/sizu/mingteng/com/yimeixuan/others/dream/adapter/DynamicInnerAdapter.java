/*
 * Adds nothing to DreamListInnerAdapter beyond forwarding the Activity, so all behaviour comes
 * from the parent class.
 */
package sizu.mingteng.com.yimeixuan.others.dream.adapter;

import android.app.Activity;

import sizu.mingteng.com.yimeixuan.others.dream.home.adapter.DreamListInnerAdapter;

/**
 * 筹款动态里的一排图片（同梦想列表的小图）
 */
public class DynamicInnerAdapter extends DreamListInnerAdapter {

    public DynamicInnerAdapter(Activity activity) {
        super(activity);
    }
}
