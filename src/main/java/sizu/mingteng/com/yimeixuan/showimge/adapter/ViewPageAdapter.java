/*
 * Backs a ViewPager of zoomable, GIF-capable image pages, one per path. Each page is built in
 * instantiateItem and removed in destroyItem. Each page is loaded through a Sketch display request
 * with GIF decoding on, and paths not starting with "http" get the HttpUrl image base prefixed.
 * The shared sketchImageView field is pointed at the long-pressed view before the save dialog
 * calls save(), so the held image is the one saved. A single tap closes the hosting Activity
 * whenever the context is one.
 */
package sizu.mingteng.com.yimeixuan.showimge.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.util.List;

import me.xiaopan.sketch.Sketch;
import me.xiaopan.sketch.SketchImageView;
import me.xiaopan.sketch.decode.DataSource;
import me.xiaopan.sketch.decode.DataSourceFactory;
import me.xiaopan.sketch.decode.DecodeException;
import me.xiaopan.sketch.display.ZoomInImageDisplayer;
import me.xiaopan.sketch.drawable.SketchDrawable;
import me.xiaopan.sketch.request.DisplayOptions;
import me.xiaopan.sketch.request.UriInfo;
import me.xiaopan.sketch.request.UriScheme;
import me.xiaopan.sketch.viewfun.zoom.ImageZoomer;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.SavaImageDialog;
import sizu.mingteng.com.yimeixuan.showimge.utils.SaveImageAsyncTask;

public class ViewPageAdapter extends PagerAdapter {
    private Context context;
    private SparseArray<View> cacheView;
    private List<String> images;
    private SketchImageView sketchImageView;

    /**
     * The list is kept by reference, so getCount follows its current size, and the pager only sees
     * changes after notifyDataSetChanged.
     */
    public ViewPageAdapter(Context context, List<String> images) {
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
        // Inflated without attaching, because the view is added to the container once at the end
        // of this method.
        View  view = LayoutInflater.from(context).inflate(R.layout.vp_item_image, container, false);
        view.setTag(position);
        sketchImageView = ((SketchImageView) view.findViewById(R.id.image));
        sketchImageView.setShowDownloadProgressEnabled(true);
        // Marks GIF images with the given flag icon. GIF decoding is also switched on in the
        // options below and again on the display request.
        sketchImageView.setShowGifFlagEnabled(R.mipmap.img_gif);
        sketchImageView.getOptions().setDecodeGifImage(true);
        sketchImageView.setZoomEnabled(true);
        // Applies an initial zoom of 6f with the given point and animation values, and turns on
        // read mode.
        ImageZoomer imageZoomer = new ImageZoomer(sketchImageView);
        imageZoomer.zoom(6f, 100, 200, true);
        imageZoomer.setReadMode(true);
        // These option changes are written back to the view before the display request is made, so
        // the error image, the zoom-in displayer and the speed-over-quality decode all apply to
        // it.
        DisplayOptions options = sketchImageView.getOptions();
        options.setInPreferQualityOverSpeed(false);
        options.setErrorImage(R.drawable.morenbanner);
        options.setImageDisplayer(new ZoomInImageDisplayer());
        options.setDecodeGifImage(true);
        sketchImageView.setOptions(options);
        if (images.get(position).startsWith("http")) {
            // The request is built step by step and only starts on commit(). decodeGifImage() asks
            // for animated decoding for this load.
            Sketch.with(context).display(images.get(position), sketchImageView).decodeGifImage().commit();
        } else {
            Sketch.with(context).display(HttpUrl.getImag_Url() + images.get(position), sketchImageView).decodeGifImage().commit();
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
                // Consumes the long press so the tap listener, which would close the screen, does
                // not also run.
                return true;
            }
        });
        sketchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap closes the screen only when the adapter was given an Activity as its
                // context. With any other context the tap does nothing.
                if (Activity.class.isInstance(context)) {
                    Activity activity = (Activity) context;
                    activity.finish();
                }
            }
        });
        // The view must be in the container before it is returned, because isViewFromObject
        // matches pages to their views by identity.
        container.addView(view);
        return view;
    }

    /**
     * Saves the image shown by the sketchImageView field. A missing SketchDrawable URI prompts a
     * wait, and a file-scheme URI is refused as already local. Any other URI is turned into a
     * DataSource and handed with its content to SaveImageAsyncTask.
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
                if (uriInfo.getScheme() == UriScheme.FILE) {
                    Toast.makeText(context, "当前图片本就是本地的无需保存", Toast.LENGTH_LONG).show();
                } else {
                    DataSource dataSource = null;
                    try {
                        dataSource = DataSourceFactory.makeDataSource(context, uriInfo, null);
                    } catch (DecodeException e) {
                        e.printStackTrace();
                    }
                    // The source stays null after a DecodeException or an empty factory result,
                    // and either case only shows the not-ready message.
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
        // Only detaches the page, so coming back to it inflates and reloads it through
        // instantiateItem.
        View  view = (View) object;
        container.removeView(view);
    }
}
