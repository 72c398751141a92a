/*
 * Shows a list of strings as rows, putting each item into the view with id text in the row layout
 * given to the constructor.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;
import android.widget.TextView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;

public class TwoListAdapter extends AbsBaseAdapter<String> {

    public TwoListAdapter(Context context, int layoutResId) {
        super(context, layoutResId);

    }

    @Override
    public void bindData(String data, ViewHolder viewHolder, final int position) {
        TextView textView=(TextView)viewHolder.findView(R.id.text);
        // Calling toString on a String returns the same text, and a null item throws here.
        textView.setText(data.toString());


    }
}
