/*
 * Shows a list of strings as rows, setting each item as the text of the txt_znpx view in the row
 * layout passed to the constructor.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;
import android.widget.TextView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;

public class ZnpxAdapter extends AbsBaseAdapter<String> {
    public ZnpxAdapter(Context context, int layoutResId) {
        super(context, layoutResId);

    }

    @Override
    public void bindData(String data, ViewHolder viewHolder, int position) {
        TextView text=(TextView)viewHolder.findView(R.id.txt_znpx);
        text.setText(data);
    }
}
