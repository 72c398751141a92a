/*
 * Binds a paged list of most-recommended one-yuan items into item_one_yuan_people_tui rows: money
 * and three counts as text, an image built from the image base URL and the item path, and a
 * progress bar. It uses the same row layout and binding as OneYuanPeopleTuiAdapter but reads
 * OneYuanListPeopleTuiInfo list beans.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.oneyuan.OneYuanListPeopleTuiInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 一元夺宝，最多人推荐列表适配器
 */

public class OneYuanListPeopleTuiAdapter extends BaseQuickAdapter<OneYuanListPeopleTuiInfo.DataBean.ListBean, BaseViewHolder> {
    public OneYuanListPeopleTuiAdapter(List<OneYuanListPeopleTuiInfo.DataBean.ListBean> data) {
        super(R.layout.item_one_yuan_people_tui, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OneYuanListPeopleTuiInfo.DataBean.ListBean listBean) {
        // The empty-string joins turn the numbers into text, so setText does not read them as
        // resource ids.
        baseViewHolder.setText(R.id.one_yuan_people_tui_money, listBean.getMoney() + "")
                .setText(R.id.one_yuan_people_tui_one, listBean.getNumberOne() + "")
                .setText(R.id.one_yuan_people_tui_two, listBean.getNumberTwo() + "")
                .setText(R.id.one_yuan_people_tui_there, listBean.getNumberThere() + "");
        SimpleDraweeView img = baseViewHolder.getView(R.id.one_yuan_people_tui_img);
        img.setImageURI(HttpUrl.getImag_Url() + "/" + listBean.getImg());
        //1.先拿到ProgressBar
        ProgressBar pb = baseViewHolder.getView(R.id.one_yuan_people_tui_pb);
        // The maximum is set before progress because the bar limits progress to its current
        // maximum; 25 of 50 shows the bar half full.
        pb.setMax(listBean.getNumberTwo());
        pb.setProgress(listBean.getNumberOne());
    }
}
