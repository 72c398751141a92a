/*
 * Adapts a list of grid items to a grid view, inflating one cell layout per item and filling its
 * image and caption. getCount tolerates a null list. getView reads each item through getItem and
 * builds the image address by prefixing a base URL.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.MainBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

/**
 * 首页功能入口的宫格：每项一张图片和名称，点击由宫格自己的监听处理
 */
public class TodayGVAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * May be null; getCount then reports zero, so no cell is requested.
     */
    private final List<MainBean.DataBean.ItemBean> mDatas;

    public TodayGVAdapter(Context context, List<MainBean.DataBean.ItemBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public MainBean.DataBean.ItemBean getItem(int position) {
        // Throws if the list is null, but a grid asks only for positions below getCount, which is
        // zero in that case.
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled cell is offered, and both views are overwritten on every
        // call so a reused cell shows no stale content.
        if (convertView == null) {
            // Passing parent with attachToRoot false gives the cell layout params from the grid
            // while leaving attachment to the grid itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_home_grid, parent, false);
        }
        ImageView img = (ImageView) convertView.findViewById(R.id.iv_home_grid);
        TextView name = (TextView) convertView.findViewById(R.id.txt_home_grid);
        // The item's image path is appended directly to the base image URL; for the path "a.png"
        // the request is the base followed by "a.png", with no separator added here.
        GlideUtils.loadImageViewDiskCache(mContext, HttpUrl.getImag_Url() + getItem(position).getImgUrl(), img);
        name.setText(getItem(position).getName());
        return convertView;
    }
}
