/*
 * Lists group-purchase price tiers; each row shows the group size and price, with a delete icon.
 * Tapping the icon sends a removal request for that tier's id along with the cached user token.
 * When the server answers with code 200, the row is dropped from the shared list and the whole
 * list is redrawn. The server's message is shown as a toast whatever the code, and request
 * failures are handed to the shared exception helper.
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
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchasePrice;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

public class GroupPurchasePriceAdapter extends RecyclerView.Adapter<GroupPurchasePriceAdapter.ViewHolder> {

    private List<GroupPurchasePrice.Data> mGroupPurchasePrices;
    private Activity mActivity;

    /**
     * Read once from the cached user info when the adapter is built, then sent with every delete
     * request from it.
     */
    private String mToken = CachePreferences.getUserInfo().getToken();

    public GroupPurchasePriceAdapter(Activity activity, List<GroupPurchasePrice.Data> groupPurchasePrices) {
        mActivity = activity;
        mGroupPurchasePrices = groupPurchasePrices;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_group_purchase_price, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        GroupPurchasePrice.Data data = mGroupPurchasePrices.get(position);
        // For 5 people at price 39, the row reads 5人团 and 39元.
        String groupNum = data.getNumber() + "人团";
        String groupPurchasePrice = data.getPrice() + "元";// 价格
        // Captured as a final local so the delete listener sends the id of the tier bound here.
        final int pnId = data.getPnId();// 拼团编号

        holder.tvGroupNum.setText(groupNum);
        holder.tvGroupPurchasePrice.setText(groupPurchasePrice);
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                GroupPurchase.removeGroupPurchasePrice(this, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        // Parses the response; only code 200 removes the row, and any other code
                        // leaves the list unchanged.
                        RequestMessage rm = new Gson().fromJson(s, RequestMessage.class);
                        int code = rm.getCode();
                        if (200 == code) {
                            // Removes by the position captured at bind time. notifyDataSetChanged
                            // then rebinds every row, giving each listener its new position.
                            mGroupPurchasePrices.remove(position);
                            GroupPurchasePriceAdapter.this.notifyDataSetChanged();
                        }

                        String msg = rm.getMessage();
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                    }
                }, mToken, pnId);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mGroupPurchasePrices.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_group_num)
        TextView tvGroupNum;
        @BindView(R.id.tv_group_purchase_price)
        TextView tvGroupPurchasePrice;
        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
