package sizu.mingteng.com.yimeixuan.tools;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.List;

import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 多图（最多九张）的格子：每行三张，四张时每行两张；只有一张时显示大一些，
 * 长图（isLongImg）显示成竖长的格子。点一张图回调 onItemClick(图, 第几张, 所在动态的位置)。
 */
public class MultiImageView extends LinearLayout {

    private static final int MAX_PER_ROW = 3;

    private List<String> imagesList;
    private int shuoShuoPosition;
    private boolean longImg;
    private OnItemClickListener onItemClickListener;
    private final int space;

    public MultiImageView(Context context) {
        this(context, null);
    }

    public MultiImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        space = (int) (4 * context.getResources().getDisplayMetrics().density);
    }

    public void setList(List<String> lists) {
        imagesList = lists;
        initView();
    }

    /** 这组图所在的动态在列表里的位置，点击时原样回传 */
    public void setShuoShuoPosition(int shuoShuoPosition) {
        this.shuoShuoPosition = shuoShuoPosition;
    }

    /** 单张图是不是长图，要在 setList 之前设置 */
    public void isLongImg(boolean longImg) {
        this.longImg = longImg;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void initView() {
        removeAllViews();
        if (imagesList == null || imagesList.isEmpty()) {
            return;
        }
        int count = imagesList.size();
        if (count == 1) {
            LinearLayout row = newRow(0);
            row.addView(newImage(0, longImg ? 1.5f : 1f), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 2));
            row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
            return;
        }
        int perRow = count == 4 ? 2 : MAX_PER_ROW;
        for (int first = 0; first < count; first += perRow) {
            LinearLayout row = newRow(first == 0 ? 0 : space);
            for (int i = first; i < first + MAX_PER_ROW; i++) {
                LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
                params.leftMargin = i == first ? 0 : space;
                row.addView(i < count && i < first + perRow ? newImage(i, 1f) : new View(getContext()), params);
            }
        }
    }

    private LinearLayout newRow(int topMargin) {
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = topMargin;
        addView(row, params);
        return row;
    }

    private ImageView newImage(final int position, float ratio) {
        ImageView imageView = new RatioImageView(getContext(), ratio);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        String url = imagesList.get(position);
        if (url != null && !url.startsWith("http")) {
            url = HttpUrl.getImag_Url() + url;
        }
        Glide.with(getContext()).load(url).into(imageView);
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, position, shuoShuoPosition);
                }
            }
        });
        return imageView;
    }

    /** 高度 = 宽度 x ratio */
    private static class RatioImageView extends ImageView {
        private final float ratio;

        RatioImageView(Context context, float ratio) {
            super(context);
            this.ratio = ratio;
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            setMeasuredDimension(width, (int) (width * ratio));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, int shuoPos);
    }
}
