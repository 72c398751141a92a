/*
 * Shows a list of image address strings, one bound view per entry, and draws nothing until a list
 * is set.
 */
package sizu.mingteng.com.yimeixuan.others.dream.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;

/**
 * 梦想项目详情的图片，一张一行；每项是完整的图片地址
 */
public class ProjectDetailDreamAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<String> list;

    public ProjectDetailDreamAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * Only swaps the reference, so the caller must call notifyDataSetChanged() afterwards or the
     * shown rows stay stale.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dream_item_project_img, parent, false);
        // ViewHolder is abstract, so an empty anonymous subclass is enough to wrap the inflated
        // view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /**
     * Casts itemView directly, so the layout's root must be a SimpleDraweeView or binding throws
     * ClassCastException.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SimpleDraweeView) holder.itemView).setImageURI(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
