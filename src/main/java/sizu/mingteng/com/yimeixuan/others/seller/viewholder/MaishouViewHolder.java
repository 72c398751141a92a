/*
 * Binds a seller entry from ImSellerInfo into the sellhandhome_seller_item row with the same
 * fields and steps as DianzhuViewHolder. It differs in three ways: the layout, the service-count
 * label wrapped around the count, and a click intent that carries only mId. The $() lookups in the
 * field initializers work because they run after the BaseViewHolder constructor has inflated the
 * layout.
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

public class MaishouViewHolder extends BaseViewHolder<ImSellerInfo.DataBean.ListBean>{
    private SimpleDraweeView seller_head_image = $(R.id.seller_head_image);
    private TextView seller_name=$(R.id.seller_name);
    private TextView seller_service_num=$(R.id.seller_service_num);
    private TextView seller_skill=$(R.id.seller_skill);
    private TextView seller_work_time = $(R.id.seller_work_time);
    private RatingBar seller_ratingbar = $(R.id.seller_ratingbar);
    private TextView tvLicense =$(R.id.textView5);
    private RelativeLayout mRL =$(R.id.mRL);

    public MaishouViewHolder(ViewGroup parent) {
        super(parent,R.layout.sellhandhome_seller_item);
    }

    @Override
    public void setData(final ImSellerInfo.DataBean.ListBean data) {
        super.setData(data);
        // Visibility is set in both cases so a recycled row never keeps the license label from an
        // earlier entry.
        if (data.isLicense()==true){
            tvLicense.setVisibility(View.VISIBLE);
        }else {
            tvLicense.setVisibility(View.GONE);
        }
        // Base image URL and entry path are joined with a slash; base B and img "p/a.jpg" give
        // "B/p/a.jpg".
        seller_head_image.setImageURI(Uri.parse(HttpUrl.getImag_Url()+"/"+data.getImg()));
        seller_name.setText(data.getName());
        seller_work_time.setText(data.getExperience());
        seller_skill.setText(data.getSkill());
        seller_ratingbar.setRating(data.getLevel());
        seller_service_num.setText("已经服务"+data.getServiceCount()+"家");
        // Re-registered on each bind so a tap opens the entry now shown, not the one first bound
        // to this holder.
        mRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(getContext(),SellerDetailActivity.class);
                intent.putExtra("mId",data.getMId());
                getContext().startActivity(intent);
            }
        });
    }


}
