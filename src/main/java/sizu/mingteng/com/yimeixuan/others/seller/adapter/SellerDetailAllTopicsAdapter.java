/*
 * Lists a seller's topics. Each row shows the topic picture, the poster's avatar, name, time,
 * text, the comment and like counts, and a sideways strip of small avatars drawn by
 * SellerDetailSmallImgAdapter. onBindViewHolder fills a row from its list entry and wires a click
 * on the like count to a network request. If a listener was set, it also forwards row clicks and
 * long clicks with the row position. setOnItemClickListener must be called before rows are bound,
 * because the listener is checked only during binding.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.RegisterCodeInfo;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerDetailAllTopicsInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class SellerDetailAllTopicsAdapter extends RecyclerView.Adapter<SellerDetailAllTopicsAdapter.AllTopicsViewHolder> {
    private Context context;
    private List<SellerDetailAllTopicsInfo.DataBean.ListBean> list;
    /**
     * Read only inside onBindViewHolder; while it is null, rows get no click handlers.
     */
    private SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener;

    public SellerDetailAllTopicsAdapter(Context context, List<SellerDetailAllTopicsInfo.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public AllTopicsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.seller_detail_topics_item, parent, false);
        return new AllTopicsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final AllTopicsViewHolder holder, final int position) {
        // A fresh one-row horizontal layout manager and a fresh avatar adapter are set on every
        // bind, so a recycled row never keeps the previous topic's avatars.
        holder.topicsHRv.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        holder.topicsHRv.setAdapter(new SellerDetailSmallImgAdapter(list.get(position).getUserList()));
        // Both counts are shown with a leading space, so a count of 12 appears as " 12".
        holder.topicsCommentsCount.setText(" " + list.get(position).getCommentsCount());
        holder.topicsCount.setText(" " + list.get(position).getCount());

        // Like the topic and show the raised count on success
        holder.topicsCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                // The request carries the topic's id and the cached user's token, and it is tagged
                // with this click-listener object.
                OkGo.get("https://www.topics.example//api/statistics/like")
                        .tag(this)
                        .params("tId", list.get(position).getTId())
                        .params("token", CachePreferences.getUserInfo().getToken())
                        .execute(new StringCallback() {
                            @Override
                            public void onSuccess(String s, Call call, Response response) {
                                Log.e("所有话题点赞", "onSuccess(): " + s);
                                RegisterCodeInfo registerCodeInfo = new Gson().fromJson(s, RegisterCodeInfo.class);
                                if (registerCodeInfo.getCode() == 200) {
                                    // The new value is the entry's stored count plus one, so 12
                                    // becomes 13. It is written without the leading space used at
                                    // bind time.
                                    int count = list.get(position).getCount() + 1;
                                    holder.topicsCount.setText(count + "");


                                }
                                Toast.makeText(context, registerCodeInfo.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });

            }

        });


        holder.topicsName.setText(list.get(position).getName());
        holder.topicsTime.setText(list.get(position).getTime());
        holder.topicsTitle.setText(list.get(position).getInfor());

        Uri uri = Uri.parse("res://sizu.mingteng.com.yimeixuan/" + R.drawable.morenbanner);
        // Both image URLs put a slash between the image base and the stored path. The topic
        // picture goes through YasuoImage.load with the arguments 300 and 300, while the avatar is
        // set directly on its drawee view.
        Uri uri1 = Uri.parse(HttpUrl.getImag_Url() + "/" + list.get(position).getImg());
        YasuoImage.load(uri1,holder.topicsImg,300,300);
        uri1 = Uri.parse(HttpUrl.getImag_Url() + "/" + list.get(position).getUserImg());
        holder.topicsUserImg.setImageURI(uri1);

        // position is captured when the row is bound, so both the click callbacks and the like
        // request above use that bound value.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    onItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true marks the long press as consumed, so no ordinary click
                    // follows it.
                    return true;
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // A null list would throw here, and an empty one yields no rows.
        return list.size();
    }

    public void setOnItemClickListener(SellerRecyclerViewAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public static class AllTopicsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.topics_img)
        SimpleDraweeView topicsImg;
        @BindView(R.id.topics_userImg)
        SimpleDraweeView topicsUserImg;
        @BindView(R.id.topics_name)
        TextView topicsName;
        @BindView(R.id.topics_title)
        TextView topicsTitle;
        @BindView(R.id.topics_time)
        TextView topicsTime;
        @BindView(R.id.topics_commentsCount)
        TextView topicsCommentsCount;
        @BindView(R.id.topics_count)
        TextView topicsCount;
        @BindView(R.id.topics_h_rv)
        RecyclerView topicsHRv;

        /**
         * ButterKnife.bind fills the annotated fields from itemView, and each id must exist in
         * seller_detail_topics_item with the declared type.
         */
        public AllTopicsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }

    public interface OnItemClickListener {

        void onItemClick(View itemView, int position);

        void onItemLongClick(View itemView, int position);

    }


}
