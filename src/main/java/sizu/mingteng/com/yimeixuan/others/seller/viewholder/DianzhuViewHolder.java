/*
 * Fills one recycler row with a seller entry from ImSellerInfo and makes the row open
 * SellerDetailActivity for that seller. The view fields are looked up with $() in their
 * initializers, which Java runs after the BaseViewHolder constructor has inflated
 * woshi_dianzhu_fragment, so the lookups find the inflated views. setData runs on every bind and
 * rewrites each view, so a recycled row keeps nothing from its previous entry.
 */
package sizu.mingteng.com.yimeixuan.others.seller.viewholder;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.seller.ImSellerInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.seller.activity.SellerDetailActivity;

public class DianzhuViewHolder extends BaseViewHolder<ImSellerInfo.DataBean.ListBean>{
    private SimpleDraweeView seller_head_image = $(R.id.seller_head_image);
    private TextView seller_name=$(R.id.seller_name);
    private TextView seller_service_num=$(R.id.seller_service_num);
    private TextView seller_skill=$(R.id.seller_skill);
    private TextView seller_work_time = $(R.id.seller_work_time);
    private RatingBar seller_ratingbar = $(R.id.seller_ratingbar);
    private TextView tvLicense =$(R.id.textView5);
    private RelativeLayout mRL =$(R.id.mRL);

    public DianzhuViewHolder(ViewGroup parent) {
        super(parent,R.layout.woshi_dianzhu_fragment);
    }

    @Override
    public void setData(final ImSellerInfo.DataBean.ListBean data) {
        super.setData(data);
        // Both branches set the visibility because the holder is reused; setting only VISIBLE
        // would leave the license label showing on later rows whose entry has no license.
        if (data.isLicense()==true){
            tvLicense.setVisibility(View.VISIBLE);
        }else {
            tvLicense.setVisibility(View.GONE);
        }
        // The URI joins the base image URL and the entry's path with a slash, so base B and img
        // "p/a.jpg" give "B/p/a.jpg".
        seller_head_image.setImageURI(Uri.parse(HttpUrl.getImag_Url()+"/"+data.getImg()));
        seller_name.setText(data.getName());
        seller_work_time.setText(data.getExperience());
        seller_skill.setText(data.getSkill());
        seller_ratingbar.setRating(data.getLevel());
        seller_service_num.setText("已经发布"+data.getServiceCount()+"单");

        // A new listener is registered on each bind so it captures this entry's mId rather than
        // the first entry bound to the holder.
        mRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(getContext(),SellerDetailActivity.class);
                intent.putExtra("mId",data.getMId());
                intent.putExtra("type",true);
                getContext().startActivity(intent);
            }
        });
    }

}
