package com.zhouwei.mzbanner.holder;

/** Working replacement of MZBanner's holder factory, written from its callers: one holder per page. */
public interface MZHolderCreator<VH extends MZViewHolder> {
    VH createViewHolder();
}
