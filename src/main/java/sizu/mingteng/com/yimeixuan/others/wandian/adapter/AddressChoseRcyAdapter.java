/*
 * Lists the user's saved addresses and wires four actions on each row. Tapping the row hands the
 * address back to the calling activity with result code 100 and finishes it. The check box posts a
 * WandianAddrCBoxSelectedMessage. Delete sends a server request and then removes the row locally.
 * Edit opens AddAddressActivity with the address fields. list and status are supplied from outside
 * through the setters, and neither setter redraws the view.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianAddressBean;
import sizu.mingteng.com.yimeixuan.others.dream.activity.SupportTasteActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.AddAddressActivity;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianAddrCBoxSelectedMessage;

public class AddressChoseRcyAdapter extends RecyclerView.Adapter {

    /**
     * Null until setList is called; getItemCount treats that as zero rows.
     */
    private List<WandianAddressBean.DataBean> list;
    /**
     * One flag per address index. onBindViewHolder reads status.get(position), so this list must
     * be at least as long as list.
     */
    private List<Boolean> status = new ArrayList<>();
    /**
     * Used to return a result, finish, show toasts and start the edit screen.
     */
    private Activity activity;

    public AddressChoseRcyAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setList(List<WandianAddressBean.DataBean> list) {
        this.list = list;
    }

    public void setStatus(List<Boolean> status) {
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_address_chose, parent, false);
        return new AddressViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        AddressViewHolder viewHolder = (AddressViewHolder) holder;
        viewHolder.detail.setText(list.get(position).getAddress());
        viewHolder.name.setText(list.get(position).getName());
        viewHolder.phone.setText(list.get(position).getPhone());
        // This check state is overwritten a few lines below from isDefault, so isDefault decides
        // what the box finally shows.
        viewHolder.cbox.setChecked(status.get(position));
        viewHolder.cbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the row position is sent; whoever receives the message decides what
                // selecting it means.
                EventBus.getDefault().post(new WandianAddrCBoxSelectedMessage(position));
            }
        });

        viewHolder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id and address text are also written to static fields on
                // SupportTasteActivity before the result is set.
                SupportTasteActivity.addressId = list.get(position).getAddressId();
                SupportTasteActivity.addName = list.get(position).getAddress();
                Intent intent = new Intent();
                // Casting the bean to Serializable throws ClassCastException if DataBean does not
                // implement it.
                intent.putExtra("address", (Serializable) list.get(position));
                // The result code 100 together with this intent is what the calling activity
                // receives once finish returns to it.
                activity.setResult(100, intent);
                activity.finish();
            }
        });
        // For example, an address with isDefault 1 shows as checked whatever status held for it.
        if (list.get(position).getIsDefault() == 1) {
            viewHolder.cbox.setChecked(true);
        } else {
            viewHolder.cbox.setChecked(false);
        }
        viewHolder.wandianAddressDelet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both the id and the position are the values captured when this row was bound.
                deleteAddress(list.get(position).getAddressId(), position);
            }
        });
        viewHolder.wandianAddressBianji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, AddAddressActivity.class);
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("phone", list.get(position).getPhone());
                intent.putExtra("province", list.get(position).getProvince());
                intent.putExtra("city", list.get(position).getCity());
                intent.putExtra("position", list.get(position).getPosition());
                intent.putExtra("address", list.get(position).getDetailedAddress());
                intent.putExtra("isDefault", list.get(position).getIsDefault());
                intent.putExtra("addressid", list.get(position).getAddressId());

                // Besides every field of the address, the intent carries isBianji set to true.
                intent.putExtra("isBianji", true);
                activity.startActivity(intent);
            }
        });

    }

    /**
     * Sends a GET with addressId and the stored token, tagged with this adapter. Any successful
     * response removes the row at position and redraws without reading the response body; for
     * example, deleting position 1 out of 3 leaves 2 rows. On failure it shows a toast and leaves
     * the list as it was.
     */
    private void deleteAddress(int addressId, final int position) {
        OkGo.get("https://www.shop.example/api/address/delete")
                .tag(this)
                .params("addressId", addressId)
                .params("token", CachePreferences.getUserInfo().getToken())
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        list.remove(position);
                        notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        Toast.makeText(activity, "删除失败", Toast.LENGTH_SHORT).show();
                    }
                });


    }


    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    /**
     * Holds one address row's views, bound by ButterKnife from the row view passed to the
     * constructor.
     */
    static class AddressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.wandian_addrchose_item_container)
        LinearLayout container;
        @BindView(R.id.wandian_address_name)
        TextView name;
        @BindView(R.id.wandian_address_phone)
        TextView phone;
        @BindView(R.id.wandian_address_detail)
        TextView detail;
        @BindView(R.id.wandian_address_default_cbox)
        CheckBox cbox;
        @BindView(R.id.wandian_address_delet)
        TextView wandianAddressDelet;
        @BindView(R.id.txt_address_bianji)
        TextView wandianAddressBianji;


        public AddressViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
