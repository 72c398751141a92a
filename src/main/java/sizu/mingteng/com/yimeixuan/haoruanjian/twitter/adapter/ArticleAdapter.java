/*
 * Binds article rows in an AbsBaseAdapter. Each row shows one image, loaded from the image base
 * URL plus the bean's img path, and the bean's info text. Tapping an image rebuilds the URL list
 * from every bean in the adapter, not just this row, and opens ImageDetailActivity at the tapped
 * row's position so all article images can be paged through.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.ArticleBean;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.largeimage.Image;
import sizu.mingteng.com.yimeixuan.tools.largeimage.ImageDetailActivity;

public class ArticleAdapter extends AbsBaseAdapter<ArticleBean> {
    /**
     * Shared by every row's tap handler and cleared on each tap, so it only holds the URLs of the
     * most recent tap.
     */
    private List<String> imgslist = new ArrayList<>();
    private Context context;

    public ArticleAdapter(Context context, int resId) {
        super(context, resId);
        this.context = context;
    }

    @Override
    public void bindData(final ArticleBean data, ViewHolder viewHolder, final int position) {
        ImageView img = (ImageView) viewHolder.findView(R.id.iv_img);
        TextView info = (TextView) viewHolder.findView(R.id.txt_info);
        GlideUtils.loadImageViewDiskCache(img.getContext(), HttpUrl.getImag_Url() + data.getImg(), img);
        info.setText(data.getInfo());
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgslist.clear();
                for (int i = 0; i < getList().size(); i++) {
                    imgslist.add(HttpUrl.getImag_Url() + getList().get(i).getImg());
                }
                ArrayList<Image> imageArrayList = new ArrayList<>(imgslist.size());
                for (String url : imgslist) {
                    imageArrayList.add(new Image(url, url));
                }
                // The cast needs the constructor's context to be an Activity. position indexes the
                // list built from getList(), so tapping the row at position 2 opens the viewer on
                // the third image.
                ImageDetailActivity.launch((Activity) context, imageArrayList, null, position);
            }
        });
    }
}
