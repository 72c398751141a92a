/*
 * Shows a list of sight items, each with an image, title, time, comment count and praise count.
 * Tapping the comment count opens the topic detail screen, tapping the praise count sends a praise
 * request, and tapping the share icon opens the sharing action; rows have no delete action, so the
 * list is never changed here. The login token is read once at construction and sent with each
 * praise request.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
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
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.FriendsGroupData;
import sizu.mingteng.com.yimeixuan.model.bean.friendsgroup.PersonalSight;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.FriendsGroup;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.FriendsTopicDetailActivity;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class FriendsGroupPersonalSightsAdapter
        extends RecyclerView.Adapter<FriendsGroupPersonalSightsAdapter.PersonalSightsViewHolder> {

    private Activity mActivity;
    /**
     * Holds the caller's list itself; only item counts are changed through it.
     */
    private List<PersonalSight> mMySights;
    /**
     * Read once, so a token stored after construction is not used by this adapter.
     */
    private String mToken = CachePreferences.getUserInfo().getToken();
    private Action mAction;

    public FriendsGroupPersonalSightsAdapter(Activity activity, List<PersonalSight> mySights) {
        mActivity = activity;
        mMySights = mySights;
        // A single Action serves the share icon of every row.
        mAction = new Action(activity);
    }

    @Override public PersonalSightsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Uses the row layout without a delete view; attachToRoot is false since RecyclerView adds
        // the row itself.
        return new PersonalSightsViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_rv_personal_sight, parent, false));
    }

    @Override public void onBindViewHolder(PersonalSightsViewHolder holder, final int position) {

        // Listeners capture this item, so each tap acts on the object bound here rather than
        // whatever the position holds later.
        final PersonalSight data = mMySights.get(position);
        // Image base URL plus the item's relative path; reused as the share image.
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
                // The detail screen reads the topic id from the "TID" extra.
                intent.putExtra("TID", tid);
                mActivity.startActivity(intent);

            }
        });

        holder.tvPraise.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                // The request goes out even without a token; the result is handled in onSuccess
                // only.
                FriendsGroup.praise(this, new StringCallback() {

                    @Override public void onSuccess(String s, Call call, Response response) {
                        // Without a token the reply is ignored apart from a login prompt.
                        if (mToken == null) {
                            Toast.makeText(mActivity, "请先登录！", Toast.LENGTH_SHORT).show();
                        } else {
                            FriendsGroupData friendsGroupHome =
                                    new Gson().fromJson(s, FriendsGroupData.class);
                            // Code 200 raises the stored count by one locally, e.g. 12 becomes 13,
                            // without reading a count from the reply.
                            if (friendsGroupHome.getCode() == 200) {
                                int praise = data.getNumber();
                                praise++;
                                data.setNumber(praise);
                                // Only updates the text if the holder still shows this item;
                                // otherwise the stored count is shown on the next bind.
                                if (holder.getAdapterPosition() == mMySights.indexOf(data)) {
                                    holder.tvPraise.setText(String.valueOf(praise));
                                }
                            } else {
                                // Other codes show the server's message as a toast.
                                String msg = friendsGroupHome.getMessage();
                                Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                            }
                        }

                    }
                }, mToken, tid);
            }
        });
        holder.ivShare.setOnClickListener(new View.OnClickListener() {

            @Override public void onClick(View v) {
                // Passes the title for both text arguments and the image address for both image
                // arguments.
                mAction.setData(title, title, sight, sight);
                mAction.open();

            }
        });

    }

    @Override public int getItemCount() {

        return mMySights.size();
    }

    /**
     * Fields are package-visible so the generated binding can fill them during construction.
     */
    static class PersonalSightsViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_my_sight) SimpleDraweeView ivMySight;
        @BindView(R.id.tv_title_my_sight) TextView tvTitleMySight;
        @BindView(R.id.tv_time_my_sight) TextView tvTimeMySight;
        @BindView(R.id.tv_comment) TextView tvComment;
        @BindView(R.id.tv_praise) TextView tvPraise;
        @BindView(R.id.iv_share) ImageView ivShare;

        PersonalSightsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
