/*
 * Base adapter for the tag flow layouts. It owns its own list of tags, replaced wholesale by
 * onlyAddAll, and renders each tag as a padded TextView whose color follows the view's selected
 * state.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;

/**
 * 评价标签（FlowTagLayout 的适配器）：每个标签显示菜单名，选中时变色。
 */
public class UpCommentAdapter<T> extends BaseAdapter {

    private final Context mContext;
    private final List<T> mDataList = new ArrayList<>();

    public UpCommentAdapter(Context context) {
        this.mContext = context;
    }

    /** 换成这些标签 */
    public void onlyAddAll(List<T> datas) {
        // Copies the given items into the adapter's own list, so later changes to the caller's
        // list don't show up; a null list makes addAll throw after the old tags have already been
        // cleared.
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built on every call. Padding is 8dp sideways and 4dp vertically: at
        // density 2.0 that is 16 and 8 pixels.
        TextView textView = new TextView(mContext);
        int padding = (int) (8 * mContext.getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding / 2, padding, padding / 2);
        // The selected state is listed first so it wins; the empty state set matches every view
        // and gives dark gray otherwise.
        textView.setTextColor(new ColorStateList(
                new int[][]{{android.R.attr.state_selected}, {}},
                new int[]{Color.rgb(0xFF, 0x66, 0x00), Color.DKGRAY}));
        T t = mDataList.get(position);
        // HelpCenterInfo items show their name; anything else shows String.valueOf, so a null item
        // shows null.
        textView.setText(t instanceof HelpCenterInfo.DataBean ? ((HelpCenterInfo.DataBean) t).getName() : String.valueOf(t));
        return textView;
    }
}
