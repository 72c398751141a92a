package com.youth.banner.listener;

/** Working replacement of the Banner library's click listener, written from its callers. */
public interface OnBannerClickListener {
    /** position counts from 1: the first image is 1. */
    void OnBannerClick(int position);
}
