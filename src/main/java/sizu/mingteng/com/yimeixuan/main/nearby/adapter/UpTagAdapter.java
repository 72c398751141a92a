/*
 * Identical to UpCommentAdapter apart from its name; only the constructor is declared.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;

/**
 * 优惠标签（上传店铺、筛选）：显示菜单名，可多选。
 */
public class UpTagAdapter<T> extends UpCommentAdapter<T> {

    public UpTagAdapter(Context context) {
        super(context);
    }
}
