/*
 * Renders one picture path per cell of the nested picture strip used by
 * MineFinishDreamDreamManageAdapter, loading each image center-cropped into a SimpleDraweeView
 * through ImageUtils.
 */
package sizu.mingteng.com.yimeixuan.main.mine.adapter;

import android.content.Context;
import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.ImageUtils;

public class MineFinishDreamDreamManageChildAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private Context mContext;

    public MineFinishDreamDreamManageChildAdapter(Context context, List<String> data) {
        super(R.layout.item_finish_dream_dream_manage_child, data);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String picture) {
        SimpleDraweeView img = baseViewHolder.getView(R.id.finish_dream_dream_manage_child_img);
        Uri itemurl = Uri.parse(HttpUrl.getImag_Url() + picture);
        // The path is appended straight onto the image base URL with no separator, unlike the
        // focus adapters, which insert "/"; the URL is well formed only if the base or the path
        // supplies that slash.
        ImageUtils.loadImageCenterCrop(mContext, img, HttpUrl.getImag_Url() + picture);
    }
}
