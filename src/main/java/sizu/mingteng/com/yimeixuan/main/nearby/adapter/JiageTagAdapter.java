/*
 * Declares only a constructor; display and replace-all come unchanged from UpCommentAdapter.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;

/**
 * 价格标签（筛选）：显示菜单名，单选。
 */
public class JiageTagAdapter<T> extends UpCommentAdapter<T> {

    public JiageTagAdapter(Context context) {
        super(context);
    }
}
