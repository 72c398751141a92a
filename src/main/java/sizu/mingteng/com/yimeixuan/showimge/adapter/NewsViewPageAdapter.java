/*
 * Supplies a ViewPager with one zoomable image page per path: each page is inflated when the pager
 * asks for it and detached when the pager drops it. Paths that start with "http" are loaded as
 * given, and all others get the HttpUrl image base prefixed. The sketchImageView field is shared
 * by all pages. instantiateItem points it at the newest page, and a long press points it back at
 * the pressed view, so save(), reached through the dialog click, reads the image the user held. A
 * single tap flips one adapter-wide flag and posts a NewsAtlasEvent carrying the flag's previous
 * value.
 */
package sizu.mingteng.com.yimeixuan.showimge.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.List;

import me.xiaopan.sketch.SketchImageView;
import me.xiaopan.sketch.decode.DataSource;
import me.xiaopan.sketch.decode.DataSourceFactory;
import me.xiaopan.sketch.decode.DecodeException;
import me.xiaopan.sketch.display.ZoomInImageDisplayer;
import me.xiaopan.sketch.drawable.SketchDrawable;
import me.xiaopan.sketch.request.DisplayOptions;
import me.xiaopan.sketch.request.DownloadProgressListener;
import me.xiaopan.sketch.request.UriInfo;
import me.xiaopan.sketch.request.UriScheme;
import me.xiaopan.sketch.viewfun.zoom.ImageZoomer;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.news.bean.NewsAtlasEvent;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.SavaImageDialog;
import sizu.mingteng.com.yimeixuan.showimge.utils.SaveImageAsyncTask;

public class NewsViewPageAdapter extends PagerAdapter {
    private Context context;
    private SparseArray<View> cacheView;
    private List<String> images;
    private SketchImageView sketchImageView;
    private boolean check=false;
    private ProgressBar pg;
    /**
     * The list is kept by reference, so getCount follows its current size, and the pager only
     * picks up changes after notifyDataSetChanged.
     */
    public NewsViewPageAdapter(Context context, List<String> images) {
        this.context = context;
        this.images = images;
        cacheView = new SparseArray<>(images.size());
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, int position) {
        // Inflated without attaching, so the view is added to the container exactly once, at the
        // end of this method.
        View   view = LayoutInflater.from(context).inflate(R.layout.image_newsvp_item_image, container, false);
        view.setTag(position);
        sketchImageView = ((SketchImageView) view.findViewById(R.id.image));
        sketchImageView.setShowDownloadProgressEnabled(true);
        final ProgressBar pagePg = (ProgressBar) view.findViewById(R.id.pg_show_image);
        // Each page drives its own spinner through the captured local pagePg. For example, 40 of
        // 100 bytes keeps it visible, and 100 of 100 hides it.
        sketchImageView.setDownloadProgressListener(new DownloadProgressListener() {
            @Override
            public void onUpdateDownloadProgress(int totalLength, int completedLength) {
                Log.e("dd", "完成进度：" + completedLength / totalLength);
                if (completedLength<totalLength) {
                    pagePg.setVisibility(View.VISIBLE);
                } else
                    pagePg.setVisibility(View.GONE);
            }
        });
        pg = (ProgressBar) view.findViewById(R.id.pg_show_image);
        sketchImageView.setZoomEnabled(true);
        // Applies an initial zoom of 3f using the given point values and animation flag.
        ImageZoomer imageZoomer = new ImageZoomer(sketchImageView);
        imageZoomer.zoom(3f, 100, 200, true);
        // The options are read from the view, changed and written back before displayImage, so the
        // error image and the zoom-in displayer apply to this load.
        DisplayOptions options = sketchImageView.getOptions();
        options.setErrorImage(R.drawable.morenbanner);
        options.setImageDisplayer(new ZoomInImageDisplayer());
        sketchImageView.setOptions(options);
        if (images.get(position).startsWith("http")) {
            sketchImageView.displayImage(images.get(position));
        } else {
            sketchImageView.displayImage(HttpUrl.getImag_Url() + images.get(position));
        }
        sketchImageView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // 保存的是长按的这一张（字段里是最后建好的那一页）
                sketchImageView = (SketchImageView) v;
                SavaImageDialog savaImageDialog = new SavaImageDialog(container.getContext(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        save();
                    }
                });
                savaImageDialog.show();
                // Returning true consumes the long press, so the tap listener below does not also
                // fire.
                return true;
            }
        });
        sketchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // check belongs to the adapter rather than the page, so taps alternate across all
                // pages: the first tap posts false and the next posts true.
                if (check==false){
                    check=true;
                    EventBus.getDefault().post(new NewsAtlasEvent(false));
                }else {
                    check=false;
                    EventBus.getDefault().post(new NewsAtlasEvent(true));
                }

            }
        });
        // The view must be in the container before it is returned, because isViewFromObject
        // matches pages to their views by identity.
        container.addView(view);
        return view;
    }

    /**
     * Saves the image shown by the sketchImageView field. Only a SketchDrawable carries a source
     * URI, and without one the user is asked to wait. URIs with the file scheme are refused
     * because the image is already local. Otherwise a DataSource is built for the URI and passed,
     * together with the URI content, to SaveImageAsyncTask, which runs off the calling thread.
     */
    private void save() {
        String imageUri = null;
        Drawable drawable = sketchImageView.getDrawable();
        if (drawable != null && drawable instanceof SketchDrawable) {
            imageUri = ((SketchDrawable) drawable).getUri();
        }
        // 为空说明图片还没有下载好或者是读取出错了，有的话说明image是加载成功了
        if (TextUtils.isEmpty(imageUri)) {
            Toast.makeText(context, "稍等一会儿", Toast.LENGTH_LONG).show();
        } else {
            UriInfo uriInfo = UriInfo.make(imageUri);
            if (uriInfo != null && uriInfo.getScheme() != null) {
                // UriScheme values are enum constants, so reference comparison is exact.
                if (uriInfo.getScheme() == UriScheme.FILE) {
                    Toast.makeText(context, "当前图片本就是本地的无需保存", Toast.LENGTH_LONG).show();
                } else {
                    DataSource dataSource = null;
                    try {
                        dataSource = DataSourceFactory.makeDataSource(context, uriInfo, null);
                    } catch (DecodeException e) {
                        e.printStackTrace();
                    }
                    // The source stays null when the factory returns nothing or throws
                    // DecodeException, and in both cases the not-ready message is shown instead of
                    // starting the task.
                    if (dataSource == null) {
                        Toast.makeText(context, "图片还没有准备好哦，再等一会儿吧！", Toast.LENGTH_LONG).show();
                    } else {
                        new SaveImageAsyncTask(context, dataSource, uriInfo.getContent()).execute("");
                    }
                }
            } else {
                Toast.makeText(context, "我去，怎么会有这样的URL " + imageUri, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the page, so returning to this position inflates and loads it again
        // through instantiateItem.
        View   view = (View) object;
        container.removeView(view);
    }
}
