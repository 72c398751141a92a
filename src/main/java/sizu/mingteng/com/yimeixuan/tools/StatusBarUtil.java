/*
 * Switches the status bar to dark icons and text and reports which way worked, so a caller can
 * repeat it later. The first way is a MIUI extra window flag reached by reflection. The second, on
 * API 23 and up, is the light-status-bar bit on the decor view. StatusBarLightMode(Activity) tries
 * them in that order and returns 1, 2 or 0. StatusBarLightMode(Activity, int) takes that result
 * and repeats only the chosen way, without probing again.
 */
package sizu.mingteng.com.yimeixuan.tools;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏黑色字体图标（浅色状态栏）：MIUI 用它自己的窗口标志，Android 6.0 以上用 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR。
 */
public class StatusBarUtil {

    /** MIUI 的浅色状态栏 */
    private static final int TYPE_MIUI = 1;
    /** Android 6.0 以上的浅色状态栏 */
    private static final int TYPE_M = 2;

    /**
     * 设置浅色状态栏，返回所用的方式：TYPE_MIUI、TYPE_M，都不行时为 0。
     */
    public static int StatusBarLightMode(Activity activity) {
        // MIUI is tried first because only it reports success or failure; elsewhere the reflection
        // throws and the code falls through to the API check.
        if (MIUISetStatusBarLightMode(activity.getWindow(), true)) {
            return TYPE_MIUI;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBar(activity.getWindow());
            return TYPE_M;
        }
        return 0;
    }

    /**
     * 按已知的方式（上面的返回值）设置浅色状态栏。
     */
    public static void StatusBarLightMode(Activity activity, int type) {
        if (type == TYPE_MIUI) {
            MIUISetStatusBarLightMode(activity.getWindow(), true);
        } else if (type == TYPE_M && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            setLightStatusBar(activity.getWindow());
        }
    }

    /**
     * MIUI 的状态栏字体颜色：dark 为黑色字体。不是 MIUI 时返回 false。
     */
    public static boolean MIUISetStatusBarLightMode(Window window, boolean dark) {
        if (window == null) {
            return false;
        }
        try {
            Class<?> layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            // The flag is a static field, so the object passed to getInt is ignored.
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            setExtraFlags.invoke(window, dark ? darkModeFlag : 0, darkModeFlag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static void setLightStatusBar(Window window) {
        View decor = window.getDecorView();
        // ORing keeps every other system UI flag on the decor view and only adds the light bit;
        // nothing in this class clears it again.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
