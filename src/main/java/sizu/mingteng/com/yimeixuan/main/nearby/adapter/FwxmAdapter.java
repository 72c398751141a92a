/*
 * Base adapter over plain strings, inflating the row layout passed in; its binding step writes
 * nothing into the row views.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;

import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;

public class FwxmAdapter extends AbsBaseAdapter<String> {
    public FwxmAdapter(Context context, int resId) {
        super(context, resId);
    }
    @Override
    public void bindData(String data, ViewHolder viewHolder, int position) {

    }
}
