/*
 * Lists open group-purchase offers in a RecyclerView, showing each publisher's avatar, name and
 * publish time, the number of people still needed and the address. Tapping an offer's join button
 * starts GroupPurchaseAttendGroupActivity with that offer's join id as the "JOIN_ID" extra. Rows
 * are backed directly by the list given to the constructor, and the item count is that list's
 * size.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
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
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseDetail;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseAttendGroupActivity;

public class GroupPurchaseAttendGroupPurchaseAdapter extends RecyclerView.Adapter<GroupPurchaseAttendGroupPurchaseAdapter.AttendGroupPurchaseViewHolder> {

    /**
     * Used as the Context for the Intent and to start the next Activity.
     */
    private Activity mActivity;
    /**
     * Kept by reference, not copied, so the caller's list is the data source.
     */
    private List<GroupPurchaseDetail.Data.PublishInfo> mPublishInfos;

    public GroupPurchaseAttendGroupPurchaseAdapter(Activity activity, List<GroupPurchaseDetail.Data.PublishInfo> publishInfos) {
        mActivity = activity;
        mPublishInfos = publishInfos;
    }

    @Override
    public AttendGroupPurchaseViewHolder onCreateViewHolder(ViewGroup parent, int vieType) {
        return new AttendGroupPurchaseViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_rv_attend_group, parent, false));
    }

    @Override
    public void onBindViewHolder(AttendGroupPurchaseViewHolder holder, int i) {
        GroupPurchaseDetail.Data.PublishInfo item = mPublishInfos.get(i);
        // The publisher image path is relative, so a fixed host prefix is added before Fresco
        // loads it.
        String photo = "http://www.groupshop.example/" + item.getPublisherImg();
        String publisherName = item.getPublisherName();//发起方名字
        String publisherTime = item.getPublisherTime();//发布时间
        // For example, a disparity of 3 yields "还差3人开团".
        String disParity = "还差" + item.getDisparityNum() + "人开团";
        String address = item.getPublisherAdd();
        // Final so the click listener can capture this row's join id at bind time.
        final int joinId = item.getJoinId();
        holder.ivPublisherHead.setImageURI(photo);
        holder.tvPublisherName.setText(publisherName);
        holder.tvAddress.setText(address);
        holder.tvNeededPeopleNum.setText(disParity);
        holder.tvPublishTime.setText(publisherTime);
        holder.tvAddress.setText(address);

        holder.tvGoAttendGroupPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goAttendGroup = new Intent(mActivity, GroupPurchaseAttendGroupActivity.class);
                // The receiving Activity must read the same "JOIN_ID" key.
                goAttendGroup.putExtra("JOIN_ID", joinId);//参团id
                mActivity.startActivity(goAttendGroup);

            }
        });

    }

    @Override
    public int getItemCount() {
        return mPublishInfos.size();
    }

    /**
     * Its fields are package-private so the generated ViewBinding class can assign them directly.
     */
    static class AttendGroupPurchaseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_publisher_head)
        SimpleDraweeView ivPublisherHead;
        @BindView(R.id.tv_go_attend_group_purchase)
        TextView tvGoAttendGroupPurchase;
        @BindView(R.id.tv_publisher_name)
        TextView tvPublisherName;
        @BindView(R.id.tv_publish_time)
        TextView tvPublishTime;
        @BindView(R.id.tv_needed_people_num)
        TextView tvNeededPeopleNum;
        @BindView(R.id.tv_address)
        TextView tvAddress;

        AttendGroupPurchaseViewHolder(View itemView) {
            super(itemView);
            // Fills every @BindView field from the inflated row view through the generated
            // binding.
            ButterKnife.bind(this, itemView);
        }
    }
}
