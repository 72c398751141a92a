/*
 * Lists ErJiBean entries in a RecyclerView, showing an avatar, a nickname and a phone number per
 * row. The list is given once in the constructor and read by position on each bind; a null list
 * yields zero rows. Avatars go through YasuoImage.load with a parsed Uri built from the image base
 * URL and the entry's image path.
 */
package sizu.mingteng.com.yimeixuan.main.group.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.umeng.socialize.utils.DeviceConfig;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.group.bean.ErJiBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

public class ErJiRcyAdapter extends RecyclerView.Adapter {

    private List<ErJiBean.DataBean.ListBean> list;

    /**
     * Only the list reference is stored, so changes made to that list later appear on the next
     * bind.
     */
    public ErJiRcyAdapter(Context context, List<ErJiBean.DataBean.ListBean> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_er_ji, parent, false);
        ErJiHolder holder = new ErJiHolder(view);
        // Sets the static DeviceConfig.context on every holder creation to the application
        // context of the parent.
        DeviceConfig.context = parent.getContext().getApplicationContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ErJiHolder viewHolder = (ErJiHolder) holder;
        String strUrl = HttpUrl.getImag_Url() + list.get(position).getImg();
        // The load runs only when the avatar's tag differs from the full URL built for this row.
        if (!strUrl.equals(viewHolder.myErjiImg.getTag())) {
            Uri uri = Uri.parse(strUrl);
            YasuoImage.load(uri, viewHolder.myErjiImg,250,250);
        }

        // The list is read again by position for each field, and both setters overwrite any text
        // left by a previous row on a recycled holder.
        viewHolder.erjiName.setText(list.get(position).getNickname());
        viewHolder.txtErjiPhoneNum.setText(list.get(position).getPhone());
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class ErJiHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_erji_img)
        SimpleDraweeView myErjiImg;
        @BindView(R.id.erji_name)
        TextView erjiName;
        @BindView(R.id.txt_erji_phone_num)
        TextView txtErjiPhoneNum;

        ErJiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
