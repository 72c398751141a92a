package sizu.mingteng.com.yimeixuan.others.grouppurchase;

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
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.PhotoSelectActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 团购（issue 11）各项工作的测试：起停替身后端，以已登录的用户（token tk11）进入页面 */
public abstract class GroupPurchaseJobTest {
    protected static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    @Before
    public void logIn() {
        CachePreferences.setData("userToken", "tk11");
        CachePreferences.setData("userCode", "c11");
    }

    /** 排好版后，视图里显示着这段文字的那个 type 的视图（没有则为 null） */
    protected static View shown(View root, Class<?> type, String text) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        root.layout(0, 0, 1080, root.getMeasuredHeight());
        return find(root, type, text);
    }

    protected static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || shows(view, text))) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }

    protected static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** 点一下，再让主线程把点击的后续跑完，等它发出的请求都有了回答 */
    protected static void click(View view) throws InterruptedException {
        view.performClick();
        StandIn.idle();
    }

    /** 界面上最后弹出的窗口（PopupWindow、对话框）的内容 */
    protected static View popup(Activity activity) {
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** 相册（MediaStore）里只有一张图 */
    protected static void photoInAlbum() throws Exception {
        final File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "album.jpg");
        try (OutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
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
    }

    /** 在打开的选图页里点第一张图（多选时再点“完成”） */
    protected static void pickFirstPhoto() {
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PhotoSelectActivity.class, open).setup().get();
        ((ListView) find(picker.getWindow().getDecorView(), ListView.class, null)).performItemClick(null, 0, 0);
        if (open.getBooleanExtra(PhotoSelectActivity.EXTRA_MULTI, false)) {
            find(picker.getWindow().getDecorView(), Button.class, "完成").performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 等到有请求发到 path（图片压缩在后台线程，之后才发请求），再等它的回答处理完 */
    protected static StandIn.Seen awaitRequest(String path) throws Exception {
        StandIn.Seen seen = standIn.await(path);
        StandIn.idle();
        return seen;
    }
}
