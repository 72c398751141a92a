/*
 * Tag list for comments on the shop detail page; clearAndAddAll just delegates to the inherited
 * replace-all.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;

import java.util.List;

/**
 * 店铺详情里用户评价的标签。
 */
public class DetailsTagAdapter<T> extends UpCommentAdapter<T> {

    public DetailsTagAdapter(Context context) {
        super(context);
    }

    /** 换成这些标签 */
    public void clearAndAddAll(List<T> datas) {
        onlyAddAll(datas);
    }
}
