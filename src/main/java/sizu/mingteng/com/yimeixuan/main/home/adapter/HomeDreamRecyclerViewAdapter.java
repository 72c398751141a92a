/*
 * Shows home-page dream items in a RecyclerView. Each row loads the dream picture and the owner's
 * round avatar from image URLs and shows the dream name. Tapping the picture opens
 * TasteDetailActivity with the dream's id. Rows are inflated from item_rv_dream_home and bound by
 * position to the caller's list.
 */
package sizu.mingteng.com.yimeixuan.main.home.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.home.HomeData;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.dream.activity.TasteDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;

public class HomeDreamRecyclerViewAdapter extends RecyclerView.Adapter<HomeDreamRecyclerViewAdapter.HomeDreamViewHolder> {

    private List<HomeData.DataBean.DreamBean> mDreams;
    private Activity mActivity;

    /**
     * Keeps the caller's list object. Item count and binding read it on every call, so changes to
     * it only show after the caller notifies the adapter.
     */
    public HomeDreamRecyclerViewAdapter(Activity activity, List<HomeData.DataBean.DreamBean> dreams) {
        this.mActivity = activity;
        this.mDreams = dreams;
    }

    @Override
    public HomeDreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HomeDreamViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_dream_home, parent, false));
    }

    @Override
    public void onBindViewHolder(HomeDreamViewHolder holder, int position) {
        HomeData.DataBean.DreamBean dream = mDreams.get(position);
        // Image paths from the bean are relative and are appended to the shared image base from
        // HttpUrl; a null path becomes the text "null" through string concatenation.
        String dreamImg = HttpUrl.getImag_Url() + dream.getImg();
        String userHead = HttpUrl.getImag_Url() + dream.getUserImg();
        String name = dream.getDreamName();
        // Copied into a final local so the click listener below captures this row's id at bind
        // time.
        final int dreamId = dream.getDreamId();
        Uri uri = Uri.parse(dreamImg);
        ImageUtils.loadImage(mActivity, holder.ivDream, dreamImg);
        ImageUtils.loadCircleImage(mActivity, holder.ivDreamUserHead, userHead, 60);
        holder.tvDreamName.setText(name);
        // Each rebind of a recycled holder replaces the previous listener, so a tap always opens
        // the dream last bound to this row.
        holder.ivDream.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goTasteDetail = new Intent(mActivity, TasteDetailActivity.class);
                goTasteDetail.putExtra("dreamId", dreamId);
                mActivity.startActivity(goTasteDetail);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDreams.size();
    }

    static class HomeDreamViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_dream)
        ImageView ivDream;
        @BindView(R.id.iv_dream_user_head)
        ImageView ivDreamUserHead;
        @BindView(R.id.tv_dream_name)
        TextView tvDreamName;

        HomeDreamViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
