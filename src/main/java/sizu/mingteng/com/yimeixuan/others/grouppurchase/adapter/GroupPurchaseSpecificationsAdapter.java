/*
 * Lists the specifications of a group-purchase item, one text row each with a delete icon. A tap
 * sends a removal request for that entry's id together with the token cached when the adapter was
 * built. A reply with code 200 removes the entry from the shared list and redraws all rows. The
 * reply's message is toasted for every successful response, and request errors go to the shared
 * exception helper.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseSpecifications;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

public class GroupPurchaseSpecificationsAdapter extends RecyclerView.Adapter<GroupPurchaseSpecificationsAdapter.ViewHolder> {

    /**
     * The caller's list itself, not a copy, so deletions here change it for the caller too.
     */
    private List<GroupPurchaseSpecifications.Data> mSpecifications;
    private Activity mActivity;

    private String mToken = CachePreferences.getUserInfo().getToken();

    public GroupPurchaseSpecificationsAdapter(Activity activity, List<GroupPurchaseSpecifications.Data> specifications) {

        mActivity = activity;
        mSpecifications = specifications;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_specifications_group_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        GroupPurchaseSpecifications.Data data = mSpecifications.get(position);
        String specifications = data.getUnit();
        // Final so the listener created below sends the id of the entry bound to this row.
        final int specificationsId = data.getUId();

        holder.tvSpecifications.setText(specifications);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GroupPurchase.removeSpecifications(this, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        RequestMessage rm = new Gson().fromJson(s, RequestMessage.class);
                        // Any code other than 200 leaves the row in place, but its message is
                        // still shown.
                        int code = rm.getCode();
                        if (200 == code) {
                            // Uses the bind-time position. The full notifyDataSetChanged that
                            // follows rebinds every row, so later taps carry updated positions.
                            mSpecifications.remove(position);
                            GroupPurchaseSpecificationsAdapter.this.notifyDataSetChanged();
                        }

                        String msg = rm.getMessage();
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // A failed request removes nothing; only the error is reported.
                        OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                    }
                }, mToken, specificationsId);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mSpecifications.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_specifications)
        TextView tvSpecifications;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
