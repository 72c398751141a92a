package sizu.mingteng.com.yimeixuan.others.grouppurchase.adapter;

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
 * The picked photos, followed by an add cell that opens the gallery/camera window. The photo
 * list is the caller's own and is refreshed in place.
 */
public class GroupPurchaseUploadImgAdapter extends RecyclerView.Adapter<GroupPurchaseUploadImgAdapter.ViewHolder> {

    private Activity mActivity;
    private List<PhotoInfo> mPhotos;
    private PicWindow mPicWindow;

    public GroupPurchaseUploadImgAdapter(Activity activity, List<PhotoInfo> photos, PicWindow picWindow) {
        mActivity = activity;
        mPhotos = photos;
        mPicWindow = picWindow;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mActivity).inflate(R.layout.item_rv_img_group_purchase, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (position == mPhotos.size()) {
            // 最后一格：添加图片
            holder.ivImg.setImageURI(Uri.parse("res:///" + R.mipmap.common_add));
            holder.ivImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mPicWindow.show();
                }
            });
        } else {
            holder.ivImg.setImageURI(Uri.fromFile(new File(mPhotos.get(position).getPhotoPath())));
            holder.ivImg.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return mPhotos.size() + 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivImg;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = (SimpleDraweeView) itemView.findViewById(R.id.iv_img);
        }
    }
}
