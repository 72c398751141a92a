package sizu.mingteng.com.yimeixuan.others;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import com.google.gson.Gson;

import sizu.mingteng.com.yimeixuan.model.bean.mine.AccountInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** 试用中心、朋友圈、卖手各项工作的测试：起停替身后端，以已登录的用户（token tk13）进入页面 */
public abstract class TrialCircleSellerJobTest {
    protected static StandIn standIn;

    @BeforeClass
    public static void startStandIn() throws Exception {
        standIn = StandIn.start();
    }

    @AfterClass
    public static void stopStandIn() throws Exception {
        standIn.close();
    }

    /** 已登录：用户“我”（userId 13，token tk13，邀请码 c13） */
    @Before
    public void logIn() {
        CachePreferences.setUserInfo(new Gson().fromJson("{\"data\":{\"token\":\"tk13\",\"name\":\"我\",\"code\":\"c13\",\"userId\":13,\"phone\":\"13800000013\"}}", AccountInfo.class));
    }

    /** 排好版后，列表里显示着这段文字的那一行（没有则为 null） */
    protected static View row(ViewGroup list, String text) {
        layOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (shows(list.getChildAt(i), text)) return list.getChildAt(i);
        }
        return null;
    }

    /** 排好版后，列表里的最后一行 */
    protected static View lastRow(ViewGroup list) {
        layOut(list);
        return list.getChildAt(list.getChildCount() - 1);
    }

    private static void layOut(ViewGroup list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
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

    /** 点一下，等它发出的请求都有了回答（ButterKnife 的点击也要等主线程空闲后才接受下一次），返回随后打开的页面 */
    protected static Intent click(Activity activity, View view) throws InterruptedException {
        view.performClick();
        StandIn.idle();
        return shadowOf(activity).getNextStartedActivity();
    }

    /** 界面上最后弹出的窗口（PopupWindow）的内容 */
    protected static View popup(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        List<View> views = ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews();
        return views.get(views.size() - 1);
    }

    /** 相册（MediaStore）里只有一张图；在打开的选图页里选它（多选时再点“完成”） */
    protected static void pickAPhoto() throws Exception {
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
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<PhotoSelectActivity> picker = Robolectric.buildActivity(PhotoSelectActivity.class, open).setup();
        View root = picker.get().getWindow().getDecorView();
        ((ListView) find(root, ListView.class, null)).performItemClick(null, 0, 0);
        if (open.getBooleanExtra(PhotoSelectActivity.EXTRA_MULTI, false)) {
            find(root, android.widget.Button.class, "完成").performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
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
}
