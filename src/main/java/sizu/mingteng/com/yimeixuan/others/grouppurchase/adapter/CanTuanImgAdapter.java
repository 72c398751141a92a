/*
 * Fills the avatar strip in a merchant order row, one circular image per participant, loaded from
 * the image base URL plus the participant's image path. The item at adapter position 0 also shows
 * the group-leader label. Every other position hides that label, so recycled items never keep it
 * by mistake.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.BossOrderBean;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

public class CanTuanImgAdapter extends BaseQuickAdapter<BossOrderBean.DataBean.ListBean.PeoplesBean, BaseViewHolder> {


    private Context context;

    public CanTuanImgAdapter(List<BossOrderBean.DataBean.ListBean.PeoplesBean> data, Context context) {
        super(R.layout.item_cantuan_img, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BossOrderBean.DataBean.ListBean.PeoplesBean item) {

        CircleImageView img = helper.getView(R.id.iv_img);
        TextView tuanzhu = helper.getView(R.id.txt_tuanzhu);
        String userImg = HttpUrl.getImag_Url() + item.getUserImg();
        GlideUtils.loadImageView(img.getContext(), userImg, img);

        // Position 0 is the first participant in the list. The label depends on list order alone.
        if (helper.getAdapterPosition() == 0) {
            tuanzhu.setVisibility(View.VISIBLE);
        } else {
            tuanzhu.setVisibility(View.GONE);
        }
    }
}
