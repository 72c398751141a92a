/*
 * Binds one group-purchase goods item into a recycler row. The constructor inflates the row layout
 * and looks up its views once, and setData fills the image, price, sales count and title from the
 * item each time the row is bound. A click on the go-to-group view opens
 * GroupPurchaseDetailActivity with the item's PId under the extra key "PID".
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseGoodsInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.activity.GroupPurchaseDetailActivity;

public class KaiTuanViewHolder extends BaseViewHolder<GroupPurchaseGoodsInfo> {

    private SimpleDraweeView ivItemGoodsImg;
    private TextView tvTitleGoodsInfo;
    private TextView tvxlGoodsInfo;
    private TextView tvPriceGoodsInfo;
    private TextView tvGoGroupPurchase;

    public KaiTuanViewHolder(ViewGroup parent) {
        super(parent,R.layout.item_rv_goods_info_group_purchase);
        ivItemGoodsImg=$(R.id.iv_item_goods_img);
        tvTitleGoodsInfo=$(R.id.tv_title_goods_info);
        tvxlGoodsInfo=$(R.id.tv_xl_goods_info);
        tvPriceGoodsInfo=$(R.id.tv_price_goods_info);
        tvGoGroupPurchase=$(R.id.tv_go_group_purchase);
    }

    @Override
    public void setData(GroupPurchaseGoodsInfo data) {
        super.setData(data);
        // The image address is the shared image base URL from HttpUrl with the item's relative
        // image path appended.
        Uri uri = Uri.parse(HttpUrl.getImag_Url() + data.getImgUrl());
        final String price="￥"+data.getPrice();
        // The id is copied into a final local so the anonymous listener captures this item's id at
        // bind time. Each rebind sets a new listener that replaces the old one, so a click opens
        // the item the row currently shows.
        final int pid=data.getPId();
        final String name=data.getTitle();
        ivItemGoodsImg.setImageURI(uri);
        tvPriceGoodsInfo.setText(price);
        // The sales count sits between a fixed prefix and a unit suffix; a sales value of 12 gives
        // "已团12件".
        tvxlGoodsInfo.setText("已团"+ data.getSales()+"件");
        tvTitleGoodsInfo.setText(name);
        tvGoGroupPurchase.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent goGroupPurchaseDetail=new Intent(getContext(),GroupPurchaseDetailActivity.class);
                goGroupPurchaseDetail.putExtra("PID",pid);
                getContext().startActivity(goGroupPurchaseDetail);
            }
        });
    }
}
