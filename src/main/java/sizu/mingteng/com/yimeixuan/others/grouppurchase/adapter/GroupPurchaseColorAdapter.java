/*
 * Shows a group-purchase's color images in a RecyclerView, each with a delete icon. Tapping delete
 * calls GroupPurchase.removeColor with the cached token and that color's id. On response code 200
 * the entry is removed from the backing list and the list is redrawn. The server message is
 * toasted either way, and request errors are handed to OkGoExceptionCheck.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseColor;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

public class GroupPurchaseColorAdapter extends RecyclerView.Adapter<GroupPurchaseColorAdapter.ViewHolder> {

    private Activity mActivity;
    private List<GroupPurchaseColor.Data> mColors;
    private String mToken;

    public GroupPurchaseColorAdapter(Activity activity, List<GroupPurchaseColor.Data> colors) {
        // The token is read once at construction, so CachePreferences.getUserInfo() must already
        // return a logged-in user here.
        mToken = CachePreferences.getUserInfo().getToken();
        mActivity = activity;
        mColors = colors;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int vieType) {
        return new ViewHolder(
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_rv_color_group_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int i) {
        GroupPurchaseColor.Data item = mColors.get(i);
        // The color image path is relative and gets the HttpUrl.getImag_Url() prefix.
        String photo = HttpUrl.getImag_Url() + item.getColorImg();
        // Captured for the delete request of this row.
        final int color_id = item.getColorID();
        holder.ivColor.setImageURI(photo);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override//删除颜色
            public void onClick(View v) {
                // The click listener itself is passed as the first argument, followed by the
                // callback, token and color id.
                GroupPurchase.removeColor(this, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        RequestMessage rm = new Gson().fromJson(s, RequestMessage.class);
                        int code = rm.getCode();
                        // Only code 200 removes the entry, at the position i captured when this
                        // row was bound.
                        if (200 == code) {
                            mColors.remove(i);
                            // Redraws every row instead of animating the single removal.
                            notifyDataSetChanged();
                        }
                        String message = rm.getMessage();
                        // The server's message is shown for both success and failure codes.
                        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Network and parsing exceptions are turned into a toast by the shared
                        // helper.
                        OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                    }
                }, mToken, color_id);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Drops by one after each successful delete, because deletion removes the entry from this
        // same list.
        return mColors.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_color)
        SimpleDraweeView ivColor;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
