/*
 * Reports a stored view type to a multi-type list adapter; the three constants name the item kinds
 * it distinguishes.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class MultipleItem implements MultiItemEntity {
    public static final int TEXT_IMG = 1;
    public static final int NEWS = 2;
    public static final int VIDEO = 3;
    private int itemType;
    @Override
    public int getItemType() {
        return itemType;
    }
}
