/*
 * Shows a list of trial applications, one row per record, with the product image, name,
 * description, application time and a status line. The adapter keeps the caller's list and reads
 * it on every count and bind, so callers change that same list and then notify the adapter. Each
 * holder records the status text its layout starts with, so that rows reused for unrevealed
 * records can be reset after a revealed record has overwritten it.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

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
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterApplicationRecord;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class TrailCenterApplicationRecordAdapter extends RecyclerView.Adapter<TrailCenterApplicationRecordAdapter.ApplicationRecordViewHolder>{

    /**
     * The only status value that counts as revealed; every other value, including unknown ones,
     * falls back to the layout text.
     */
    private static final int PUBLISHED = 2;
    /**
     * Held by reference, not copied, so later changes by the caller show up on the next count or
     * bind.
     */
    private List<TrailCenterApplicationRecord.Data.DataList> mApplicationRecordData;

    public TrailCenterApplicationRecordAdapter(List<TrailCenterApplicationRecord.Data.DataList> applicationRecordData) {

        mApplicationRecordData = applicationRecordData;

    }

    @Override
    public ApplicationRecordViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_application_record_trail_center, parent, false);

        return new ApplicationRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ApplicationRecordViewHolder holder, int position) {

        TrailCenterApplicationRecord.Data.DataList data = mApplicationRecordData.get(position);

        // The image path from the record is appended to the shared image base URL; a null path
        // becomes the text "null" through string concatenation.
        String img = HttpUrl.getImag_Url() + data.getImg();

        String name = data.getCName();

        String content = data.getInfor();

        int status = data.getStatus();

        // The time is prefixed with a fixed label; for example a time of 2017-05-01 shows as
        // "申请时间：2017-05-01".
        String time = "申请时间：" + data.getTime();

        holder.ivApplicationRecordTrailCenter.setImageURI(img);

        holder.tvNameApplicationRecordTrailCenter.setText(name);

        holder.tvContentApplicationRecordTrailCenter.setText(content);

        holder.tvTimeApplicationRecordTrailCenter.setText(time);

        // Only status 2 (PUBLISHED) writes "已揭晓" into the status view; other statuses restore the
        // layout's original status text.
        if (isPublished(status)) {

            holder.tvStatusApplicationRecordTrailCenter.setText("已揭晓");
        } else {

            // Both branches set the text, so a recycled holder never keeps the "已揭晓" text from an
            // earlier record.
            holder.tvStatusApplicationRecordTrailCenter.setText(holder.defaultStatusText);
        }
    }

    private boolean isPublished(int status) {

        return status == PUBLISHED;
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw.
        return mApplicationRecordData.size();
    }

    static class ApplicationRecordViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_application_record_trail_center)
        SimpleDraweeView ivApplicationRecordTrailCenter;
        @BindView(R.id.tv_name_application_record_trail_center)
        TextView tvNameApplicationRecordTrailCenter;
        @BindView(R.id.tv_content_application_record_trail_center)
        TextView tvContentApplicationRecordTrailCenter;
        @BindView(R.id.tv_status_application_record_trail_center)
        TextView tvStatusApplicationRecordTrailCenter;
        @BindView(R.id.tv_time_application_record_trail_center)
        TextView tvTimeApplicationRecordTrailCenter;
        /**
         * Status text taken from the layout before any bind changes it.
         */
        CharSequence defaultStatusText;

        ApplicationRecordViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // Has to come after ButterKnife.bind, because the status view is null until then; it
            // reads the layout's original text only once, when the holder is created.
            defaultStatusText = tvStatusApplicationRecordTrailCenter.getText();
        }
    }

}
