/*
 * Shows the chosen photos as square tiles in a RecyclerView, with one extra tile at the end for
 * adding more. The adapter reads the caller's list on every bind and keeps no copy. Positions 0 to
 * size-1 are photos and position size is the add tile, so a null list gives only the add tile. A
 * click on the add tile goes to whichever listener was set last: the window opener from the
 * constructor, or the one from setAddImgClickListenr.
 */
package sizu.mingteng.com.yimeixuan.main.publish.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.view.PhotoShowActivity;
import sizu.mingteng.com.yimeixuan.view.PicWindow;

/**
 * 发布时选的本地图片，最后一格是“添加图片”：点它打开选图弹窗（相册或拍照），
 * 或交给 setAddImgClickListenr 设的监听；点选好的图用 PhotoShowActivity 看大图。列表由调用者持有，改了之后调用 notifyDataSetChanged。
 */
public class GroupTopicsReleaseAdapter extends RecyclerView.Adapter<GroupTopicsReleaseAdapter.ImgViewHolder> {

    private Activity mActivity;
    private List<PhotoInfo> mList;
    private View.OnClickListener mAddImgClickListener;

    /**
     * picWindow is final so the inner listener can capture it; this listener stays in place until
     * setAddImgClickListenr replaces it.
     */
    public GroupTopicsReleaseAdapter(Activity activity, List<PhotoInfo> photos, final PicWindow picWindow) {
        this(activity);
        mList = photos;
        mAddImgClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                picWindow.show();
            }
        };
    }

    /**
     * Leaves mList and the listener null. getItemCount then returns 1, and the add tile has no
     * click action until setList and setAddImgClickListenr are called.
     */
    protected GroupTopicsReleaseAdapter(Activity activity) {
        mActivity = activity;
    }

    public void setList(List<PhotoInfo> list) {
        mList = list;
    }

    public void setAddImgClickListenr(View.OnClickListener addImgClickListener) {
        mAddImgClickListener = addImgClickListener;
    }

    @Override
    public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new SquareImageView(mActivity);
        // Turns 4 dp into pixels; at density 2.0 the padding is 8 px on each side.
        int padding = (int) (4 * mActivity.getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);
        // MATCH_PARENT makes the tile fill its grid cell. The height spec the parent builds from
        // WRAP_CONTENT is ignored by SquareImageView's measure.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ImgViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImgViewHolder holder, int position) {
        // With 3 photos getItemCount is 4, so position 3 is the add tile and positions 0 to 2 are
        // photos.
        if (position == getItemCount() - 1) {
            // Holders are recycled, so one that showed a photo can land here. Clearing Glide
            // cancels a pending load that would otherwise paint over the add icon later.
            Glide.clear(holder.mImg);
            holder.mImg.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.mImg.setImageResource(R.mipmap.common_add);
            // Set on every bind, because a recycled holder may still carry a photo's click
            // listener.
            holder.mImg.setOnClickListener(mAddImgClickListener);
        } else {
            holder.mImg.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // path is final so the click listener can capture it; it goes to PhotoShowActivity as
            // a File in the "FILE" extra.
            final String path = mList.get(position).getPhotoPath();
            Glide.with(mActivity).load(path).into(holder.mImg);
            holder.mImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mActivity.startActivity(new Intent(mActivity, PhotoShowActivity.class).putExtra("FILE", new File(path)));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return (mList == null ? 0 : mList.size()) + 1;
    }

    static class ImgViewHolder extends RecyclerView.ViewHolder {
        ImageView mImg;

        ImgViewHolder(ImageView itemView) {
            super(itemView);
            mImg = itemView;
        }
    }

    private static class SquareImageView extends ImageView {
        SquareImageView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passes the width spec as the height spec as well, so each tile comes out as tall as
            // it is wide.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
