/*
 * Shows a list of sight items, each with an image, title, time, comment count and praise count,
 * and reacts to four taps on each row: the comment count opens the topic detail screen, the praise
 * count sends a praise request, the delete label sends a delete request, and the share icon opens
 * the sharing action. The adapter works directly on the list the caller passes in, so a successful
 * delete removes the item from that same list and a successful praise changes the item's count in
 * place. The login token is read once, when the adapter is built, and is sent with each praise and
 * delete request.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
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
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.DeleteMsg;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.FriendsGroupData;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.PersonalSight;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.FriendsGroup;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.FriendsTopicDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class FriendsGroupMySightsAdapter extends RecyclerView.Adapter<FriendsGroupMySightsAdapter.PersonalSightsViewHolder> {

    private Activity mActivity;
    /**
     * The caller's list itself, not a copy; deletions made here change it for the caller too.
     */
    private List<PersonalSight> mMySights;
    /**
     * Fixed at construction; a token stored after the adapter is built is not used by this
     * instance.
     */
    private String mToken = CachePreferences.getUserInfo().getToken();
    private Action mAction;

    public FriendsGroupMySightsAdapter(Activity activity, List<PersonalSight> mySights) {
        mActivity = activity;
        mMySights = mySights;
        // One Action, built with the activity, is shared by the share button of every row.
        mAction = new Action(activity);
    }

    @Override public PersonalSightsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        return new PersonalSightsViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_my_sight, parent, false));
    }

    @Override public void onBindViewHolder(PersonalSightsViewHolder holder, final int position) {

        // The item is captured so each listener and network callback acts on this object, even
        // after other rows are removed and positions shift.
        final PersonalSight data = mMySights.get(position);
        // The full image address is the image base URL plus the item's relative path; the same
        // string is used for the share data.
        final String sight = HttpUrl.getImag_Url() + data.getImgs();
        final String title = data.getTitle();
        String time = data.getTime();
        String evaluateCount = String.valueOf(data.getEvaluateCount());
        String praiseNum = String.valueOf(data.getNumber());
        final int tid = data.getTId();
        YasuoImage.load(Uri.parse(sight), holder.ivMySight, 500, 500);
        holder.tvTitleMySight.setText(title);
        holder.tvTimeMySight.setText(time);
        holder.tvComment.setText(evaluateCount);
        holder.tvPraise.setText(praiseNum);
        holder.tvComment.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                Intent intent = new Intent(mActivity, FriendsTopicDetailActivity.class);
                // The topic id goes under the key "TID" for the detail screen to read.
                intent.putExtra("TID", tid);
                mActivity.startActivity(intent);

            }
        });

        holder.tvPraise.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                // The request is sent whether or not a token exists; the result is handled only in
                // onSuccess.
                FriendsGroup.praise(this, new StringCallback() {

                    @Override public void onSuccess(String s, Call call, Response response) {
                        // With no token the reply is not parsed and only a login prompt is shown.
                        if (mToken == null) {
                            Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                        } else {
                            FriendsGroupData friendsGroupHome =
                                    new Gson().fromJson(s, FriendsGroupData.class);
                            // On code 200 the count is raised locally by one instead of being read
                            // from the reply, e.g. a count of 4 becomes 5 in the item.
                            if (friendsGroupHome.getCode() == 200) {
                                int praise = data.getNumber();
                                praise++;
                                data.setNumber(praise);
                                // The text is changed only if the holder still shows this item;
                                // e.g. if it has been rebound to position 7 while the item sits at
                                // 2, it is skipped, and the new count appears when the item is
                                // bound again.
                                if (holder.getAdapterPosition() == mMySights.indexOf(data)) {
                                    holder.tvPraise.setText(String.valueOf(praise));
                                }
                            } else {
                                // Any code other than 200 shows the server's own message.
                                String msg = friendsGroupHome.getMessage();
                                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }, mToken, tid);
            }
        });

        holder.tvDeleteMySight.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {

                FriendsGroup.deleteSight(this, new StringCallback() {

                    @Override public void onSuccess(String s, Call call, Response response) {

                        // The reply is read as a DeleteMsg, whose code decides what happens.
                        DeleteMsg deleteMsg = new Gson().fromJson(s, DeleteMsg.class);
                        int code = deleteMsg.getCode();
                        // Removes this row's own item, wherever an earlier removal has moved it. The
                        // whole list is then redrawn, so every row is rebound with its new
                        // position.
                        if (code == 200) {
                            mMySights.remove(data);// 从数据集移除此项
                            String msg = deleteMsg.getMessage();
                            notifyDataSetChanged();
                            // The dialog shows the server's message as its title.
                            showInfoDialog(msg);
                        } else if (code == 500) {
                            // Any code other than 200 or 500 changes nothing and shows nothing.
                            Toast.makeText(mActivity, "该条看看已被删除！", Toast.LENGTH_SHORT).show();
                        }
                    }
                }, mToken, tid);
            }
        });

        holder.ivShare.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                // Title is passed as both of the first two arguments and the image address as both
                // of the last two.
                mAction.setData(title, title, sight, sight);
                mAction.open();

            }
        });

    }

    @Override public int getItemCount() {

        // Follows the list size, so a removal shows up as soon as the list is redrawn.
        return mMySights.size();
    }

    /**
     * Shows a message whose single button only closes the dialog.
     */
    private void showInfoDialog(String msg) {

        new AlertDialog.Builder(mActivity).setTitle(msg)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {

                    @Override public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create()
                .show();
    }

    /**
     * Fields are package-visible so the generated binding class can assign them.
     */
    static class PersonalSightsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_my_sight) SimpleDraweeView ivMySight;
        @BindView(R.id.tv_title_my_sight) TextView tvTitleMySight;
        @BindView(R.id.tv_time_my_sight) TextView tvTimeMySight;
        @BindView(R.id.tv_delete_my_sight) TextView tvDeleteMySight;
        @BindView(R.id.tv_comment) TextView tvComment;
        @BindView(R.id.tv_praise) TextView tvPraise;
        @BindView(R.id.iv_share) ImageView ivShare;

        PersonalSightsViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means the views are looked up once per row, not on every
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
