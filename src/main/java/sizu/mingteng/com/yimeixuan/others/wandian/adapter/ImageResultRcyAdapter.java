/*
 * Shows local photo files in a list followed by one extra add cell, and turns taps into EventBus
 * messages instead of handling them itself. The owner passes file paths through setList and a
 * banner flag that decides which message types are posted. The item count is always one more than
 * the list size, so the add cell sits at the end. Photo cells post edit or delete messages that
 * carry the banner flag and the tapped position, and the add cell posts a banner or detail
 * request.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.toolsfinal.DeviceUtils;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianDetailImageMessege;
import sizu.mingteng.com.yimeixuan.others.wandian.message.ImageDeleteMessage;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianBannerPhotoMessage;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianEditImageMessage;

public class ImageResultRcyAdapter extends RecyclerView.Adapter {

    /**
     * The click listeners read this field when tapped, not when bound, so calling setBanner also
     * changes what cells that are already bound will post.
     */
    private boolean isBanner;
    private int mScreenWidth;
    private int mScreenHeight;
    List<String> list;

    public void setBanner(boolean banner) {
        isBanner = banner;
    }

    public ImageResultRcyAdapter(Activity activity, boolean isBanner) {
        // Screen size is read once here, and only the height is used, to size each cell.
        this.mScreenWidth = DeviceUtils.getScreenPix(activity).widthPixels;
        this.mScreenHeight = DeviceUtils.getScreenPix(activity).heightPixels;
        this.isBanner = isBanner;
    }


    /**
     * Stores the caller's reference; the adapter must be notified after the list is changed or
     * replaced.
     */
    public void setList(List<String> list) {
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.wandian_item_photo_list, parent, false);
        return new PhotoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.ic_gf_default_photo)
                .showImageForEmptyUri(R.drawable.ic_gf_default_photo)
                .showImageOnLoading(R.drawable.ic_gf_default_photo)
                .build();

        PhotoViewHolder viewHolder = (PhotoViewHolder) holder;
        // Each cell's container is full width and one eighth of the screen height, e.g. a 1920 px
        // tall screen gives 240 px.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mScreenHeight / 8);
        viewHolder.container.setLayoutParams(param);

        // The last item is the "add photo" button
        if (position == getItemCount() - 1) {
            viewHolder.photo.setImageResource(R.mipmap.common_add);
            viewHolder.photo.setScaleType(ImageView.ScaleType.FIT_XY);
            viewHolder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                     if (isBanner){
                         EventBus.getDefault().post(new WandianBannerPhotoMessage(isBanner));
                     }else{
                         EventBus.getDefault().post(new WandianDetailImageMessege());
                     }
                }
            });
            // Holders are recycled, so the delete icon and the listener left over from a photo
            // cell must be hidden and cleared here.
            viewHolder.ivDelete.setVisibility(View.INVISIBLE);
            viewHolder.ivDelete.setOnClickListener(null);
        } else {
            viewHolder.ivDelete.setVisibility(View.VISIBLE);

            viewHolder.photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Receivers get this cell's adapter position, which matches the index of its
                    // path in the list that was set.
                    EventBus.getDefault().post(new WandianEditImageMessage(isBanner,position));
                }
            });

            viewHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new ImageDeleteMessage(isBanner,  position));
                }
            });
            ImageLoader.getInstance().displayImage("file://" + list.get(position), viewHolder.photo, options);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the add cell is still shown.
        return list == null ? 1 : list.size()+1;
    }

   static class PhotoViewHolder extends RecyclerView.ViewHolder{

       @BindView(R.id.iv_photo)
       ImageView photo;
       @BindView(R.id.iv_delete)
       ImageView ivDelete;
       @BindView(R.id.container)
       LinearLayout container;

       /**
        * ButterKnife.bind fills the three annotated fields from the inflated item view.
        */
       PhotoViewHolder(View view) {
           super(view);
           ButterKnife.bind(this,view);
       }
   }
}
