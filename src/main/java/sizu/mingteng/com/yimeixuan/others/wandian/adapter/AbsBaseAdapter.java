/*
 * Base list adapter that keeps its own item list and inflates the one layout resource given at
 * construction for each row; subclasses fill each row in bindData. Every method that changes the
 * list calls notifyDataSetChanged so the list view redraws. Rows are recycled: a ViewHolder is
 * stored as the row's tag and caches the child views it finds by id.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 抽象的父类  适配器  方便继承
 *
 */
public abstract class AbsBaseAdapter<T> extends BaseAdapter {
    private Context mContext;
    /**
     * Created empty in the constructor and filled by copying elements in, so changes to a list
     * passed in later do not show up here.
     */
    private List<T> mList;
    private int mResId;

    public AbsBaseAdapter(Context context, int resId) {
        this.mContext = context;
        this.mResId = resId;
        mList = new ArrayList<>();
    }

    /**
     * Replaces the contents rather than appending, because of the clear before addList.
     */
    public void setList(List<T> list) {
        mList.clear(); // 先清空原来集合中的数据
        addList(list); // 在添加新的数据 刷新
    }

    /**
     * 从集合中移除指定位置的数据
     */
    public void removeItem(int position) {
        mList.remove(position);
        notifyDataSetChanged();
    }

    /**
     * 固定格式  添加数据 刷新
     */
    public void addList(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Shows a copy of searchList when it has any items, otherwise a copy of hotList; for example,
     * an empty search result falls back to the hot list.
     */
    public void allList(List<T> hotList, List<T> searchList) {
        if (searchList.size() > 0) {
            mList = new ArrayList<>(searchList);
        } else {
            mList = new ArrayList<>(hotList);
        }
        notifyDataSetChanged();
    }


    public void add(T bean) {
        mList.add(bean);
        notifyDataSetChanged();
    }

    /**
     * 添加到最上
     * @param bean
     */
    public void addAtFirst(T bean) {
        mList.add(0,bean);
        notifyDataSetChanged();
    }


    /**
     * Returns the internal list itself, so any change made through it is not redrawn until
     * notifyDataSetChanged is called.
     */
    public List<T> getList() {
        return mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it moves when items are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        // A recycled row already carries the holder set as its tag when it was first inflated.
        if (convertView != null) { // 重复使用
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, mResId, null);  // 创建视图
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindData(mList.get(position), holder, position); // 绑定数据 交给子类
        return convertView;
    }

    public abstract void bindData(T bean, ViewHolder holder, int position);

    @SuppressLint("UseSparseArrays")
    public class ViewHolder {
        private View convertView;

        /**
         * 构造方法中 初始化复用的 convertView
         *
         * @param convertView
         */
        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

        /**
         * Stores one entry per child id. An id that finds nothing is cached as null, so later
         * calls return null without searching again.
         */
        private Map<Integer, View> mapCache = new HashMap<Integer, View>();

        public View findView(int childViewId) {
            View childView;
            if (mapCache.containsKey(childViewId)) {
                childView = mapCache.get(childViewId);
            } else {
                childView = convertView.findViewById(childViewId);
                mapCache.put(childViewId, childView);
            }
            return childView;
        }
    }
}
