/*
 * Shows the list of latest trial offers as RecyclerView rows and opens the offer's detail screen
 * when a row or its apply button is tapped. Each holder inflates one row layout and binds its
 * views when it is created, and onBindViewHolder fills them from the list entry at the given
 * position. Both click paths send the same pid with isXin false, so the detail screen cannot tell
 * which one was tapped.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterHomeLatestTrail;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterGoodsDetailActivity;

/**
 * 试客中心 活动适配器
 */

public class TrailCenterHomeLatestTrailAdapter extends RecyclerView.Adapter<TrailCenterHomeLatestTrailAdapter.LatestTrailViewHolder> {

    /**
     * Kept by reference as passed in; changes the caller makes to it appear only after the adapter
     * is notified.
     */
    private List<TrailCenterHomeLatestTrail.Data.ListBean> mLatestTrailData;
    private Context mContext;

    public TrailCenterHomeLatestTrailAdapter(Context context, List<TrailCenterHomeLatestTrail.Data.ListBean> latestTrailData) {
        mContext = context;
        mLatestTrailData = latestTrailData;
    }

    @Override
    public LatestTrailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false lets the row's layout params resolve against
        // the RecyclerView, which does the attaching itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_latest_trail_home_trail_center, parent, false);
        return new LatestTrailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LatestTrailViewHolder holder, int position) {
        TrailCenterHomeLatestTrail.Data.ListBean listBean = mLatestTrailData.get(position);
        // Joins the image base URL and the item's image path with a slash, so a base of B and an
        // image a.jpg give B/a.jpg.
        String images_p = HttpUrl.getImag_Url() + "/" + listBean.getImg();

        String TextName = listBean.getName();
        // Counts are inserted into fixed text templates; an apply count of 12 gives 已有12人参与.
        String applyCount = "已有" + listBean.getApplyCount() + "人参与";
        String peopleNum = "剩余" + listBean.getPeopleNumber() + "人次";
        // Copied into a final local so the click listeners below can capture it, which means they
        // keep the id of the item bound at this moment.
        final int pid = listBean.getPId();

        holder.ivImageItemLatestTrailHomeTrailCenter.setImageURI(images_p);
        holder.tvNameItemLatestTrailHomeTrailCenterr.setText(TextName);
        holder.tvApplyCount.setText(applyCount);
        holder.tvPeopleNum.setText(peopleNum);
        holder.Fenliang.setText("限" + listBean.getWinningNumber()+"份");

        // A new listener replaces the previous one on each bind, so a recycled holder never keeps
        // an older item's id.
        holder.ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, TrailCenterGoodsDetailActivity.class);
                // The key and the isXin flag must match what the detail screen reads.
                intent.putExtra("TRAIL_GOODS_DETAIL", pid);
                intent.putExtra("isXin", false);
                mContext.startActivity(intent);
            }
        });

        holder.btnApplyItemLatestTrailHomeTrailCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, TrailCenterGoodsDetailActivity.class);
                intent.putExtra("TRAIL_GOODS_DETAIL", pid);
                intent.putExtra("isXin", false);
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly, so an empty list shows no rows and a null
        // list throws.
        return mLatestTrailData.size();
    }

    static class LatestTrailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_image_item_latest_trail_home_trail_center)
        SimpleDraweeView ivImageItemLatestTrailHomeTrailCenter;
        @BindView(R.id.tv_name_item_latest_trail_home_trail_centerr)
        TextView tvNameItemLatestTrailHomeTrailCenterr;
        @BindView(R.id.btn_apply_item_latest_trail_home_trail_center)
        Button btnApplyItemLatestTrailHomeTrailCenter;
        @BindView(R.id.tv_apply_count)
        TextView tvApplyCount;
        @BindView(R.id.ll_latest_trail_all)
        LinearLayout ll_all;
        @BindView(R.id.txt_xian_fenliang)
        TextView Fenliang;

        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;

        LatestTrailViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields through the matching binding class; a missing id throws
            // here, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }
}
