/*
 * Lists the participants on a one-yuan product detail page in item_people_detail rows: nickname,
 * bracketed address, labelled reveal time, draw time and lucky code, and an avatar. Its binding
 * matches OneYuanPeopleDetailAdapter except that it reads OneYuanProductDetailInfo last beans.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanProductDetailInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 一元时时购，商品专区，商品详情，点进去的参与人次
 */

public class OneYuanProductDetailAdapter extends BaseQuickAdapter<OneYuanProductDetailInfo.DataBean.LastBean, BaseViewHolder> {
    public OneYuanProductDetailAdapter(List<OneYuanProductDetailInfo.DataBean.LastBean> data) {
        super(R.layout.item_people_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneYuanProductDetailInfo.DataBean.LastBean item) {
        // Values follow their labels with no spacing, so a code 10000001 shows as 幸运夺宝码：10000001.
        helper.setText(R.id.people_detail_nickname, item.getNickname())
                .setText(R.id.people_detail_address, "("+item.getAddress()+")")
                .setText(R.id.people_detail_timeOne, "揭晓时间："+item.getTimeOne())
                .setText(R.id.people_detail_timeTwo, "夺宝时间："+item.getTimeTwo())
                .setText(R.id.people_detail_indianaCode, "幸运夺宝码："+item.getIndianaCode());
        SimpleDraweeView img = helper.getView(R.id.people_detail_headUrl);
        // The avatar URI is the image base URL, a slash, then headUrl.
        img.setImageURI(HttpUrl.getImag_Url()+"/"+item.getHeadUrl());

    }
}
