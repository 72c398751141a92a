/*
 * No behaviour of its own: rendering and the list it holds come from UpCommentAdapter.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;

/**
 * 搜索页的热门标签（FlowTagLayout）：点一个标签把它的名字填进搜索框。
 */
public class SearchTagAdapter<T> extends UpCommentAdapter<T> {

    public SearchTagAdapter(Context context) {
        super(context);
    }
}
