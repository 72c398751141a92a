package sizu.mingteng.com.yimeixuan.others;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.pedant.SweetAlert.SweetAlertDialog;
import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.model.bean.mine.AccountInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import standin.StandIn;

/** What a user does on the one-yuan and dream screens, for their tests. */
public final class Steps {
    private Steps() {
    }

    /** Logs a user in as the login screen does: the account is cached. */
    public static void logIn(String token) {
        CachePreferences.setUserInfo(new Gson().fromJson(
                "{\"code\":200,\"data\":{\"token\":\"" + token + "\",\"code\":\"u7\",\"phone\":\"13800000000\"}}", AccountInfo.class));
    }

    /** Opens the screen that the given one started last, and waits for its answers. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) throws Exception {
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        T opened = Robolectric.buildActivity(type, intent).setup().get();
        StandIn.idle();
        return opened;
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T opened = Robolectric.buildActivity(type, intent).setup().get();
        StandIn.idle();
        return opened;
    }

    /** Clicks a view and waits for the answers of what it sent. */
    public static void click(View view) throws Exception {
        view.performClick();
        StandIn.idle();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    public static String text(Activity screen, int id) {
        return text(screen.getWindow().getDecorView(), id);
    }

    /** Taps a row of a list (or the view with childId in it), as a finger would. */
    public static void tap(RecyclerView list, int position, int childId) throws Exception {
        View target = JobTest.row(list, position);
        if (childId != 0) target = target.findViewById(childId);
        int[] at = new int[2], listAt = new int[2];
        target.getLocationOnScreen(at);
        list.getLocationOnScreen(listAt);
        float x = at[0] - listAt[0] + target.getWidth() / 2f, y = at[1] - listAt[1] + target.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        StandIn.idle();
    }

    /** Waits (up to 60 s) for what a payment or compression thread hands back to the main looper. */
    public static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 3000 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The text of the alert shown last. */
    public static String alert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof SweetAlertDialog ? ((SweetAlertDialog) dialog).getContentText() : null;
    }
}
