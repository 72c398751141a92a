/*
 * Lists picked image files followed by one add cell. bindData gives every row except the last a
 * thumbnail, loaded through Universal Image Loader, plus a delete icon, and gives the last row
 * only the add icon. Tapping a delete icon calls the base adapter's removeItem with that row's
 * position, so the list must end with a placeholder entry that stands for the add cell.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;

public class UpCommentImgAdapter extends AbsBaseAdapter<File> {

    private Context context;
    public UpCommentImgAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context=context;

    }

    @Override
    public void bindData(final File data, ViewHolder viewHolder, final int position) {
        ImageView img = (ImageView) viewHolder.findView(R.id.iv_nearby_xct_image);
        ImageView add_img=(ImageView) viewHolder.findView(R.id.iv_nearby_xct_add);
        ImageView delete_img=(ImageView) viewHolder.findView(R.id.iv_xct_delete);
        // The last index is the add cell, so its File is never displayed: with three entries,
        // positions 0 and 1 show photos and 2 shows the add icon.
        if(position==getList().size()-1){
            delete_img.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            add_img.setVisibility(View.VISIBLE);
            // Puts a fixed drawable into the hidden image view, replacing whatever picture an
            // earlier bind loaded there.
            img.setImageResource(R.drawable.mine_set_img);
        }else{
            delete_img.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            add_img.setVisibility(View.GONE);
            // The URI is the prefix file:/ followed by the File's toString path.
            ImageLoader.getInstance().displayImage("file:/"+data,img);
        }
        delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeItem(position);
            }
        });

    }
}
