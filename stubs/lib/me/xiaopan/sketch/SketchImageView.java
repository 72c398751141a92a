package me.xiaopan.sketch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import me.xiaopan.sketch.decode.DataSource;
import me.xiaopan.sketch.decode.DataSourceFactory;
import me.xiaopan.sketch.drawable.SketchDrawable;
import me.xiaopan.sketch.request.DisplayOptions;
import me.xiaopan.sketch.request.DownloadProgressListener;
import me.xiaopan.sketch.request.UriInfo;
import me.xiaopan.sketch.request.UriScheme;
import me.xiaopan.sketch.viewfun.zoom.ImageZoomer;
import pl.droidsonroids.gif.GifDrawable;

/**
 * Working replacement of Sketch's SketchImageView, written from its callers: loads an image from
 * a network URL (downloaded once into Sketch's disk cache, with progress), a file or a content URI
 * off the main thread, shows it (a GIF playing when the options ask), the error image when it
 * can't be had, a shade over the part not yet downloaded, a GIF flag, and zooms when enabled.
 */
public class SketchImageView extends ImageView {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "sketch-loader");
            thread.setDaemon(true);
            return thread;
        }
    });
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Paint shade = new Paint();
    private DisplayOptions options = new DisplayOptions();
    private boolean showProgress;
    private float progress = -1;
    private Drawable gifFlag;
    private boolean gifShown;
    private DownloadProgressListener progressListener;
    private ImageZoomer zoomer;
    private String uri;

    public SketchImageView(Context context) {
        this(context, null);
    }

    public SketchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shade.setColor(0x88000000);
    }

    public void setShowDownloadProgressEnabled(boolean enabled) {
        showProgress = enabled;
        invalidate();
    }

    /** Marks a playing GIF with this drawable resource in the bottom right corner. */
    public void setShowGifFlagEnabled(int gifFlagDrawableResId) {
        gifFlag = getResources().getDrawable(gifFlagDrawableResId);
        invalidate();
    }

    public DisplayOptions getOptions() {
        return options;
    }

    public void setOptions(DisplayOptions options) {
        this.options = options;
    }

    public void setZoomEnabled(boolean enabled) {
        // Passing false leaves an existing zoomer in place in this stub, whereas Sketch's view
        // turns zooming off again.
        if (enabled && zoomer == null) {
            zoomer = new ImageZoomer(this);
        }
    }

    public void setDownloadProgressListener(DownloadProgressListener listener) {
        progressListener = listener;
    }

    /** Shows the image at uri with this view's options. */
    public void displayImage(String uri) {
        Sketch.with(getContext()).display(uri, this).commit();
    }

    /** Shows the image at uri with the given options; a later call replaces an unfinished one. */
    public void display(final String uri, final DisplayOptions options) {
        this.uri = uri;
        progress = 0;
        invalidate();
        final Context context = getContext().getApplicationContext() != null ? getContext().getApplicationContext() : getContext();
        final int maxSize = 2 * Math.max(getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels);
        // Each display reads and decodes the image again off the main thread; Sketch also keeps
        // decoded images in a memory cache, which this stub lacks.
        LOADER.execute(new Runnable() {
            @Override
            public void run() {
                Drawable image = null;
                try {
                    UriInfo info = UriInfo.make(uri);
                    if (info != null) {
                        File file = info.getScheme() == UriScheme.NET ? download(context, uri) : null;
                        DataSource source = DataSourceFactory.makeDataSource(context, info, file);
                        if (source != null) {
                            image = decode(source, uri, options, maxSize);
                        }
                    }
                } catch (Exception e) {
                    image = null;
                }
                final Drawable result = image;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        show(uri, result, options);
                    }
                });
            }
        });
    }

    private void show(String requested, Drawable image, DisplayOptions options) {
        // An earlier load for this view is not cancelled here: it runs to the end and its result
        // is dropped because the requested uri no longer matches, whereas Sketch cancels the
        // earlier request on the same view.
        if (!requested.equals(uri)) {
            return;
        }
        progress = -1;
        gifShown = image instanceof GifImage;
        if (image == null) {
            if (options.getErrorImage() != 0) {
                setImageResource(options.getErrorImage());
            }
        } else if (options.getImageDisplayer() != null) {
            options.getImageDisplayer().display(this, image);
        } else {
            setImageDrawable(image);
        }
        invalidate();
    }

    /** Downloads a network image into the disk cache once, telling the progress on the way. */
    private File download(Context context, final String url) throws IOException {
        // Downloaded files stay in the cache folder with no size limit in this stub, whereas
        // Sketch's disk cache removes old entries once it passes its maximum size.
        File file = Sketch.with(context).getDiskCacheFile(url);
        if (file.isFile()) {
            postProgress(url, (int) file.length(), (int) file.length());
            return file;
        }
        File dir = file.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't make " + dir);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        File part = new File(file.getPath() + ".part");
        try {
            if (connection.getResponseCode() / 100 != 2) {
                throw new IOException("HTTP " + connection.getResponseCode() + " for " + url);
            }
            int total = connection.getContentLength();
            int done = 0, lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(part)) {
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    if (total > 0 && done * 100L / total != lastPercent) {
                        lastPercent = (int) (done * 100L / total);
                        postProgress(url, total, done);
                    }
                }
            }
            if (total <= 0 && done > 0) {
                postProgress(url, done, done);
            }
            if (!part.renameTo(file)) {
                throw new IOException("can't keep " + file);
            }
            return file;
        } finally {
            connection.disconnect();
            part.delete();
        }
    }

    private void postProgress(final String url, final int total, final int completed) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!url.equals(uri)) {
                    return;
                }
                progress = total > 0 ? (float) completed / total : 1;
                invalidate();
                if (progressListener != null && total > 0) {
                    progressListener.onUpdateDownloadProgress(total, completed);
                }
            }
        });
    }

    private Drawable decode(DataSource source, String uri, DisplayOptions options, int maxSize) throws IOException {
        byte[] bytes;
        try (InputStream in = source.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            bytes = out.toByteArray();
        }
        if (options.isDecodeGifImage() && bytes.length > 3 && bytes[0] == 'G' && bytes[1] == 'I' && bytes[2] == 'F') {
            try {
                return new GifImage(bytes, uri);
            } catch (Throwable e) {
                // no GIF decoder here: the first frame is shown below
            }
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(bytes, 0, bytes.length, bounds);
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inPreferQualityOverSpeed = options.isInPreferQualityOverSpeed();
        decode.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / decode.inSampleSize > maxSize) {
            decode.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length, decode);
        if (bitmap == null) {
            throw new IOException("not an image: " + uri);
        }
        return new BitmapImage(getResources(), bitmap, uri);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (showProgress && progress >= 0 && progress < 1) {
            canvas.drawRect(0, 0, getWidth(), getHeight() * (1 - progress), shade);
        }
        if (gifShown && gifFlag != null) {
            int w = gifFlag.getIntrinsicWidth(), h = gifFlag.getIntrinsicHeight();
            gifFlag.setBounds(getWidth() - getPaddingRight() - w, getHeight() - getPaddingBottom() - h,
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
            gifFlag.draw(canvas);
        }
    }

    /** A still image that Sketch showed. */
    private static class BitmapImage extends BitmapDrawable implements SketchDrawable {
        private final String uri;

        BitmapImage(Resources res, Bitmap bitmap, String uri) {
            super(res, bitmap);
            this.uri = uri;
        }

        @Override
        public String getUri() {
            return uri;
        }
    }

    /** A playing GIF that Sketch showed. */
    private static class GifImage extends GifDrawable implements SketchDrawable {
        private final String uri;

        GifImage(byte[] bytes, String uri) throws IOException {
            super(bytes);
            this.uri = uri;
        }

        @Override
        public String getUri() {
            return uri;
        }
    }
}
