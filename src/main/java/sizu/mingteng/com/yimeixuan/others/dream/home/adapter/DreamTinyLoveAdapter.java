/*
 * Feeds a RecyclerView with tiny-love entries, one inflated row per list element. The caller hands
 * in the list through setList. onBindViewHolder fills the row's image and text from the bean at
 * that position and gives the row a vertical inner list built from the bean's pictures.
 */
package sizu.mingteng.com.yimeixuan.others.dream.home.adapter;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.dream.bean.TinyLoveBean;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;

public class DreamTinyLoveAdapter extends RecyclerView.Adapter {
    private Activity activity;
    private List<TinyLoveBean.DataBean.ListBean> list;
    private ActivityUtils activityUtils;

    public DreamTinyLoveAdapter(Activity activity) {
        this.activity = activity;
        this.activityUtils = new ActivityUtils(activity);
    }

    /**
     * Only the reference is stored, so the caller must notify the RecyclerView before the new list
     * shows.
     */
    public void setList(List<TinyLoveBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dream_item_tinylove, parent, false);
        return new TinyLoveViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TinyLoveViewHolder viewHolder = (TinyLoveViewHolder) holder;
        final TinyLoveBean.DataBean.ListBean dataBean = list.get(position);
        // The image URL is the image base from HttpUrl plus the entry's icon path, and it is set
        // on every bind with no tag check.
        viewHolder.img.setImageURI(HttpUrl.getImag_Url() + dataBean.getIconUrl());
        viewHolder.time.setText("" + dataBean.getTime());
        // Labels are joined to the bean values by concatenation; for example, getOne() returning
        // 2000 shows 目标2000, and unlike DreamListAdapter no unit suffix is added.
        viewHolder.now.setText("已筹得" + dataBean.getTwo());
        viewHolder.target.setText("目标" + dataBean.getOne());
        viewHolder.progress.setText("进度" + dataBean.getThere());
        // A fresh LinearLayoutManager and inner adapter are made on every bind, so a recycled row
        // shows only this entry's pictures.
        viewHolder.recyclerview.setLayoutManager(new LinearLayoutManager(activity));
        DreamTinyLoveInnerAdapter dreamTinyLoveInnerAdapter = new DreamTinyLoveInnerAdapter(activity);
        dreamTinyLoveInnerAdapter.setList(dataBean.getPicture());
        viewHolder.recyclerview.setAdapter(dreamTinyLoveInnerAdapter);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setList is called, gives zero rows.
        return list == null ? 0 : list.size();
    }

    static class TinyLoveViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dream_tinylove_img)
        SimpleDraweeView img;
        @BindView(R.id.dream_tinylove_name)
        TextView name;
        @BindView(R.id.dream_tinylove_time)
        TextView time;
        @BindView(R.id.dream_tinylove_recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.dream_tinylove_target)
        TextView target;
        @BindView(R.id.dream_tinylove_now)
        TextView now;
        @BindView(R.id.dream_tinylove_progress)
        TextView progress;

        TinyLoveViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
