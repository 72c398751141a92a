/*
 * Inherits everything from UpCommentAdapter; only the type name differs.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;

/**
 * 更多标签（上传店铺、筛选）：显示菜单名，可多选。
 */
public class MoreTagAdapter<T> extends UpCommentAdapter<T> {

    public MoreTagAdapter(Context context) {
        super(context);
    }
}
