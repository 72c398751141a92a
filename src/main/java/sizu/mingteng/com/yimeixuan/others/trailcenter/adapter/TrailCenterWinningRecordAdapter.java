/*
 * Shows winning records in a RecyclerView, one inflated row per list entry, and opens a detail
 * screen when a row is tapped. The adapter keeps the list and activity references passed to its
 * constructor. onBindViewHolder formats each entry's fields into text and fills the row's views
 * through the holder, whose fields ButterKnife binds in its constructor.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterWinningRecord;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterWinningGoodsDetailActivity;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterWinningRecordActivity;

public class TrailCenterWinningRecordAdapter extends RecyclerView.Adapter<TrailCenterWinningRecordAdapter.WinningRecordViewHolder> {
    private List<TrailCenterWinningRecord.Data.DataList> mWinningRecordData;
    private TrailCenterWinningRecordActivity mActivity;

    public TrailCenterWinningRecordAdapter(TrailCenterWinningRecordActivity trailCenterWinningRecordActivity, List<TrailCenterWinningRecord.Data.DataList> winningRecordData) {
        this.mActivity = trailCenterWinningRecordActivity;
        this.mWinningRecordData = winningRecordData;
    }

    @Override
    public WinningRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take layout params from the
        // RecyclerView while leaving attachment to it.
        return new WinningRecordViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_winning_record_trail_center, parent, false));
    }

    @Override
    public void onBindViewHolder(WinningRecordViewHolder holder, int position) {
        TrailCenterWinningRecord.Data.DataList data = mWinningRecordData.get(position);
        // The image URL is the base from HttpUrl.getImag_Url() joined directly to the entry's
        // path, with no separator added.
        String goodsImg = HttpUrl.getImag_Url() + data.getProbationActivityUrl();
        String goodsName = data.getProbationName();
        // For a winning number of 3 this yields 本期活动共有3位获得者; the people and time lines likewise
        // put fixed labels before the raw values.
        String num = "本期活动共有" + data.getWinningNumber() + "位获得者";
        String people = "获得者：" + data.getUserNames();
        String time = "揭晓时间：" + data.getTime();
        // Copied into a final local so the click listener can capture it. Each bind installs a
        // fresh listener, so a recycled holder opens the new entry's id.
        final int probationActivityId = data.getProbationActivityId();
        holder.ivWinningRecordTrailCenter.setImageURI(goodsImg);
        holder.tvGoodsNameWinningRecordTrailCenter.setText(goodsName);
        holder.tvNumWinningRecordTrailCenter.setText(num);
        holder.tvPeopleWinningRecordTrailCenter.setText(people);
        holder.tvTimeWinningRecordTrailCenter.setText(time);
        holder.layoutWinningRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goWinningGoodsDetail = new Intent(mActivity, TrailCenterWinningGoodsDetailActivity.class);
                // The id is sent as an int extra under the key PROBATION_ACTIVITY_ID.
                goWinningGoodsDetail.putExtra("PROBATION_ACTIVITY_ID", probationActivityId);
                mActivity.startActivity(goWinningGoodsDetail);
            }
        });
    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows; a null list passed to the constructor fails here.
        return mWinningRecordData.size();
    }

    /**
     * Holds one row's views. ButterKnife fills these fields in the constructor, so they must stay
     * non-private.
     */
    static class WinningRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.layout_winning_record)
        RelativeLayout layoutWinningRecord;
        @BindView(R.id.iv_winning_img)
        SimpleDraweeView ivWinningRecordTrailCenter;
        @BindView(R.id.tv_winning_name)
        TextView tvGoodsNameWinningRecordTrailCenter;
        @BindView(R.id.tv_winning_num)
        TextView tvNumWinningRecordTrailCenter;
        @BindView(R.id.tv_time_winning_record_trail_center)
        TextView tvTimeWinningRecordTrailCenter;
        @BindView(R.id.tv_winning_people)
        TextView tvPeopleWinningRecordTrailCenter;

        WinningRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
