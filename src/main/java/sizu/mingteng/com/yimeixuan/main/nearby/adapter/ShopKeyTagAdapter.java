/*
 * Shop's own tags on the detail page; clearAndAddAll is an alias for the inherited onlyAddAll,
 * which already clears first.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;

import java.util.List;

/**
 * 店铺详情里店铺自己的标签（名字）。
 */
public class ShopKeyTagAdapter<T> extends UpCommentAdapter<T> {

    public ShopKeyTagAdapter(Context context) {
        super(context);
    }

    /** 换成这些标签 */
    public void clearAndAddAll(List<T> datas) {
        onlyAddAll(datas);
    }
}
