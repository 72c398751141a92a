/*
 * Shows a list of dynamic entries. Each row gets an avatar, a name, a time, text, a horizontal
 * strip of the entry's images through DynamicInnerAdapter, and a comments button. The list is set
 * by reference through setList, and the Activity given to the constructor is used to start
 * screens. Tapping the comments button opens MoreCommentsActivity with the entry's fId and the
 * host activity's class name.
 */
package sizu.mingteng.com.yimeixuan.others.dream.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.dream.activity.MoreCommentsActivity;
import sizu.mingteng.com.yimeixuan.others.dream.bean.DetailBean;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class DynamicAdapter extends RecyclerView.Adapter {

    /**
     * Null until setList is called; getItemCount reports 0 in that case.
     */
    private List<DetailBean.DataBean.DynamicsDetailsBean> list;
    private Activity activity;

    public void setList(List<DetailBean.DataBean.DynamicsDetailsBean> list) {
        this.list = list;
    }

    public DynamicAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dream_item_dynamic, parent, false);
        return new DynamicViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DynamicViewHolder viewHolder = (DynamicViewHolder) holder;
        final DetailBean.DataBean.DynamicsDetailsBean bean = list.get(position);

        // The base image URL and the user image path are joined with no separator added.
        String imgUrl = HttpUrl.getImag_Url() + bean.getUserimg();

        //解决滑动后 图片混乱问题
        if (!imgUrl.equals(viewHolder.img.getTag())) {
            YasuoImage.load(Uri.parse(imgUrl), viewHolder.img, 200, 200);
            viewHolder.img.setTag(imgUrl);
        }
        viewHolder.name.setText(bean.getName());
        // The concatenation produces a String, so a numeric time is never passed to setText(int),
        // which would treat it as a resource id.
        viewHolder.time.setText(bean.getCrtime() + "");
        viewHolder.content.setText(bean.getContent());

        // A new inner adapter and layout manager are created on every bind. A one-row horizontal
        // staggered grid lays the images out in a single scrolling line.
        DynamicInnerAdapter adapter = new DynamicInnerAdapter(activity);
        viewHolder.recyclerview.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        adapter.setList(bean.getImg());
        viewHolder.recyclerview.setAdapter(adapter);

        viewHolder.detailTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(activity, MoreCommentsActivity.class);
                intent.putExtra("fId", bean.getFId());
                // The "name" extra carries the host activity's class name relative to its package.
                intent.putExtra("name", activity.getLocalClassName());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class DynamicViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dream_dynamic_img)
        SimpleDraweeView img;
        @BindView(R.id.dream_dynamic_name)
        TextView name;
        @BindView(R.id.dream_dynamic_time)
        TextView time;
        @BindView(R.id.dream_dynamic_content)
        TextView content;
        @BindView(R.id.dream_dynamic_recyclerview)
        RecyclerView recyclerview;
        @BindView(R.id.detail_talk)
        ImageView detailTalk;

        DynamicViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
