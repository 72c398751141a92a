// Luban (image compression), working replacement: decodes the image with an inSampleSize that brings its
// long side down to the gear's limit and writes it again as JPEG into the cache dir, off the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Luban {

    /** The gear the callers use: long side at most 1280 px, JPEG quality 60. */
    public static final int THIRD_GEAR = 3;

    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    private final File mCacheDir;
    private File mFile;
    private int mGear = THIRD_GEAR;
    private OnCompressListener mListener;

    private Luban(File cacheDir) {
        mCacheDir = cacheDir;
    }

    public static Luban get(Context context) {
        return new Luban(new File(context.getCacheDir(), "luban_disk_cache"));
    }

    public Luban load(File file) {
        mFile = file;
        return this;
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        mListener = listener;
        return this;
    }

    /** Compresses the loaded file; the listener set now gets onStart at once and the result later. */
    public void launch() {
        final OnCompressListener listener = mListener;
        final File file = mFile;
        final int gear = mGear;
        if (listener != null) listener.onStart();
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final File out = compress(file, mCacheDir, gear);
                    post(listener, out, null);
                } catch (Throwable e) {
                    post(listener, null, e);
                }
            }
        });
    }

    private static void post(final OnCompressListener listener, final File out, final Throwable e) {
        if (listener == null) return;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (e == null) listener.onSuccess(out);
                else listener.onError(e);
            }
        });
    }

    /** The compression itself (also used by the advanced Luban replacement): returns the new JPEG file. */
    public static File compress(File file, File cacheDir, int gear) throws IOException {
        if (file == null || !file.isFile()) throw new IOException("no such image: " + file);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int limit = gear == THIRD_GEAR ? 1280 : 1920;
        int sample = 1;
        while (longSide / sample > limit) sample *= 2;
        options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath(), options);
        if (bitmap == null) throw new IOException("not an image: " + file);
        if (!cacheDir.isDirectory() && !cacheDir.mkdirs()) throw new IOException("no cache dir: " + cacheDir);
        File out = File.createTempFile("luban_", ".jpg", cacheDir);
        OutputStream os = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, gear == THIRD_GEAR ? 60 : 80, os);
        } finally {
            os.close();
            bitmap.recycle();
        }
        return out;
    }
}
