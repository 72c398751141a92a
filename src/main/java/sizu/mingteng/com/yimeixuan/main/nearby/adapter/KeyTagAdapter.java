/*
 * A bare subclass of UpCommentAdapter with its own name and no added behaviour.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;

/**
 * 店铺标签（上传店铺）：显示菜单名，可多选。
 */
public class KeyTagAdapter<T> extends UpCommentAdapter<T> {

    public KeyTagAdapter(Context context) {
        super(context);
    }
}
