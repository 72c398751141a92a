/*
 * Binds a list of image files whose final entry is a placeholder: that row shows only the add
 * icon, and every earlier row shows its file through Universal Image Loader with a delete icon.
 * The delete icon removes its row through the base adapter's removeItem, which keeps the add cell
 * at the end.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.io.File;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.wandian.adapter.AbsBaseAdapter;

public class XctAdapter extends AbsBaseAdapter<File> {

    private Context context;
    public XctAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
        this.context=context;

    }

    @Override
    public void bindData(final File data, ViewHolder viewHolder, final int position) {
        ImageView img = (ImageView) viewHolder.findView(R.id.iv_nearby_xct_image);
        ImageView add_img=(ImageView) viewHolder.findView(R.id.iv_nearby_xct_add);
        ImageView delete_img=(ImageView) viewHolder.findView(R.id.iv_xct_delete);
        // With a list of four entries, positions 0 to 2 are photos and position 3 becomes the add
        // cell, whatever File it holds.
        if(position==getList().size()-1){
            delete_img.setVisibility(View.GONE);
            img.setVisibility(View.GONE);
            add_img.setVisibility(View.VISIBLE);
            // Puts a fixed drawable into the hidden image view, overwriting any photo loaded into
            // it before.
            img.setImageResource(R.drawable.mine_set_img);
        }else{
            delete_img.setVisibility(View.VISIBLE);
            img.setVisibility(View.VISIBLE);
            add_img.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage("file:/"+data,img);
        }
        delete_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the index captured when this row was last bound.
                removeItem(position);
            }
        });

    }
}
