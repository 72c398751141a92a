/*
 * Binds show-off posts into item_one_yuan_show rows: time, content, user name, like and comment
 * counts, the post image and the poster's avatar. It also registers the like-count and share views
 * as child-click targets, so taps on them reach whatever item-child click listener the hosting
 * page sets on this adapter.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanShowInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 预约 晒单 查看专区适配器
 */

public class OneYuanShowAdpater extends BaseQuickAdapter<OneYuanShowInfo.DataBean.ListBean, BaseViewHolder> {
    public OneYuanShowAdpater(List<OneYuanShowInfo.DataBean.ListBean> data) {
        super(R.layout.item_one_yuan_show, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneYuanShowInfo.DataBean.ListBean item) {
        helper.setText(R.id.one_yuan_show_time, item.getTime())
                .setText(R.id.one_yuan_show_content, item.getContent())
                .setText(R.id.one_yuan_show_userName,item.getUserName())
                .setText(R.id.one_yuan_show_dz, item.getDzcount()+"")
                .setText(R.id.one_yuan_show_pl, item.getPlcount()+"")
                .addOnClickListener(R.id.one_yuan_show_dz)
                .addOnClickListener(R.id.one_yuan_show_share);
    SimpleDraweeView img = helper.getView(R.id.one_yuan_show_imgs);
    // getImgs is appended as one path, so a single image URI is built from it for the post image.
    img.setImageURI(HttpUrl.getImag_Url()+"/"+item.getImgs());
        SimpleDraweeView userImg = helper.getView(R.id.one_yuan_show_userImg);
        userImg.setImageURI(HttpUrl.getImag_Url()+"/"+item.getUserImg());
    }
}
