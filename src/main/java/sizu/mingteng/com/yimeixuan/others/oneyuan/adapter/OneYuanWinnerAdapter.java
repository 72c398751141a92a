/*
 * Fills one list row per winner record of a one-yuan snatch. It writes the user name, count, draw
 * code and time into four text views. It loads two images, the prize image and the user's avatar,
 * from the shared image base URL joined to each record's relative path.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanWinnerInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class OneYuanWinnerAdapter extends BaseQuickAdapter<OneYuanWinnerInfo.DataBean.ListBean, BaseViewHolder>{
    public OneYuanWinnerAdapter(List<OneYuanWinnerInfo.DataBean.ListBean> data) {
        // The list is passed to the base adapter, which calls convert once per visible row with
        // that row's record.
        super(R.layout.item_one_yuan_winner, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OneYuanWinnerInfo.DataBean.ListBean item) {
        helper.setText(R.id.winner_username,item.getUserName())
                .setText(R.id.winner_count,""+item.getCount())
                .setText(R.id.winner_dbcode,""+item.getDbcode())
                .setText(R.id.winner_time,item.getTime());
        SimpleDraweeView img = helper.getView(R.id.winner_img);
        // The prize image and the avatar use the same base URL and slash joining and differ only
        // in which record field supplies the path.
        img.setImageURI(HttpUrl.getImag_Url()+"/"+item.getImg());

        SimpleDraweeView userimg = helper.getView(R.id.winner_userimg);
        userimg.setImageURI(HttpUrl.getImag_Url()+"/"+item.getUserImg());

    }
}
