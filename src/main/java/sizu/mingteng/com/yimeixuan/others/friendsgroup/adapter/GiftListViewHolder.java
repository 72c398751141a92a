/*
 * Fills one row of a gift list: the giver's round avatar and the gift's image, both loaded from
 * the image base URL plus a relative path, the giver's name, the time, and text naming the gift.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.bean.GiftlistInfo;

public class GiftListViewHolder extends BaseViewHolder<GiftlistInfo.DataBean.ListBean> {

    private CircleImageView img;
    private TextView name;
    private TextView time;
    private TextView giftname;
    private ImageView giftimg;

    public GiftListViewHolder(ViewGroup parent) {

        // The superclass inflates the row layout, after which $ looks up child views inside it.
        super(parent, R.layout.item_give_gift_list);
        img = $(R.id.iv_gift_list_photo);
        name = $(R.id.txt_giftlist_name);
        time = $(R.id.txt_giftlist_time);
        giftname = $(R.id.txt_giftlist_giftname);
        giftimg = $(R.id.iv_gift);
    }

    @Override public void setData(GiftlistInfo.DataBean.ListBean data) {

        // Calling super first keeps the base holder's copy of the item current.
        super.setData(data);
        // Each image address is the image base URL plus the path taken from the item.
        Glide.with(getContext()).load(HttpUrl.getImag_Url() + data.getUserImg()).into(img);
        Glide.with(getContext()).load(HttpUrl.getImag_Url() + data.getGiftImg()).into(giftimg);
        name.setText(data.getUserName());
        time.setText(data.getTime());
        // The gift name is shown after a fixed Chinese prefix.
        giftname.setText("赠送了一个" + data.getGiftName());


    }
}
