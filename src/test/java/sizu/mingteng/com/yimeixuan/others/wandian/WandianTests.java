package sizu.mingteng.com.yimeixuan.others.wandian;

import android.view.View;

import com.google.gson.Gson;

import sizu.mingteng.com.yimeixuan.model.bean.mine.AccountInfo;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

/** What the shop's tests share: a signed-in user, laying out a list. */
public final class WandianTests {
    private WandianTests() {
    }

    public static void signIn() {
        CachePreferences.setUserInfo(new Gson().fromJson(
                "{\"data\":{\"token\":\"tk1\",\"code\":\"c1\",\"phone\":\"13800000000\",\"userId\":1}}", AccountInfo.class));
    }

    /** Measures and lays out a view as tall as given, so that a list binds its rows. */
    public static <V extends View> V layout(V view, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, height);
        return view;
    }
}
