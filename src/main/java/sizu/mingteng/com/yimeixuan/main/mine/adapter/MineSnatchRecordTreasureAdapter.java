/*
 * Fills each item_snatch_record_treasure row through BaseQuickAdapter's convert hook: status,
 * name, people number and the one, two and there values as text, an image, and a progress bar. The
 * bar shows getOne against a maximum of getTwo; two of 100 and one of 30 fill 30 percent of the
 * bar. The image URL puts a slash between the base URL and the img path.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.net.Uri;
import android.widget.ProgressBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.SnatchRecordTreasureInfo;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

public class MineSnatchRecordTreasureAdapter extends BaseQuickAdapter<SnatchRecordTreasureInfo.DataBean.ListBean, BaseViewHolder> {
    public MineSnatchRecordTreasureAdapter(List<SnatchRecordTreasureInfo.DataBean.ListBean> data) {
        super(R.layout.item_snatch_record_treasure, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SnatchRecordTreasureInfo.DataBean.ListBean listBean) {
        // The numeric fields are appended to "" so setText receives a String and not an int read
        // as a resource id.
        baseViewHolder.setText(R.id.snatch_record_treasure_status, listBean.getStatus())
                .setText(R.id.snatch_record_treasure_name, listBean.getName())
                .setText(R.id.snatch_record_treasure_peopleNumber, listBean.getPeopleNumber()+"")
                .setText(R.id.snatch_record_treasure_one, listBean.getOne()+"")
                .setText(R.id.snatch_record_treasure_two, listBean.getTwo()+"")
                .setText(R.id.snatch_record_treasure_there, listBean.getThere()+"");
        SimpleDraweeView simpleDraweeView = baseViewHolder.getView(R.id.snatch_record_treasure_img);
        Uri uri = Uri.parse(HttpUrl.getImag_Url() + "/" + listBean.getImg());
        simpleDraweeView.setImageURI(uri);
        ProgressBar pb=baseViewHolder.getView(R.id.snatch_record_treasure_pb);
        // The maximum is set before the progress; a progress value above the maximum is clamped to
        // it by ProgressBar.
        pb.setMax(listBean.getTwo());
        pb.setProgress(listBean.getOne());

    }
}
