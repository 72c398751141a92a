/*
 * Reuses UpCommentAdapter unchanged; only the constructor is passed through, so all behaviour
 * comes from it.
 */
package sizu.mingteng.com.yimeixuan.main.news.adapter;

import android.content.Context;

import sizu.mingteng.com.yimeixuan.main.nearby.adapter.UpCommentAdapter;

/**
 * 新闻详情的关键词标签；点一个标签按它搜索新闻。
 */
public class NewsDetailsTagAdapter<T> extends UpCommentAdapter<T> {

    public NewsDetailsTagAdapter(Context context) {
        super(context);
    }
}
