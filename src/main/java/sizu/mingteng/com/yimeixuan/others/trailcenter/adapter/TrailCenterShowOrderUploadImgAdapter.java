/*
 * Shows the chosen photos as local files, followed by one extra cell with an add icon. Tapping
 * that cell opens the PicWindow supplied by the caller. The photo list is the caller's own object,
 * so after it changes the caller must notify this adapter for the grid to update.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.adapter;

import android.app.Activity;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

/**
 * 试用中心晒单：已选的晒单图片，最后一格为添加图片（打开相册/相机选择窗）
 */
public class TrailCenterShowOrderUploadImgAdapter extends RecyclerView.Adapter<TrailCenterShowOrderUploadImgAdapter.ImgViewHolder> {

    private Activity mActivity;
    private List<PhotoInfo> mPhotos;
    private PicWindow mPicWindow;

    public TrailCenterShowOrderUploadImgAdapter(Activity activity, List<PhotoInfo> photos, PicWindow picWindow) {
        mActivity = activity;
        mPhotos = photos;
        mPicWindow = picWindow;
    }

    @Override
    public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImgViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_topics_small_img, parent, false));
    }

    @Override
    public void onBindViewHolder(ImgViewHolder holder, int position) {
        // The position one past the last photo is the add cell. With two photos, positions 0 and 1
        // show files and position 2 shows the icon.
        if (position == mPhotos.size()) {
            holder.img.setImageURI(Uri.parse("res:///" + R.mipmap.common_add));
            holder.img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPicWindow.show();
                }
            });
        } else {
            holder.img.setImageURI(Uri.fromFile(new File(mPhotos.get(position).getPhotoPath())));
            // Holders are recycled, so the listener is cleared here. Otherwise a holder that once
            // showed the add cell would still open the picker when a photo is tapped.
            holder.img.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // Always one more than the number of photos, so an empty list still shows the add cell.
        return mPhotos.size() + 1;
    }

    static class ImgViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView img;

        ImgViewHolder(View itemView) {
            super(itemView);
            img = (SimpleDraweeView) itemView.findViewById(R.id.topics_small_img);
        }
    }
}
