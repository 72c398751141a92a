/*
 * Lists the stock entries of one group-purchase product as editable rows, each showing its unit
 * text with an input box and a save button. Pressing save parses the typed number and sends it to
 * the server through GroupPurchase.setInventory, together with the token, the entry's id and the
 * color id given to the constructor. The response is decoded with Gson, and a dialog then reports
 * success, a server error or a network error.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseStepThree;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.RequestMessage;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.LogUtils;

class GroupPurchaseEditInventoryAdapter extends RecyclerView.Adapter<GroupPurchaseEditInventoryAdapter.ViewHolder> {

    private List<GroupPurchaseStepThree.Data.Stock> mSpecification;
    private Activity mActivity;
    private int mColorId;
    /**
     * Read once when the adapter is created, so every save in this adapter sends that same token.
     */
    private String mToken = CachePreferences.getUserInfo().getToken();

    GroupPurchaseEditInventoryAdapter(Activity activity, int cId, List<GroupPurchaseStepThree.Data.Stock> specification) {

        mActivity = activity;
        // Shared by every row: each save request carries this one id beside the row's own entry
        // id.
        mColorId = cId;
        mSpecification = specification;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_edit_inventory, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        GroupPurchaseStepThree.Data.Stock data = mSpecification.get(position);

        String specifications = data.getTheUnit();

        // Captured as final so the click listener below can send the id of the entry this row was
        // bound to.
        final int uId = data.getUId();

        holder.tvSpecifications.setText(specifications);

        holder.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int inventory = 0;

                try {
                    // An empty box leaves inventory at 0, so saving blank text sends 0.
                    if (!holder.etEditInventory.getText().toString().isEmpty()) {
                        // Text outside int range, such as 3000000000, or non-digit text throws
                        // NumberFormatException here. That skips the request and shows the range
                        // error dialog in the catch below.
                        inventory = Integer.parseInt(holder.etEditInventory.getText().toString());
                    }
                    GroupPurchase.setInventory(this, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {

                            RequestMessage rm = new Gson().fromJson(s, RequestMessage.class);

                            int code = rm.getCode();

                            // Only code 200 gives feedback; any other code shows nothing.
                            if (200 == code) {
                                FengSweetDialog.showSuccess(mActivity, "保存成功");
                            }
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {

                            LogUtils.e("编辑库存异常：" + e);

                            // The exception's full text is compared with one exact message. A
                            // match shows the server-error dialog, and anything else is reported
                            // as a connection problem.
                            if ("com.lzy.okgo.exception.OkGoException: 服务器数据异常!".equals(e.toString())) {
                                FengSweetDialog.showError(mActivity, "保存失败，服务器异常");
                            } else {
                                FengSweetDialog.showError(mActivity, "保存失败，请检查网络连接");
                            }
                        }
                    }, mToken, uId, mColorId, inventory);
                } catch (NumberFormatException e) {
                    FengSweetDialog.showError(mActivity, "超过最大范围，请重新设置！");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSpecification.size();
    }

    @SuppressWarnings("WeakerAccess")
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_specifications)
        TextView tvSpecifications;
        @BindView(R.id.et_edit_inventory)
        EditText etEditInventory;
        @BindView(R.id.btn_save)
        Button btnSave;

        ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
