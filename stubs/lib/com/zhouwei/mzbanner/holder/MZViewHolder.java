package com.zhouwei.mzbanner.holder;

import android.content.Context;
import android.view.View;

/** Working replacement of MZBanner's page holder, written from its callers: makes and fills one page. */
public interface MZViewHolder<T> {
    View createView(Context context);

    void onBind(Context context, int position, T data);
}
