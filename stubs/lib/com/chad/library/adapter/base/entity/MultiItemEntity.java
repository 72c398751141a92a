// BaseRecyclerViewAdapterHelper (com.chad.library): a working replacement, written from its callers.
// An item that tells BaseMultiItemQuickAdapter which layout shows it.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
