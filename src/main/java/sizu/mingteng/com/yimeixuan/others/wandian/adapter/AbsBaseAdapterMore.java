/*
 * A ListView BaseAdapter that keeps its own item list and inflates one of several layouts per row,
 * picking the layout by the item's type. setList and addList replace or extend the list and then
 * refresh it. getView reuses a recycled row view or inflates a new one, attaches a ViewHolder that
 * caches child lookups, and then hands binding to the subclass's bindDatas.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 多种条目布局的抽象适配器：构造时给出几个布局，条目（实现 MultiItemEntity）的 getItemType()
 * 就是所用布局的下标；其余和 AbsBaseAdapter 一样。
 */
public abstract class AbsBaseAdapterMore<T> extends BaseAdapter {
    private Context mContext;
    private List<T> mList;
    /**
     * Layout ids indexed by item type; their count is also the view type count.
     */
    private int[] mResIds;

    public AbsBaseAdapterMore(Context context, int... resIds) {
        this.mContext = context;
        // At least one layout id must be given, because type 0 is the fallback for every row.
        this.mResIds = resIds;
        mList = new ArrayList<>();
    }

    public void setList(List<T> list) {
        mList.clear(); // 先清空原来集合中的数据
        addList(list); // 在添加新的数据 刷新
    }

    /**
     * 固定格式  添加数据 刷新
     */
    public void addList(List<T> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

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
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return mResIds.length;
    }

    @Override
    public int getItemViewType(int position) {
        T bean = mList.get(position);
        int type = bean instanceof MultiItemEntity ? ((MultiItemEntity) bean).getItemType() : 0;
        // Types outside 0 to length - 1, and items that do not implement MultiItemEntity, fall
        // back to the first layout; for example, with two layouts a type of 5 uses layout 0.
        return type >= 0 && type < mResIds.length ? type : 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView != null) { // 重复使用（同一种布局）
            // The list view hands back only a view of the same type, so the holder's cached
            // children match this row's layout.
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(mContext, mResIds[getItemViewType(position)], null);  // 创建视图
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        bindDatas(holder, mList.get(position), position); // 绑定数据 交给子类
        return convertView;
    }

    public abstract void bindDatas(ViewHolder holder, T data, int position);

    @SuppressLint("UseSparseArrays")
    public class ViewHolder {
        private View convertView;
        /**
         * Caches each child looked up by id, misses included, so each id is searched in the row
         * only once.
         */
        private Map<Integer, View> mapCache = new HashMap<Integer, View>();

        public ViewHolder(View convertView) {
            this.convertView = convertView;
        }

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
