/*
 * Shows one storer entry from ImStorerInfo in the sellhandhome_storer_item row and wires two
 * separate click targets. A tap on the head image opens SellerDetailActivity for the entry's mId,
 * while a tap on the rl_storer_all layout opens StorerRecruitmentDetailActivity with the full
 * image URL, name, content and time as intent extras. Both listeners are set inside setData, so
 * each bind replaces them with ones that capture the current entry.
 */
package sizu.mingteng.com.yimeixuan.others.seller.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.seller.ImStorerInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailActivity;
import sizu.mingteng.com.yimeixuan.others.seller.activity.StorerRecruitmentDetailActivity;

public class StorerViewHolder extends BaseViewHolder<ImStorerInfo.DataBean.ListBean>{
    private SimpleDraweeView storer_head_image = $(R.id.storer_head_image);
    private TextView storer_name = $(R.id.storer_name);
    private TextView storer_content = $(R.id.storer_content);
    private RelativeLayout mRl = $(R.id.rl_storer_all);

    public StorerViewHolder(ViewGroup parent) {
        super(parent,R.layout.sellhandhome_storer_item);
    }

    @Override
    public void setData(final ImStorerInfo.DataBean.ListBean data) {
        super.setData(data);
        // The head image URI joins the base image URL and the entry's path with a slash, e.g. base
        // B and img "s.jpg" give "B/s.jpg".
        storer_head_image.setImageURI(Uri.parse(HttpUrl.getImag_Url() + "/" + data.getImg()));
        storer_head_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent inten=new Intent();
                inten.setClass(getContext(),SellerDetailActivity.class);
                inten.putExtra("mId",data.getMId());
                // The extra "buton" is sent as false, and no "type" extra is sent here.
                inten.putExtra("buton",false);
                getContext().startActivity(inten);
            }
        });

        storer_name.setText(data.getName());
        storer_content.setText(data.getInfor());
        mRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent();
                intent.setClass(getContext(),StorerRecruitmentDetailActivity.class);
                // The URL is rebuilt the same way as for the head image, so the detail screen
                // receives the full address instead of the bare img path.
                intent.putExtra("url", HttpUrl.getImag_Url() + "/" + data.getImg());
                intent.putExtra("name", data.getName());
                intent.putExtra("content",data.getInfor());
                intent.putExtra("time", data.getTime());
                getContext().startActivity(intent);
            }
        });
    }


}
