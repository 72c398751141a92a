/*
 * Backs a single-column drop-down list with a list of strings. The caller marks the chosen row
 * with setCheckItem, which redraws the list so that row's text is orange and the rest dark gray.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;

/**
 * 下拉菜单里的单列选项；选中的一项（setCheckItem）显示为橙色。
 */
public class ListDropDownAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Keeps the caller's list itself, not a copy.
     */
    private final List<String> list;
    /**
     * Starts at 0, so the first row is highlighted before any choice; a value outside 0..size-1,
     * such as -1, highlights no row.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows skip inflation; their color is reset below on every call, so a reused
            // row never keeps an old highlight.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_default_drop_down, parent, false);
        }
        TextView text = (TextView) convertView.findViewById(R.id.text);
        text.setText(list.get(position));
        text.setTextColor(position == checkItemPosition ? Color.rgb(0xFF, 0x66, 0x00) : Color.DKGRAY);
        return convertView;
    }
}
