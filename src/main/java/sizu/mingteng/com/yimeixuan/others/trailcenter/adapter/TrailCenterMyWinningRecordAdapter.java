/*
 * Lists the user's winning records, one row per entry, showing image, name, description, time and
 * a show-order button. The button's label and enabled state depend on the record's status. The
 * holder captures the button's layout text and enabled state once, at creation. onBindViewHolder
 * then either marks the button done or puts those defaults back, so recycled rows never carry a
 * previous record's state. Tapping the image opens the winning goods detail and tapping the button
 * opens the show-order screen, both keyed by the record's paId.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterMyWinningRecord;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterMyWinningRecordActivity;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterShowOrderActivity;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterWinningGoodsDetailActivity;

/**
 * 中奖记录适配器
 */

public class TrailCenterMyWinningRecordAdapter extends RecyclerView.Adapter<TrailCenterMyWinningRecordAdapter.WinningRecordViewHolder> {
    /**
     * A getIsSun value equal to this marks the order as already shown. Any other value restores the
     * button as laid out.
     */
    private static final int SHOWED = 1;
    /**
     * Serves both as the Context for the intents and as the caller that starts them, so the
     * adapter is tied to this one activity.
     */
    private TrailCenterMyWinningRecordActivity mActivity;
    private List<TrailCenterMyWinningRecord.Data.DataList> mWinningRecordData;

    public TrailCenterMyWinningRecordAdapter(TrailCenterMyWinningRecordActivity trailCenterMyWinningRecordActivity,
                                             List<TrailCenterMyWinningRecord.Data.DataList> winningRecordData) {
        mActivity = trailCenterMyWinningRecordActivity;
        mWinningRecordData = winningRecordData;
    }

    @Override
    public WinningRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_my_winning_record_trail_center, parent, false);
        return new WinningRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final WinningRecordViewHolder holder, int position) {
        TrailCenterMyWinningRecord.Data.DataList dataList = mWinningRecordData.get(position);
        // The base URL and the image path are concatenated as they are, with no separator added.
        String img = HttpUrl.getImag_Url() + dataList.getImg();
        final String name = dataList.getCName();
        final String content = dataList.getInfor();
        String time = dataList.getTime();
        // Decides which button branch runs below; see isShowed.
        int status = dataList.getIsSun();
        final int paId = dataList.getPaId();

        holder.ivWinningRecordTrailCenter.setImageURI(img);
        holder.tvNameWinningRecordTrailCenter.setText(name);
        holder.tvContentWinningRecordTrailCenter.setText(content);
        holder.tvTimeWinningRecordTrailCenter.setText(time);

        // Status SHOWED marks the button done. Any other status restores the button's layout text
        // and enabled state.
        if (isShowed(status)) {
            // The change is posted to the button, so it runs after this bind returns. Posts from
            // later binds of the same holder run after earlier ones, which leaves the most recent
            // record's state.
            holder.btnShowOrderWinningRecordTrailCenter.post(new Runnable() {
                @Override
                public void run() {
                    holder.btnShowOrderWinningRecordTrailCenter.setText("晒单完成");
                    holder.btnShowOrderWinningRecordTrailCenter.setEnabled(false);
                }
            });
        } else {
            // Without this reset, a holder recycled from a shown record would keep 晒单完成 and stay
            // disabled for a record not yet shown.
            holder.btnShowOrderWinningRecordTrailCenter.post(new Runnable() {
                @Override
                public void run() {
                    holder.btnShowOrderWinningRecordTrailCenter.setText(holder.defaultShowOrderText);
                    holder.btnShowOrderWinningRecordTrailCenter.setEnabled(holder.defaultShowOrderEnabled);
                }
            });
        }

        // Listeners are replaced on each bind and capture the final locals of the current record.
        holder.ivWinningRecordTrailCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goWinningGoodsDetail = new Intent(mActivity, TrailCenterWinningGoodsDetailActivity.class);
                // This extra key differs from the one sent to the show-order screen; each must
                // match what its target activity reads.
                goWinningGoodsDetail.putExtra("PROBATION_ACTIVITY_ID", paId);
                mActivity.startActivity(goWinningGoodsDetail);
            }
        });

        holder.btnShowOrderWinningRecordTrailCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, TrailCenterShowOrderActivity.class);
                // Name and description travel with the id, so the show-order screen receives them
                // directly.
                intent.putExtra("PID", paId);
                intent.putExtra("NAME", name);
                intent.putExtra("INTRODUCE", content);
                mActivity.startActivity(intent);
            }
        });
    }

    /**
     * A status of 1 returns true and the button is marked done; 0 or any other value returns false
     * and the defaults are restored.
     */
    private boolean isShowed(int status) {
        return status == SHOWED;
    }

    @Override
    public int getItemCount() {
        // A null list throws here; an empty one shows no rows.
        return mWinningRecordData.size();
    }

    static class WinningRecordViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_winning_record_trail_center)
        SimpleDraweeView ivWinningRecordTrailCenter;
        @BindView(R.id.tv_name_winning_record_trail_center)
        TextView tvNameWinningRecordTrailCenter;
        @BindView(R.id.tv_content_winning_record_trail_center)
        TextView tvContentWinningRecordTrailCenter;
        @BindView(R.id.btn_show_order_winning_record_trail_center)
        Button btnShowOrderWinningRecordTrailCenter;
        @BindView(R.id.tv_time_winning_record_trail_center)
        TextView tvTimeWinningRecordTrailCenter;
        /**
         * Button text and enabled state as inflated, read once in the constructor and used to undo
         * the done state when the holder is rebound.
         */
        CharSequence defaultShowOrderText;
        boolean defaultShowOrderEnabled;

        WinningRecordViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Must run after ButterKnife.bind has filled the button and before any bind posts
            // changes, so it records the layout values rather than a previous record's.
            defaultShowOrderText = btnShowOrderWinningRecordTrailCenter.getText();
            defaultShowOrderEnabled = btnShowOrderWinningRecordTrailCenter.isEnabled();
        }
    }
}
