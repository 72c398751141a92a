/*
 * Shows each string of a list as an image in a row, building the address by putting
 * HttpUrl.getImag_Url() in front of the path. setList only stores the reference and does not
 * notify the RecyclerView, so callers must refresh it themselves. A null list gives zero items.
 */
package sizu.mingteng.com.yimeixuan.others.dream.home.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

/**
 * 列表条目里的一排小图：每项是图片的相对路径，点一张图走 setOnClickListener 给的监听
 */
public class DreamListInnerAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<String> list;
    private View.OnClickListener onClickListener;

    public DreamListInnerAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(List<String> list) {
        this.list = list;
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.dream_item_img, parent, false);
        // RecyclerView.ViewHolder is abstract, so the empty braces make an anonymous subclass to
        // hold the inflated view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // For a path such as a.jpg, the Uri is the getImag_Url() prefix followed by a.jpg, passed
        // to YasuoImage.load with 200 and 200 as its last two arguments. Every image gets the same
        // listener, which receives the clicked view but no position.
        SimpleDraweeView img = (SimpleDraweeView) holder.itemView.findViewById(R.id.dream_item_img);
        YasuoImage.load(Uri.parse(HttpUrl.getImag_Url() + list.get(position)), img, 200, 200);
        img.setOnClickListener(onClickListener);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
