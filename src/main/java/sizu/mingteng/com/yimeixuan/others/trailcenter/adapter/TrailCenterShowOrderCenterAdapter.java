/*
 * Feeds a list of trial-center show-order posts into a RecyclerView, one row per post with avatar,
 * name, time, text, image, comment and praise counts, and a share icon. Rows are inflated once per
 * holder and refilled in onBindViewHolder, which also attaches the click handlers. The comment
 * count and the post image open the detail screen with the post id. The praise count sends a
 * praise request and raises the shown count on success. The share icon opens the share panel when
 * the user has a code, or asks them to log in.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderCenter;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterShowOrderPraise;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.TrailCenter;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterShowOrderCenterActivity;
import sizu.mingteng.com.yimeixuan.others.trailcenter.activity.TrailCenterShowOrderDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

/**
 * 试用中心晒单中心适配器
 */
public class TrailCenterShowOrderCenterAdapter extends RecyclerView.Adapter<TrailCenterShowOrderCenterAdapter.ShowOrderViewHolder> {
    /**
     * Host activity, used as the Context for intents, toasts and error handling, and to start the
     * detail screen.
     */
    private TrailCenterShowOrderCenterActivity mActivity;
    /**
     * Backing list shared with the caller. Rows index straight into it, and a successful praise
     * writes the new count back into its elements.
     */
    private List<TrailCenterShowOrderCenter.Data.DataList> mDataList;
    /**
     * One share helper for the whole adapter, refilled with the tapped post's data before each
     * open.
     */
    private Action mShareAction;

    public TrailCenterShowOrderCenterAdapter(TrailCenterShowOrderCenterActivity activity, List<TrailCenterShowOrderCenter.Data.DataList> dataList) {
        mActivity = activity;
        mDataList = dataList;
        mShareAction = new Action(activity);
    }

    @Override
    public ShowOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets its layout params, but attachToRoot is false
        // because the RecyclerView adds the row itself.
        return new ShowOrderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_show_order_center_trail_center, parent, false));
    }

    @Override
    public void onBindViewHolder(final ShowOrderViewHolder holder, final int position) {
        // Values are read into final locals because the anonymous click listeners below capture
        // them.
        final TrailCenterShowOrderCenter.Data.DataList data = mDataList.get(position);
        // Both image fields hold paths that get the shared image base prefixed by plain string
        // concatenation, with no separator added.
        final String userHead = HttpUrl.getImag_Url() + data.getUserImg();
        final String showOrderImg = HttpUrl.getImag_Url() + data.getImgs();
        final String userName = data.getUserName();
        String time = data.getTime();
        String content = data.getContent();
        // Counts are ints turned into text, so a praise count of 12 shows as "12".
        final String commentNum = String.valueOf(data.getPlcount());
        final String praiseNum = String.valueOf(data.getDzcount());
        final int sid = data.getSunId();

        //跳转到晒单详情
        final Intent goToShowOrderDetail = new Intent(mActivity, TrailCenterShowOrderDetailActivity.class);
        // The post id travels to the detail screen under the "SID" extra.
        goToShowOrderDetail.putExtra("SID", sid);

        holder.ivUserHead.setImageURI(userHead);
        holder.ivOrder.setImageURI(showOrderImg);
        holder.tvUserName.setText(userName);
        holder.tvTime.setText(time);
        holder.tvContent.setText(content);
        holder.tvComment.setText(commentNum);
        holder.tvPraise.setText(praiseNum);

        //跳转到晒单详情
        holder.tvComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(goToShowOrderDetail);
            }
        });
        holder.ivOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mActivity.startActivity(goToShowOrderDetail);
            }
        });


        //点赞
        holder.tvPraise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read at tap time, not at bind time, so a login made after the list
                // appeared is picked up.
                String token = CachePreferences.getUserInfo().getToken();
                // The praise request carries this post's id and the token, and its result arrives
                // in the callback below.
                TrailCenter.praise(this, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        LogUtils.i("试用中心晒单点赞：" + s);
                        TrailCenterShowOrderPraise praise = new Gson().fromJson(s, TrailCenterShowOrderPraise.class);
                        // Only code 200 counts as success. Any other code shows the server's
                        // message as a toast and leaves the count unchanged.
                        if (praise.getCode() == 200) {
                            // The new count comes from the model, not from the server reply. For
                            // example, 12 becomes 13, is stored back into the list element so a
                            // later rebind still shows 13, and is written to the view.
                            int dzcount = data.getDzcount() + 1;
                            data.setDzcount(dzcount);
                            holder.tvPraise.setText(String.valueOf(dzcount));
                        } else {
                            Toast.makeText(mActivity, praise.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        LogUtils.i("试用中心晒单点赞异常：" + e);
                        // Errors are logged, then handed with the activity as Context to the
                        // shared exception helper.
                        OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                    }
                }, sid, token);
            }
        });
        //分享
        holder.ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null code is treated as not logged in and only shows a prompt. Otherwise the
                // share link is built from the user's code and this post's id.
                String code = CachePreferences.getUserInfo().getCode();
                if (code != null) {
                    // The title is the poster's name and the image is the post image URL built
                    // above.
                    mShareAction.setData(userName, "试用产品", showOrderImg, "http://www.share-host.example//api/probation/ck3?code=" + code + "&sunId=" + sid);
                    mShareAction.open();
                } else {
                    ToastUtils.showMessage(mActivity, "请先登陆");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class ShowOrderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_head)
        SimpleDraweeView ivUserHead;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_order)
        SimpleDraweeView ivOrder;
        @BindView(R.id.tv_comment)
        TextView tvComment;
        @BindView(R.id.tv_praise)
        TextView tvPraise;
        @BindView(R.id.iv_share)
        ImageView ivShare;

        ShowOrderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
