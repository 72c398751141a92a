/*
 * Shows a list of trail-center application records in a RecyclerView. onCreateViewHolder inflates
 * one row layout per holder, the holder binds its views with ButterKnife and remembers the status
 * text the layout starts with, and onBindViewHolder fills the row from the record at that
 * position. The adapter stores the constructor's list reference, so the item count and rows follow
 * whatever that list holds when the RecyclerView asks.
 */
package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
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
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterApplicationRecord;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

//trailcenter 申请记录 recycleview 的适配器
public class CustomAdapter extends RecyclerView.Adapter<CustomAdapter.CustomViewHolder>  {

    private List<TrailCenterApplicationRecord.Data.DataList> mDatas;
    /**
     * Status value that marks a record as revealed; compared in isPublished.
     */
    private static final int PUBLISHED = 2;
    public CustomAdapter(List<TrailCenterApplicationRecord.Data.DataList> Datas, Context mContext) {
        mDatas = Datas;

    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_rv_application_record_trail_center, parent, false);
        return new CustomViewHolder(view);
    }
     /**
      * Holds one row's views; the five annotated fields are filled by the generated binding, the
      * other two by direct lookup after it.
      */
     class CustomViewHolder extends RecyclerView.ViewHolder{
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

         RelativeLayout rlSq;
         TextView deleteView;
         CharSequence defaultStatusText;

         public CustomViewHolder(View itemView) {
             super(itemView);
             ButterKnife.bind(this,itemView);
             // Read right after binding, before any onBindViewHolder call has changed the text, so
             // it keeps the layout's own status text for reuse on recycled rows.
             defaultStatusText = tvStatusApplicationRecordTrailCenter.getText();
             rlSq = (RelativeLayout) itemView.findViewById(R.id.rl_sq);
             deleteView = (TextView) itemView.findViewById(R.id.item_del);
         }
     }
    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        TrailCenterApplicationRecord.Data.DataList data = mDatas.get(position);
        // The record's image path is appended to the image base URL, and the time gets a label in
        // front, so a time of 10:00 is shown as 申请时间：10:00.
        String img = HttpUrl.getImag_Url()+data.getImg();
        String name = data.getCName();
        String content = data.getInfor();
        int status = data.getStatus();
        String time = "申请时间："+data.getTime();

        holder.ivApplicationRecordTrailCenter.setImageURI(img);
        holder.tvNameApplicationRecordTrailCenter.setText(name);
        holder.tvContentApplicationRecordTrailCenter.setText(content);
        holder.tvTimeApplicationRecordTrailCenter.setText(time);
        // For any status other than PUBLISHED, the status view shows the text the layout gave
        // it.
        if (isPublished(status)){
            holder.tvStatusApplicationRecordTrailCenter.setText("已揭晓");

        } else {
            // Restoring the saved text matters because holders are recycled: a row that once
            // showed 已揭晓 would otherwise keep it when rebound to a record with status 1.
            holder.tvStatusApplicationRecordTrailCenter.setText(holder.defaultStatusText);
        }



    }

    private boolean isPublished(int status) {
        return status == PUBLISHED;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
