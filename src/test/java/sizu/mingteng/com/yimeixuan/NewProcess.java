/*
 * A Robolectric lifecycle plugin that resets static state of the app and its libraries before each
 * test's application is created. Private library fields are reached by reflection through field.
 * App statics are assigned directly, back to the values HttpUrl starts with.
 */
package sizu.mingteng.com.yimeixuan;

import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.lzy.okgo.OkGo;
import com.netease.nimlib.sdk.NIMClient;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.lang.reflect.Field;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import butterknife.internal.DebouncingOnClickListener;

import sizu.mingteng.com.yimeixuan.main.MeiJiaoApplication;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.dream.activity.DreamDetailActivity;
import sizu.mingteng.com.yimeixuan.others.dream.activity.SupportTasteActivity;
import sizu.mingteng.com.yimeixuan.tools.LevelType;

/**
 * 每个测试都像在新启动的进程里一样开始。Robolectric 在同一个类加载器里跑完所有测试，只重置 Android 自己的状态；
 * 应用和库的静态状态会留给下一个测试：上一个测试最后一次点击后没跑到的 ButterKnife 防连点恢复（此后的点击全被吞掉）、
 * 没销毁的页面在 EventBus 和云信观察者里的登记、还没回来的请求、登录过的云信账号、主界面取来的 OSS 设置、把自己记在静态字段里的页面、替身支付还没用掉的回答。
 * Robolectric 在每个测试建应用之前调用这里（META-INF/services 登记）。
 */
public class NewProcess implements TestEnvironmentLifecyclePlugin {

    @Override
    public void onSetupApplicationState() {
        try {
            // The flag is static, so setting it with a null target affects every debouncing
            // listener at once.
            field(DebouncingOnClickListener.class, "enabled").setBoolean(null, true);
            // With the default instance set to null, the next EventBus.getDefault() builds a fresh
            // bus with no subscribers.
            field(EventBus.class, "defaultInstance").set(null, null);
            ((Map<?, ?>) field(NIMClient.class, "SERVICES").get(null)).clear();
        } catch (ReflectiveOperationException e) {
            // If a field name no longer exists, setup fails here instead of quietly skipping the
            // reset.
            throw new IllegalStateException(e);
        }
        // 上一个测试还没回来的请求：回答不再交给旧页面（它们弹的提示、对话框会算到这个测试头上）。
        // 第一个测试之前还没有主线程的 Looper，也还没有请求
        if (Looper.getMainLooper() != null) {
            OkGo.getInstance().cancelAll();
            // Also drops idle pooled connections, so no socket opened during an earlier test is
            // reused.
            OkGo.getInstance().getOkHttpClient().connectionPool().evictAll();
        }
        // A null account means nobody is logged in until a test logs in.
        DemoCache.setAccount(null);
        // 主界面取来的 OSS 设置和客户端（HttpUrl 里写的初值）
        HttpUrl.IsOss = "false";
        HttpUrl.ossEndPoint_url = "";
        HttpUrl.ossBucketName = "";
        MeiJiaoApplication.oss = null;
        // 主界面定到的位置，登录后取到的身份
        HttpUrl.city = "";
        HttpUrl.lat = 0.00;
        HttpUrl.lng = 0.00;
        LevelType.levelType = 0;
        // 把自己记在静态字段里的页面（微信支付回来时按它们是否开着决定去哪）
        DreamDetailActivity.instance = null;
        SupportTasteActivity.instance = null;
        // Clears payment results queued by an earlier test but not yet used.
        PayTask.setNextResultStatus(null);
        WXAPIFactory.setNextResp(null);
    }

    /**
     * getDeclaredField finds only fields declared on that exact class, not inherited ones.
     * setAccessible allows private statics to be read and written.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
