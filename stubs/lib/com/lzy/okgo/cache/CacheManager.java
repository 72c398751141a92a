// OkGo 2 (com.lzy.okgo): a working replacement, written from its callers. Keeps the last good body per
// cache key: once OkGo.init has run, in files under the app's cache directory, before that in memory.
package com.lzy.okgo.cache;

import android.content.Context;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Bodies are kept as files named by the SHA-1 of the key, or in memory before init, and read back
 * as strings, while OkGo 2 keeps its cache in an SQLite database of cache entries.
 */
public final class CacheManager {
    private static final Map<String, String> MEMORY = new ConcurrentHashMap<>();

    private CacheManager() {
    }

    public static String get(String key) {
        File file = file(key);
        if (file == null) return MEMORY.get(key);
        if (!file.isFile()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            byte[] bytes = new byte[(int) file.length()];
            int n = 0;
            while (n < bytes.length) {
                int r = in.read(bytes, n, bytes.length - n);
                if (r < 0) break;
                n += r;
            }
            return new String(bytes, 0, n, StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public static void put(String key, String body) {
        File file = file(key);
        if (file == null) {
            MEMORY.put(key, body);
            return;
        }
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }

    private static File file(String key) {
        Context context = OkGo.getContext();
        if (context == null) return null;
        try {
            StringBuilder name = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(key.getBytes(StandardCharsets.UTF_8))) {
                name.append(String.format("%02x", b));
            }
            return new File(new File(context.getCacheDir(), "okgo"), name.toString());
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
