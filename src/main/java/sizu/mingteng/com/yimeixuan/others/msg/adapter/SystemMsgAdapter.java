/*
 * Shows system messages in a RecyclerView: each row gets an image, a type title, a formatted time,
 * the message text and a red dot while the message is unread. A tap on the row opens a screen
 * chosen from the item's banner, message and examine types. The adapter keeps the caller's list
 * reference, so the caller's later changes to that list appear once the adapter is notified. The
 * rows come from R.layout.msg_feilei_item, and ViewHolder binds their views by id.
 */
package sizu.mingteng.com.yimeixuan.others.msg.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.msg.SystemMsgBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.SystemMsg;
import sizu.mingteng.com.yimeixuan.others.msg.activity.BossRegisterActivity;
import sizu.mingteng.com.yimeixuan.others.msg.activity.ShopkeeperRegisterActivity;
import sizu.mingteng.com.yimeixuan.others.msg.activity.SystemMsgDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.AdSkipperUtil;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.ViewHolder> {
    private List<SystemMsgBean.DataBean.ListBean> mDatas;
    private Activity mActivity;

    public SystemMsgAdapter(Activity activity, List<SystemMsgBean.DataBean.ListBean> datas) {
        mActivity = activity;
        mDatas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.msg_feilei_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final SystemMsgBean.DataBean.ListBean data = mDatas.get(position);
        String msg = data.getMessage();
        // createDate is read as epoch milliseconds and printed as yyyy-MM-dd HH:mm:ss in the
        // device's time zone; a new formatter is built on every bind.
        String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Long.valueOf(data.getCreateDate()));
        final int status = data.getStatus();
        final int id = data.getId();
        LogUtils.i("消息状态：" + status);
        // A status of 0 shows the dot and any other value hides it; both branches set visibility
        // because a recycled holder may still carry the previous row's state.
        if (status != 0) {
            holder.ivRedDian.setVisibility(View.INVISIBLE);
        } else {
            holder.ivRedDian.setVisibility(View.VISIBLE);
        }
        // The image URL is the server image prefix joined with the item's relative path.
        GlideUtils.loadImageViewDiskCache(holder.ivImg.getContext(), HttpUrl.getImag_Url()+data.getImg(), holder.ivImg);
        holder.txtContent.setText(msg);
        holder.txtTime.setText(time);
        holder.txtTitle.setText(data.getTypeString());
        // The listener is replaced on every bind, so the captured data and id always belong to the
        // row now shown in this holder.
        holder.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A non-zero bannerType takes priority over every other type: the detail request
                // is sent, and the banner target opens without waiting for its reply.
                if (data.getBannerType() != 0) {
                    requestDetailSystemMsg(id);
                    AdSkipperUtil.startActivity(mActivity,data.getBannerType(),data.getById(),data.getUrl());
                } else {
                    // For message type 1, examine type 1 opens the shopkeeper screen and types 2,
                    // 3 and 5 open the boss screen with the type attached; any other examine type
                    // opens nothing.
                    if (data.getMessageType() == 1) {
                        if (data.getExamineType() == 1) {
                            Intent goMsgDetail = new Intent(mActivity, ShopkeeperRegisterActivity.class);
                            goMsgDetail.putExtra("smId", data.getId());
                            mActivity.startActivity(goMsgDetail);
                        } else if (data.getExamineType() == 2 || data.getExamineType() == 3 || data.getExamineType() == 5) {
                            Intent goMsgDetail = new Intent(mActivity, BossRegisterActivity.class);
                            goMsgDetail.putExtra("smId", data.getId());
                            goMsgDetail.putExtra("type", data.getExamineType());
                            mActivity.startActivity(goMsgDetail);
                        }
                    } else {
                        Intent goMsgDetail = new Intent(mActivity, SystemMsgDetailActivity.class);
                        // This screen reads the id under "SM_ID" and also gets the read status,
                        // while the two register screens read it under "smId".
                        goMsgDetail.putExtra("SM_ID", id);
                        goMsgDetail.putExtra("status", status);
                        mActivity.startActivity(goMsgDetail);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_red_dian)
        ImageView ivRedDian;
        @BindView(R.id.txt_title)
        TextView txtTitle;
        @BindView(R.id.txt_time)
        TextView txtTime;
        @BindView(R.id.txt_content)
        TextView txtContent;
        @BindView(R.id.ll_all)
        LinearLayout llAll;

        /**
         * Binding in the constructor fills the six annotated fields before onBindViewHolder uses
         * them.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Sends the detail request for one message id with the cached user's token; the reply is only
     * logged, and a failure shows a toast on mActivity.
     */
    private void requestDetailSystemMsg(int mSmId) {
        SystemMsg.requestDetailSystemMsg(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                LogUtils.i("系统消息详情：" + s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                LogUtils.e("系统消息详情异常：" + e);
                OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
            }
        }, CachePreferences.getUserInfo().getToken(), mSmId);
    }
}
