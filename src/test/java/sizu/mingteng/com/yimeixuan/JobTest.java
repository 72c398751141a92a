/*
 * Base class for Robolectric job tests. It starts one StandIn before each test class and closes it
 * afterwards. Subclasses queue answers on the shared standIn before a screen sends its request.
 * They then let the reply reach the main thread with awaitRequest, answersPosted or StandIn.idle
 * before asserting. The other helpers lay out lists and search view trees for text, read the
 * newest window, put a single file into MediaStore and drive the gallery picker.
 * leaveBeforeTheAnswer replaces OkGo's client for one call and puts the old one back in every
 * case.
 */
package sizu.mingteng.com.yimeixuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

import com.lzy.okgo.OkGo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import standin.StandIn;

/** 各项工作的测试共用：起停替身后端；在界面上找文字、找行、找弹窗；相册里的图 */
public abstract class JobTest {
    /**
     * Static, so every test in a subclass shares it. It is null until startStandIn runs.
     */
    protected static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    /** steps 发出路径以 pathEnd 结尾的请求后、回答到来之前，按返回退出 steps 给的页面，再放回答进来（模拟回答迟到） */
    protected static void leaveBeforeTheAnswer(String pathEnd, Callable<ActivityController<?>> steps) throws Exception {
        // Count of one: matching requests block in the interceptor until this drops to zero.
        CountDownLatch late = new CountDownLatch(1);
        OkHttpClient online = OkGo.getInstance().getOkHttpClient();
        // The interceptor runs on OkHttp's call thread, so blocking there delays only the reply
        // while the main thread keeps going. An interrupt is rethrown as InterruptedIOException
        // because an interceptor may throw only IOException.
        OkGo.getInstance().setOkHttpClient(online.newBuilder().addInterceptor(chain -> {
            try {
                // Matching uses endsWith, so a pathEnd of "getDefault" holds back a request to
                // ".../api/address/getDefault" and lets all other requests through.
                if (chain.request().url().encodedPath().endsWith(pathEnd)) late.await();
            } catch (InterruptedException e) {
                throw new InterruptedIOException();
            }
            return chain.proceed(chain.request());
        }).build());
        try {
            ActivityController<?> controller = steps.call();
            // Back is pressed, then the full teardown runs before the reply is let through, so the
            // callback lands on a destroyed screen.
            controller.get().onBackPressed();
            controller.pause().stop().destroy();
            // Releases the held request, then StandIn.idle lets its answer be handled.
            late.countDown();
            StandIn.idle();
        } finally {
            // A second countDown does nothing if the first already ran. It frees the blocked call
            // when steps or teardown throws.
            late.countDown();
            // Restores the original client so later requests in the class are not intercepted.
            OkGo.getInstance().setOkHttpClient(online);
        }
    }

    /** 等到发出的请求都已回答：回答已送到主线程，还没处理 */
    protected static void answersPosted() throws InterruptedException {
        // Polls OkHttp's dispatcher every 10 ms, up to 3000 times (about 30 seconds). It returns
        // early once no call is running, and returns without error if calls are still running at
        // the limit.
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        for (int i = 0; i < 3000 && calls.runningCallsCount() > 0; i++) Thread.sleep(10);
    }

    /** 排好版后，列表里显示着这段文字的那一行（没有则为 null） */
    protected static View row(ViewGroup list, String text) {
        // A list creates its child rows only when it is laid out, so layout comes first. Only rows
        // within the 1920 px height exist to be searched.
        laidOut(list);
        // Returns the first match. Matching uses contains, so "武" also finds a row showing "武汉".
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** 排好版后，列表这一位置上显示的那一行 */
    public static View row(RecyclerView list, int position) {
        // Width is exactly 480 and height at most 4000, so findViewByPosition returns null for
        // rows beyond that height. It also needs a layout manager to be set.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, list.getMeasuredHeight());
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** 排好版的列表（子项都已建好） */
    protected static ViewGroup laidOut(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    /**
     * Depth-first search that is true if this view or any descendant is a TextView whose text
     * contains text. Buttons count, since Button extends TextView.
     */
    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    protected static View find(View view, Class<?> type, String text) {
        // A null text matches any view of the type. The view itself is checked before its
        // children, so the outermost match is returned.
        if (type.isInstance(view) && (text == null || shows(view, text))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** 界面上最后弹出的窗口（PopupWindow、对话框）的内容 */
    protected static View popup(Activity activity) {
        // Runs pending main-thread work first, so a popup posted for later is already in the
        // window list.
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        // The last added view is taken as the newest window. It throws IndexOutOfBoundsException
        // when no window exists.
        return views.get(views.size() - 1);
    }

    /** 相册（MediaStore）里只有一张图，返回它 */
    protected static File photoInAlbum() throws Exception {
        return inAlbum("album.jpg");
    }

    /** 相册（MediaStore）里只有这一个文件（图片或视频都列它），返回它 */
    protected static File inAlbum(String name) throws Exception {
        // Writes a real 40x30 JPEG to the cache directory, so code that decodes or compresses it
        // gets a valid image. A second call with the same name overwrites the file.
        final File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (OutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // Registers a provider for the MediaStore authority. Its query ignores uri, selection and
        // sort order and returns one row whose first value is the file path.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
                MatrixCursor cursor = new MatrixCursor(projection);
                cursor.addRow(new Object[]{photo.getPath()});
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                // Writes do nothing here: insert returns null, and delete and update report zero
                // rows.
                return null;
            }

            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        });
        return photo;
    }

    /** 在打开的选图页里点第一张图（多选时再点“完成”），选图页结束时交回的结果 */
    protected static Intent pickFirstPhoto() {
        // Takes the next activity started from the application, so the screen under test must have
        // just opened the picker. That same intent builds the picker here.
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<PhotoSelectActivity> picker = Robolectric.buildActivity(PhotoSelectActivity.class, open).setup();
        ListView photos = (ListView) find(picker.get().getWindow().getDecorView(), ListView.class, null);
        // Position 0 is the first photo, which after inAlbum is the only file.
        photos.performItemClick(null, 0, 0);
        // Only multi-select mode needs the done button pressed before a result is set.
        if (open.getBooleanExtra(PhotoSelectActivity.EXTRA_MULTI, false)) {
            find(picker.get().getWindow().getDecorView(), android.widget.Button.class, "完成").performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        // The result the picker set, or null if it set none.
        return shadowOf(picker.get()).getResultIntent();
    }

    /** 等到有请求发到 path（图片压缩在后台线程，之后才发请求），再等它的回答处理完 */
    protected static StandIn.Seen awaitRequest(String path) throws Exception {
        // Waits for the request to arrive first, then idles so its answer is processed before the
        // caller asserts.
        StandIn.Seen seen = standIn.await(path);
        StandIn.idle();
        return seen;
    }
}
