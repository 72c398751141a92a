/*
 * Copies an image's bytes from the loader's data source into the public Pictures folder on a
 * background thread. Then, on the main thread, it tells the media scanner and shows either the
 * saved path or a failure toast. A null file is the failure signal between the two steps.
 */
package sizu.mingteng.com.yimeixuan.showimge.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import me.xiaopan.sketch.decode.DataSource;

/**
 * 把已下载的图片保存到手机相册目录（Pictures），文件名取自图片地址的最后一段，保存后通知相册并提示结果
 */
public class SaveImageAsyncTask extends AsyncTask<String, Integer, File> {
    private Context context;
    private DataSource dataSource;
    private String imageUri;

    public SaveImageAsyncTask(Context context, DataSource dataSource, String imageUri) {
        // Using the application context keeps the task from holding an activity while it runs.
        this.context = context.getApplicationContext();
        this.dataSource = dataSource;
        this.imageUri = imageUri;
    }

    @Override
    protected File doInBackground(String... params) {
        String name = Uri.parse(imageUri).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            // A uri with no last path segment, such as one ending in a slash, gets a time-based
            // name like 1234567890123.jpg.
            name = System.currentTimeMillis() + ".jpg";
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // A name without a dot gets .jpg appended, so photo becomes photo.jpg. An existing file
        // with that name is overwritten.
        File file = new File(dir, name.contains(".") ? name : name + ".jpg");
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        try (InputStream in = dataSource.getInputStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return file;
        } catch (Exception e) {
            // Deletes the partly written file so no broken image is left in the album.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(File file) {
        if (file == null) {
            Toast.makeText(context, "保存失败", Toast.LENGTH_LONG).show();
        } else {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
            Toast.makeText(context, "已保存到 " + file.getPath(), Toast.LENGTH_LONG).show();
        }
    }
}
