package me.xiaopan.sketch;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import me.xiaopan.sketch.request.DisplayHelper;

/** Working replacement of the Sketch image library's entry, written from its callers: display requests and the download cache. */
public class Sketch {
    private static Sketch instance;
    private final File cacheDir;

    private Sketch(Context context) {
        cacheDir = new File(context.getCacheDir(), "sketch");
    }

    public static synchronized Sketch with(Context context) {
        if (instance == null) {
            instance = new Sketch(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    /** A request to show uri in view; commit() starts it. */
    public DisplayHelper display(String uri, SketchImageView view) {
        return new DisplayHelper(uri, view);
    }

    /** The file that the image at a network uri is downloaded to. */
    public File getDiskCacheFile(String uri) {
        try {
            byte[] md5 = MessageDigest.getInstance("MD5").digest(uri.getBytes("UTF-8"));
            return new File(cacheDir, String.format("%032x", new BigInteger(1, md5)));
        } catch (NoSuchAlgorithmException | java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
