// Advanced Luban (image compression), working replacement: compresses one file or a list off the main
// thread (the same sampling and JPEG re-encoding as the Luban replacement) and answers on the main thread.
package me.shaohui.advancedluban;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class Luban {

    public static final int THIRD_GEAR = top.zibin.luban.Luban.THIRD_GEAR;

    private static final Executor WORKER = Executors.newSingleThreadExecutor();

    private final File mCacheDir;
    private final List<File> mFiles;
    private int mGear = THIRD_GEAR;

    private Luban(Context context, List<File> files) {
        mCacheDir = new File(context.getCacheDir(), "luban_disk_cache");
        mFiles = new ArrayList<>(files);
    }

    public static Luban compress(Context context, File file) {
        return new Luban(context, Collections.singletonList(file));
    }

    public static Luban compress(Context context, List<File> files) {
        return new Luban(context, files);
    }

    public Luban putGear(int gear) {
        mGear = gear;
        return this;
    }

    public void launch(final OnCompressListener listener) {
        listener.onStart();
        run(new Done() {
            @Override
            public void done(List<File> out, Throwable e) {
                if (e == null) listener.onSuccess(out.get(0));
                else listener.onError(e);
            }
        });
    }

    public void launch(final OnMultiCompressListener listener) {
        listener.onStart();
        run(new Done() {
            @Override
            public void done(List<File> out, Throwable e) {
                if (e == null) listener.onSuccess(out);
                else listener.onError(e);
            }
        });
    }

    private interface Done {
        void done(List<File> out, Throwable e);
    }

    /** Compresses every file in order; the first failure ends the run with onError. */
    private void run(final Done done) {
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                final List<File> out = new ArrayList<>();
                Throwable error = null;
                try {
                    for (File f : mFiles) out.add(top.zibin.luban.Luban.compress(f, mCacheDir, mGear));
                } catch (Throwable e) {
                    error = e;
                }
                final Throwable e = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        done.done(out, e);
                    }
                });
            }
        });
    }
}
