/*
 * Binds one StatisBean from SellerDetailTopicsDetailInfo to the single small image view inflated
 * from item_topics_small_img.
 */
package sizu.mingteng.com.yimeixuan.others.seller.viewholder;

import android.net.Uri;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.seller.SellerDetailTopicsDetailInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class ZanImgholder extends BaseViewHolder<SellerDetailTopicsDetailInfo.DataBean.StatisBean>{
    private SimpleDraweeView img = $(R.id.topics_small_img);
    public ZanImgholder(ViewGroup parent) {
        super(parent, R.layout.item_topics_small_img);
    }

    @Override
    public void setData(final SellerDetailTopicsDetailInfo.DataBean.StatisBean data) {
        super.setData(data);
        // Logs the adapter position and the user image path at error level on every bind.
        Log.e("dd",getAdapterPosition()+"个:"+data.getUserImg());
        // No slash is added, so any separator must already be part of the base URL or of the user
        // image path.
        img.setImageURI(Uri.parse(HttpUrl.getImag_Url() + data.getUserImg()));
    }

}
