/*
 * Lists a seller's group-purchase goods as rows, each with a picture, a price-and-title line, an
 * edit button and a delete button. Delete sends the row's id and the stored token to
 * GroupPurchase.deleteGoods. On a 200 reply the entry leaves the shared list and the whole list is
 * redrawn, and the server's message is toasted either way. Edit opens
 * GroupPurchaseEditGoodsStepOneActivity for the same id. The list passed in is modified in place,
 * so the caller sees removals.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseGoodsManagement;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseEditGoodsStepOneActivity;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;

public class GroupPurchaseGoodsManagementAdapter extends RecyclerView.Adapter<GroupPurchaseGoodsManagementAdapter.GoodsManagementViewHolder> {

    private List<GroupPurchaseGoodsManagement.Data.DataList> mGoods;
    private Activity mActivity;
    /**
     * The token is read once when the adapter is built and reused by every delete request.
     */
    private String mToken = CachePreferences.getUserInfo().getToken();

    public GroupPurchaseGoodsManagementAdapter(Activity activity, List<GroupPurchaseGoodsManagement.Data.DataList> goods) {
        mActivity = activity;
        mGoods = goods;
    }

    @Override
    public GoodsManagementViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GoodsManagementViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_goods_management, parent, false));
    }

    @Override
    public void onBindViewHolder(GoodsManagementViewHolder holder, final int position) {
        GroupPurchaseGoodsManagement.Data.DataList data = mGoods.get(position);

        // The image address is the HttpUrl base followed by the item's path, and it is handed to
        // the Fresco view as a string.
        String img = HttpUrl.getImag_Url() + data.getImg();
        String price = data.getPrice() + "元";
        // A price of 12.5 and a title "Serum" give the line "12.5元 Serum".
        String title = price + " " + data.getTitle();

        // Final so both click listeners below use the id of the goods bound to this row.
        final int cid = data.getCId();

        holder.ivGoodsImg.setImageURI(img);
        holder.tvGoodsTitle.setText(title);

        holder.btnDeleteGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GroupPurchase.deleteGoods(this, new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        RequestMessage requestMessage = new Gson().fromJson(s, RequestMessage.class);
                        // Only a 200 code removes the entry, using the position this row was bound
                        // with.
                        if (requestMessage.getCode() == 200 ) {

                            mGoods.remove(position);
                            // notifyDataSetChanged redraws every row, which also rebinds the
                            // remaining rows with their new positions.
                            notifyDataSetChanged();
                        }
                        // The message is shown whatever the code, so failures reported by the
                        // server also reach the user.
                        String msg = requestMessage.getMessage();
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        // Transport failures are handed to OkGoExceptionCheck along with the
                        // activity, which it uses to show a toast.
                        OkGoExceptionCheck.checkExceptionShowToast(mActivity, e);
                    }
                }, mToken, cid );
            }
        });

        holder.btnEditGoods.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent goEditGoodsStepOne = new Intent(mActivity, GroupPurchaseEditGoodsStepOneActivity.class);
                // The goods id travels under the extra key "PID", the same key the goods-info
                // adapter uses for its product id.
                goEditGoodsStepOne.putExtra("PID", cid);

                mActivity.startActivity(goEditGoodsStepOne);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mGoods.size();
    }

    static class GoodsManagementViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_goods_img)
        SimpleDraweeView ivGoodsImg;
        @BindView(R.id.tv_goods_title)
        TextView tvGoodsTitle;
        @BindView(R.id.btn_edit_goods)
        Button btnEditGoods;
        @BindView(R.id.btn_delete_goods)
        Button btnDeleteGoods;

        GoodsManagementViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
