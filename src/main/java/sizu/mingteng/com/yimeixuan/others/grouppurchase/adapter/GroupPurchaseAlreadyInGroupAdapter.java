/*
 * Binds a list of avatar paths to round images through BaseQuickAdapter. Each image is loaded from
 * the image host with GlideUtils, and the opener's label is shown only on the first row.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import de.hdodenhof.circleimageview.CircleImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;

/**
 * Avatars of the members already in a group; the first one opened the group and is labelled.
 */
public class GroupPurchaseAlreadyInGroupAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GroupPurchaseAlreadyInGroupAdapter(List<String> heads) {
        super(R.layout.item_cantuan_img, heads);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        CircleImageView img = helper.getView(R.id.iv_img);
        TextView tuanzhu = helper.getView(R.id.txt_tuanzhu);
        // The paths are relative, so the image host prefix is joined on before loading.
        GlideUtils.loadImageView(img.getContext(), HttpUrl.getImag_Url() + item, img);
        // Both branches are set because recycled rows keep their last visibility; without GONE, a
        // reused first row would keep its label.
        tuanzhu.setVisibility(helper.getAdapterPosition() == 0 ? View.VISIBLE : View.GONE);
    }
}
