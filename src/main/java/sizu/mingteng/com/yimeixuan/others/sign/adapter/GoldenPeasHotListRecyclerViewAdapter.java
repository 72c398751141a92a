/*
 * Shows a ranked list of GoldenPeasHotList entries as RecyclerView rows with an avatar, name,
 * value and number. Each bind loads the avatar from the image base URL plus the entry's image
 * path, fills the three texts, marks the name selected according to the entry's sex, and sets an
 * avatar click that opens TwitterHomeActivity for that entry's user. That activity is started with
 * the context passed to the constructor.
 */
package sizu.mingteng.com.yimeixuan.others.sign.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.model.bean.sign.GoldenPeasHotList;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class GoldenPeasHotListRecyclerViewAdapter extends RecyclerView
        .Adapter<GoldenPeasHotListRecyclerViewAdapter.GoldenPeasHotListViewHolder> {

    private List<GoldenPeasHotList.DataBean.ListBean> mGoldenPeas;

    private Context context;

    public GoldenPeasHotListRecyclerViewAdapter(Context context,
                                                List<GoldenPeasHotList.DataBean.ListBean> goldenPeas) {
        mGoldenPeas = goldenPeas;
        this.context = context;
    }

    @Override
    public GoldenPeasHotListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GoldenPeasHotListViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rv_rank_golden_peas_hot_list, parent, false));

    }

    @Override
    public void onBindViewHolder(final GoldenPeasHotListViewHolder holder, int position) {

        final GoldenPeasHotList.DataBean.ListBean data = mGoldenPeas.get(position);

        // The image path is appended as is to HttpUrl.getImag_Url(), so it must be relative to
        // that base.
        String head = HttpUrl.getImag_Url() + data.getImg();
        Uri uri = Uri.parse(head);

        String name = data.getName();
        String peas = String.valueOf(data.getPeas());
        String num = String.valueOf(data.getNmber());

        final String sex = data.getSex();

        YasuoImage.load(uri, holder.ivHeadRank, 80, 80);

        holder.tvNameRank.setText(name);
        holder.tvPeasRank.setText(peas);
        holder.tvNumberRank.setText(num);

        // The selected state is set in a Runnable queued on the name view, so it runs after this
        // bind returns; sex is captured per bind, so a later bind of the same holder queues its
        // own value after this one.
        holder.tvNameRank.post(new Runnable() {
            @Override
            public void run() {
                // The name is selected only when sex equals that literal; null or any other value
                // unselects it, which also clears state left over from an earlier row.
                holder.tvNameRank.setSelected("女".equals(sex));
            }
        });


        // The listener is replaced on each bind, so a recycled holder opens the user of the row it
        // now shows.
        holder.ivHeadRank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, TwitterHomeActivity.class);
                intent.putExtra("userId", data.getUserId());
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        return mGoldenPeas.size();
    }

    static class GoldenPeasHotListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head_rank)
        SimpleDraweeView ivHeadRank;
        @BindView(R.id.tv_name_rank)
        TextView tvNameRank;
        @BindView(R.id.tv_peas_rank)
        TextView tvPeasRank;
        @BindView(R.id.tv_number_rank)
        TextView tvNumberRank;

        GoldenPeasHotListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
