/*
 * Callback for item clicks and comment clicks, both given the item's position.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.view.View;

public interface RecycleViewItemListener {
    void onItemClick(int position, View v);
    void onCommentClick(int position);
}
