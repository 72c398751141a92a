/*
 * Adds nothing to UpCommentAdapter; all display and replacement behaviour is inherited.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;

/**
 * 服务标签（上传店铺、筛选）：显示菜单名，可多选。
 */
public class FuwuTagAdapter<T> extends UpCommentAdapter<T> {

    public FuwuTagAdapter(Context context) {
        super(context);
    }
}
