/*
 * Feeds a grid of square images, one per URL in the list, where a null URL makes a blank cell.
 * Each image loads through Glide and shares the single click listener given by setOnClickListener.
 */
package sizu.mingteng.com.yimeixuan.main.home.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 话题（动态）里的图片格子：每格一张方图，列表里的 null 是空格（四张图排成 2+2 时用）。
 * 点任何一张图都交给 setOnClickListener 设的监听。
 */
public class HomeTopicInnerAdapter extends RecyclerView.Adapter<HomeTopicInnerAdapter.ImgViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount works before setList. setList keeps the caller's list
     * reference, not a copy, and a null list counts as 0 items.
     */
    private List<String> mList = new ArrayList<>();
    private View.OnClickListener mOnClickListener;

    public HomeTopicInnerAdapter(Context context) {
        mContext = context;
    }

    public void setList(List<String> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnClickListener(View.OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    @Override
    public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every cell is a SquareImageView, so its height follows its column width.
        ImageView imageView = new SquareImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ImgViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImgViewHolder holder, int position) {
        String url = mList.get(position);
        if (url == null) {
            // INVISIBLE keeps the blank cell's space in the grid, unlike GONE; clearing the
            // listener stops a recycled holder from reacting to taps on an empty cell.
            holder.mImg.setVisibility(View.INVISIBLE);
            holder.mImg.setOnClickListener(null);
            return;
        }
        holder.mImg.setVisibility(View.VISIBLE);
        // A value beginning with "http" loads as is, and any other value gets the image base
        // prefixed; "a.jpg" loads HttpUrl.getImag_Url() + "a.jpg".
        Glide.with(mContext).load(url.startsWith("http") ? url : HttpUrl.getImag_Url() + url).into(holder.mImg);
        // Every image gets the same listener, so only the clicked View tells the images apart.
        holder.mImg.setOnClickListener(mOnClickListener);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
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
            // Passing the width spec as both specs makes the measured height equal the width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
