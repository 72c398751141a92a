/*
 * Shows each image path string of a post's detail as an image loaded through YasuoImage.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.adapter;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

/**
 * 晒单专区--晒单详情，下面的可以看大图的图片列表适配器
 */

public class OneYuanShowDetailImgsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public OneYuanShowDetailImgsAdapter(List<String> data) {
        super(R.layout.item_show_detail_imgs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        SimpleDraweeView imgs = helper.getView(R.id.show_detail_imgs_img);
        // Each item is a path under the image base URL; YasuoImage.load receives the parsed Uri,
        // the target view, and 500 and 500 as its last two arguments.
        YasuoImage.load(Uri.parse(HttpUrl.getImag_Url()+"/"+item),imgs,500,500);
    }
}
