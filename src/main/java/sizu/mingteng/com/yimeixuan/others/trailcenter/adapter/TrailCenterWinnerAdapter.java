/*
 * Lists the users who won a trial product, one row each with avatar, name, application time and
 * reveal time. onCreateViewHolder inflates a row and lets ButterKnife fill the holder.
 * onBindViewHolder takes the user at that position from the list passed in and writes its values
 * into those views.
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
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterWinningGoodsDetail;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 试用中心中奖用户列表适配器
 */
public class TrailCenterWinnerAdapter extends RecyclerView.Adapter<TrailCenterWinnerAdapter.WinnerViewHolder> {
    /**
     * List shared with the caller; size and rows are read from it on each call, without copying.
     */
    private List<TrailCenterWinningGoodsDetail.Data.UserList> mUsers;

    public TrailCenterWinnerAdapter(List<TrailCenterWinningGoodsDetail.Data.UserList> users) {
        mUsers = users;
    }

    @Override
    public WinnerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent for layout params but not attached, since the
        // RecyclerView adds it.
        return new WinnerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_winner_trail_center, parent, false));
    }

    @Override
    public void onBindViewHolder(WinnerViewHolder holder, int position) {
        TrailCenterWinningGoodsDetail.Data.UserList data = mUsers.get(position);
        // The avatar path is joined to the image base URL by plain concatenation.
        String userHead = HttpUrl.getImag_Url() + data.getUserUrl();
        String name = data.getUserName();
        // Both dates are shown after fixed labels for application time and reveal time, exactly as
        // the strings arrive, with no formatting.
        String createTime = "申请时间：" + data.getCreateDate();
        String endTime = "揭晓时间：" + data.getEndDate();
        holder.ivUserHead.setImageURI(userHead);
        holder.tvName.setText(name);
        holder.tvCreateTime.setText(createTime);
        holder.tvEndTime.setText(endTime);
    }

    @Override
    public int getItemCount() {
        // An empty list gives 0 rows.
        return mUsers.size();
    }

    static class WinnerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_head)
        SimpleDraweeView ivUserHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_create_time)
        TextView tvCreateTime;
        @BindView(R.id.tv_end_time)
        TextView tvEndTime;

        /**
         * Views are bound once when the holder is created, then reused across every later bind.
         */
        WinnerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
