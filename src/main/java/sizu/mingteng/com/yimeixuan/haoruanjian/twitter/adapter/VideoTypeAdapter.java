/*
 * Supplies the category tags to a FlowTagLayout. Data arrives only through onlyAddAll, which
 * replaces the whole list and notifies the layout to redraw. getView inflates an item_video_type
 * view for each position and shows the item's getName(). getItem returns the DataBean itself, so a
 * selection listener can read fields such as getMenuId from it.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.HelpCenterInfo;

/**
 * 发布页底部的分类标签（FlowTagLayout 的适配器），每个标签显示分类名。
 */
public class VideoTypeAdapter<T extends HelpCenterInfo.DataBean> extends BaseAdapter {
    private Context mContext;
    /**
     * Starts empty, so the layout shows no tags until onlyAddAll is called.
     */
    private List<T> mDataList = new ArrayList<>();

    public VideoTypeAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the bean itself. ImageTextUploadActivity casts it to HelpCenterInfo.DataBean to
        // read getMenuId.
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable across onlyAddAll calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is not used; each call inflates a fresh tag view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_video_type, parent, false);
        TextView textView = (TextView) view.findViewById(R.id.txt_tag);
        textView.setText(mDataList.get(position).getName());
        return view;
    }

    /**
     * 用新数据替换全部标签
     */
    public void onlyAddAll(List<T> datas) {
        // Clearing first makes a repeated load replace the tags instead of appending duplicates.
        // addAll throws if datas is null.
        mDataList.clear();
        mDataList.addAll(datas);
        notifyDataSetChanged();
    }
}
