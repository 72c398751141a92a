/*
 * Shows review photos as square thumbnails that Glide loads. The context and the list of image
 * addresses come in through the constructor. Each cell is a SquareImageView built in code, with no
 * layout file. Binding turns a relative path into a full address before the image is loaded.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

import java.util.List;

import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 评价里的晒图：一格一张方图。
 */
public class ShowPjImageAdapter extends RecyclerView.Adapter<ShowPjImageAdapter.ImgViewHolder> {

    private Context mContext;
    private List<String> mList;

    public ShowPjImageAdapter(Context context, List<String> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new SquareImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A 2dp padding converted to pixels and truncated by the int cast: density 3.0 gives 6 px,
        // and density 1.5 gives 3 px.
        int padding = (int) (2 * mContext.getResources().getDisplayMetrics().density);
        imageView.setPadding(padding, padding, padding, padding);
        // The width fills the grid cell; the height asked for here is overridden, because
        // SquareImageView measures its height from its width.
        imageView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ImgViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(ImgViewHolder holder, int position) {
        String url = mList.get(position);
        // A string starting with "http", which also covers "https", is loaded as it stands; any
        // other string is treated as a path and prefixed with HttpUrl.getImag_Url().
        Glide.with(mContext).load(url.startsWith("http") ? url : HttpUrl.getImag_Url() + url).into(holder.mImg);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Holds the ImageView that is the whole item view, so no lookup by id is needed.
     */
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
            // Passes the width spec in place of the height spec, so the view is measured as tall
            // as it is wide and every cell stays square.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
