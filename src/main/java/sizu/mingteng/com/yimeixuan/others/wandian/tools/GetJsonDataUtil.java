/*
 * Reads a whole text file from the app's assets as UTF-8 and returns it as one string.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.tools;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Reads a text file of the app's assets.
 */
public class GetJsonDataUtil {

    public String getJson(Context context, String fileName) {
        StringBuilder builder = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"))) {
            String line;
            // readLine strips the line breaks, so the lines are joined with no separator. That is
            // harmless for JSON but changes multi-line text.
            while ((line = reader.readLine()) != null) {
                builder.append(line);
            }
        } catch (IOException e) {
            // On a read error the method still returns whatever was read so far, which may be an
            // empty string.
            e.printStackTrace();
        }
        return builder.toString();
    }
}
