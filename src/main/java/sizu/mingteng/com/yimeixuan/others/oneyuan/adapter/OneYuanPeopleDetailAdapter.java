/*
 * Shows a one-yuan draw's participants in item_people_detail rows: nickname, address in
 * parentheses, reveal time, draw time and lucky code, each behind its label, plus an avatar.
 * OneYuanProductDetailAdapter binds the same layout the same way from its own bean type.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanPeopleDetailInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 一元夺宝，所有，展示部分，点进去有的参与人次
 */

public class OneYuanPeopleDetailAdapter extends BaseQuickAdapter<OneYuanPeopleDetailInfo.DataBean.LastBean, BaseViewHolder> {
    public OneYuanPeopleDetailAdapter(List<OneYuanPeopleDetailInfo.DataBean.LastBean> data) {
        super(R.layout.item_people_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneYuanPeopleDetailInfo.DataBean.LastBean item) {
        // Labels are joined directly to the values, so an address Beijing shows as (Beijing).
        helper.setText(R.id.people_detail_nickname, item.getNickname())
                .setText(R.id.people_detail_address, "(" + item.getAddress() + ")")
                .setText(R.id.people_detail_timeOne, "揭晓时间：" +item.getTimeOne())
                .setText(R.id.people_detail_timeTwo, "夺宝时间：" +item.getTimeTwo())
                .setText(R.id.people_detail_indianaCode, "幸运夺宝码：" +item.getIndianaCode());
        SimpleDraweeView img = helper.getView(R.id.people_detail_headUrl);
        // headUrl is read as a path under the image base URL and joined to it with a slash.
        img.setImageURI(HttpUrl.getImag_Url() + "/" + item.getHeadUrl());
    }
}
