/*
 * Shows one row per supporter: an avatar loaded from a URL built from the bean's image path, the
 * name text, time and message. The host activity comes in through the constructor and is used when
 * the talk icon is clicked. That click opens the comments screen for the row's supporter id.
 * setList must be called before rows appear.
 */
package sizu.mingteng.com.yimeixuan.others.dream.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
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
import sizu.mingteng.com.yimeixuan.others.dream.bean.SupporterBean;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class SupporterAdaptr extends RecyclerView.Adapter {
    private List<SupporterBean> list;
    private ActivityUtils activityUtils;
    /**
     * Used both as the Intent context and to read the caller's class name for the extra.
     */
    private Activity activity;

    public SupporterAdaptr(Activity activity) {
        this.activity = activity;
    }

    public void setList(List<SupporterBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dream_item_supporter, parent, false);
        return new SupporterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SupporterViewHolder viewHolder = (SupporterViewHolder) holder;
        final SupporterBean bean = list.get(position);
        // The image base URL from HttpUrl is joined directly to the bean's path, with no separator
        // added.
        String url = HttpUrl.getImag_Url() + bean.getSImg();
        // The tag holds the URL last loaded into this view. When a recycled row shows the same
        // supporter again, the strings match and the load is skipped. A different supporter's URL
        // differs from the tag, so it loads and replaces it.
        if (!url.equals(viewHolder.img.getTag())){
            // Requests the image sized at 200 by 200.
            YasuoImage.load(Uri.parse(url),viewHolder.img,200,200);
            viewHolder.img.setTag(url);
        }
        viewHolder.content.setText(bean.getMessage());
        viewHolder.name.setText(bean.getNAndM());
        viewHolder.time.setText(bean.getSTime()+"");
        // The listener keeps this bind's bean, so each rebinding replaces it with the current
        // row's data.
        viewHolder.dreamSupporterTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(activity, MoreCommentsActivity.class);
                intent.putExtra("sId", bean.getSId());
                // The "name" extra carries the host activity's class name relative to its package.
                intent.putExtra("name",activity.getLocalClassName());

                activity.startActivity(intent);
                Log.e("SupporterAdaptr", "onClick(): "+bean.getSId() );

            }
        });

    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }


    static class SupporterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.dream_supporter_img)
        SimpleDraweeView img;
        @BindView(R.id.dream_supporter_name)
        TextView name;
        @BindView(R.id.dream_supporter_time)
        TextView time;
        @BindView(R.id.dream_supporter_content)
        TextView content;
        @BindView(R.id.dream_supporter_talk)
        ImageView dreamSupporterTalk;

        SupporterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
