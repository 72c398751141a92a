/*
 * Holds only a nested callback interface for item clicks and long clicks, given the view and its
 * adapter position.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.view.View;

/**
 * 列表条目点击的回调类型，各个列表适配器（店主、梦想、帮助中心、电子券）共用。
 */
public class SellerRecyclerViewAdapter {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
