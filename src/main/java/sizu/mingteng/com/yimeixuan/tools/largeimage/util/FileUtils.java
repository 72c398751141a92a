/*
 * Helpers that read a bundled asset into one string and take the extension of a path. Both return
 * null instead of throwing when the asset can't be read or the path has no dot.
 */
package sizu.mingteng.com.yimeixuan.tools.largeimage.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * 文件管理工具类。
 *
 */

public class FileUtils {
  
    /**
     * 读取asset文件转换为字符串。
     * @param context 上下文。
     * @param fileName 文件名。
     * @return 字符串内容，读取失败时为null。
     */
    public static String readAssetFile(Context context, String fileName) {
        BufferedReader reader = null;
        try {
            // A failure to open the asset, such as a name that isn't there, returns null here,
            // before any reader exists that would need closing.
            reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName)));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        StringBuilder builder = new StringBuilder();
        // Reads in chunks of 4096 characters; read returns -1 at end of stream, which ends the
        // loop.
        char[] buff = new char[1024 * 4];
        for (;;) {
            int l = 0;
            try {
                l = reader.read(buff);
            } catch (IOException e) {
                e.printStackTrace();
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                // A failure partway through discards the text read so far and returns null rather
                // than a partial string.
                return null;
            }
            if (l < 0) {
                break;
            }
            builder.append(buff, 0, l);
        }
        try {
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return builder.toString();
    }

    /**
     * 获取文件后缀。
     * @param path 文件名或文件路径。
     * @return 文件后缀。
     */
    public static String subSuffix(String path) {
        if (path != null) {
            int index = path.lastIndexOf('.');
            // The suffix keeps the dot and comes from the last one, so "a.tar.gz" gives ".gz" and
            // "readme" gives null.
            return index == -1 ? null : path.substring(index);
        }
        return null;
    }
}
