/*
 * Checks the full-screen image browser opened from a friends-circle post. Two PNGs are put in
 * Sketch's disk cache and the circle list is served one post that carries their URLs. Tapping the
 * first thumbnail opens ImageBrowseActivity. The test pages the ViewPager and reads the "n/total"
 * hint, then waits for the first page to show its image and saves it through the long-press
 * dialog. It polls until the saved file exists, compares its bytes with the cached PNG, and
 * expects one tap to finish the activity.
 */
package sizu.mingteng.com.yimeixuan.showimge.view;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import me.xiaopan.sketch.Sketch;
import me.xiaopan.sketch.SketchImageView;
import me.xiaopan.sketch.drawable.SketchDrawable;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.FriendsTopicActivity;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.FriendsTopicActivityTest;

/** 全屏看图（朋友圈里点一条两张图的说说的第一张）：从给的位置开始翻看，显示 第几张/共几张，长按保存的是按着的那张，点一下关闭 */
@RunWith(RobolectricTestRunner.class)
public class ImageBrowseActivityTest extends TrialCircleSellerJobTest {

    @Test
    public void browsesSavesThePressedImageAndClosesOnTap() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ArrayList<String> urls = new ArrayList<>(Arrays.asList("http://img.example/a.png", "http://img.example/b.png"));
        // The first image's bytes are kept for the final comparison. The two colours make the
        // images differ byte for byte, so saving the wrong page would fail assertArrayEquals.
        byte[] a = png(0xFFFF0000);
        // Both images are cached before the screen opens, so Sketch can load them from disk
        // without fetching the URLs.
        cache(app, urls.get(0), a);
        cache(app, urls.get(1), png(0xFF0000FF));

        standIn.answer("/api/lock/index2", "{\"code\":200,\"data\":{\"totalCount\":1,\"user\":{\"name\":\"我\"},\"list\":[{\"topicId\":11,"
                + "\"name\":\"阿花\",\"infor\":\"春天来了\",\"thumbnailz\":[\"ta.png\",\"tb.png\"],\"imgs\":[\"" + String.join("\",\"", urls) + "\"],"
                + "\"statis\":[],\"gift\":[],\"commentss\":[]}]}}");
        FriendsTopicActivity circle = FriendsTopicActivityTest.openCircle();
        // The post's row is found by its text. The grid's first child is a group whose first child
        // is the first thumbnail.
        ViewGroup pictures = (ViewGroup) row((ViewGroup) circle.findViewById(R.id.recyclerview_friends), "春天来了").findViewById(R.id.miv_picture);
        ((ViewGroup) pictures.getChildAt(0)).getChildAt(0).performClick();
        ImageBrowseActivity browse = Steps.next(circle);
        TextView hint = (TextView) browse.findViewById(R.id.hint);
        assertEquals("1/2", hint.getText().toString());
        ViewPager pager = (ViewPager) browse.findViewById(R.id.viewPager);
        // Paging to index 1 must move the hint to "2/2". Paging back to 0 makes the first image
        // the one on screen before the long press.
        pager.setCurrentItem(1);
        assertEquals("2/2", hint.getText().toString());
        pager.setCurrentItem(0);

        // Pages are found by their position tag, so tag 0 is the first page.
        SketchImageView first = (SketchImageView) pager.findViewWithTag(0).findViewById(R.id.image);
        long end = System.currentTimeMillis() + 60000;
        // Sketch decodes off the main thread. The loop runs the main looper every 10 ms until the
        // view holds a SketchDrawable, giving up after 60 s, so the long press happens only once
        // the image is shown.
        while (!(first.getDrawable() instanceof SketchDrawable) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        first.performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_replace).performClick();
        // The saved copy is expected in the public Pictures directory as a.png, the same file name
        // as the first URL.
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "a.png");
        end = System.currentTimeMillis() + 60000;
        // Saving ends asynchronously, so this loop polls the same way, for up to 60 s, until the
        // file exists.
        while (!saved.isFile() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertArrayEquals(a, Files.readAllBytes(saved.toPath()));

        first.performClick();
        assertTrue(browse.isFinishing());
    }

    private static byte[] png(int color) {
        // A 4×4 ARGB bitmap is filled with one colour and compressed to PNG. PNG is lossless, so
        // the quality value of 100 has no effect.
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /** 图片已下载在 Sketch 的磁盘缓存里 */
    private static void cache(Application app, String url, byte[] bytes) throws Exception {
        // The bytes are written where Sketch maps the URL. Parent directories are created first
        // because the cache folder may not exist yet in a fresh run.
        File file = Sketch.with(app).getDiskCacheFile(url);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes);
        }
    }
}
