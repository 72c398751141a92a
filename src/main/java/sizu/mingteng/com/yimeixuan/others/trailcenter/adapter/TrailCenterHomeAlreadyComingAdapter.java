/*
 * Shows products on the trial center's home screen as image and name rows, and opens the trial
 * product detail screen when a row's image is tapped. The adapter keeps the caller's list and
 * context; on each bind it reads the record at that position, sets the row's views and installs a
 * click listener that carries that record's id. The caller's list must stay non-null, and the
 * caller must notify the adapter after changing it.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

import android.content.Context;
import android.content.Intent;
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
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterHomeAlreadyComing;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterGoodsDetailActivity;

public class TrailCenterHomeAlreadyComingAdapter extends RecyclerView.Adapter<TrailCenterHomeAlreadyComingAdapter.TrailCenterHomeComingViewHolder>{

    private List<TrailCenterHomeAlreadyComing.Data.Top> mComingData;
    /**
     * Kept for starting the detail screen from the click listener, since the adapter has no
     * context of its own.
     */
    private Context mContext;

    public TrailCenterHomeAlreadyComingAdapter(Context context, List<TrailCenterHomeAlreadyComing.Data.Top> comingData) {

        mComingData = comingData;
        mContext = context;
    }

    @Override
    public TrailCenterHomeComingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_already_coming_home_trail_center, parent, false);

        return new TrailCenterHomeComingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TrailCenterHomeComingViewHolder holder, int position) {

        TrailCenterHomeAlreadyComing.Data.Top data = mComingData.get(position);

        String img = HttpUrl.getImag_Url() + data.getImg();

        String name = data.getName();

        // Declared final so that the anonymous listener below can capture the id of this
        // position's record.
        final int mProbationActivityId = data.getPId();

        holder.ivImageItemComingHomeTrailCenter.setImageURI(img);

        holder.tvNameItemAlreadyComingHomeTrailCenter.setText(name);

        // A new listener on each bind replaces the one left by the record this holder showed
        // before, so a tap always opens the record now shown.
        holder.ivImageItemComingHomeTrailCenter.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // 跳转到试用商品详情界面
                Intent goGoodsDetail = new Intent(mContext, TrailCenterGoodsDetailActivity.class);

                // The receiving screen reads these values by the same fixed keys, so the key
                // strings must match on both sides.
                goGoodsDetail.putExtra("TRAIL_GOODS_DETAIL", mProbationActivityId);
                goGoodsDetail.putExtra("isXin", true);

                mContext.startActivity(goGoodsDetail);

            }
        });

    }

    @Override
    public int getItemCount() {
        // Throws if the adapter was built with a null list; an empty list shows no rows.
        return mComingData.size();
    }

    static class TrailCenterHomeComingViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_image_item_coming_home_trail_center)
        SimpleDraweeView ivImageItemComingHomeTrailCenter;
        @BindView(R.id.tv_name_item_already_coming_home_trail_center)
        TextView tvNameItemAlreadyComingHomeTrailCenter;

        TrailCenterHomeComingViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
