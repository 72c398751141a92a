package sizu.mingteng.com.yimeixuan.tools;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.lang.ref.WeakReference;

/**
 * 界面里常用的几件事：跳转、提示、屏幕大小。只弱引用界面，可以在构造界面时就建好。
 */
public class ActivityUtils {

    private WeakReference<Activity> activityReference;
    private WeakReference<Fragment> fragmentReference;

    public ActivityUtils(Activity activity) {
        activityReference = new WeakReference<>(activity);
    }

    public ActivityUtils(Fragment fragment) {
        fragmentReference = new WeakReference<>(fragment);
    }

    private Activity getActivity() {
        if (activityReference != null) {
            return activityReference.get();
        }
        Fragment fragment = fragmentReference.get();
        return fragment == null ? null : fragment.getActivity();
    }

    public void startActivity(Class<? extends Activity> clazz) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.startActivity(new Intent(activity, clazz));
        }
    }

    public void showToast(CharSequence msg) {
        Activity activity = getActivity();
        if (activity != null) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    private DisplayMetrics getDisplayMetrics() {
        return getActivity().getResources().getDisplayMetrics();
    }
}
