/*
 * Sets up the app's shared services once per process and offers small static helpers. onCreate
 * stores the application context in a static field and initialises the preference stores first. It
 * then starts the network, image, messaging, sharing and gallery libraries, giving the messaging
 * client a cached login built from the preferences. initOss later chains two requests, first the
 * OSS settings and then the user's temporary credentials, and publishes the resulting client in
 * the static oss field.
 */
package sizu.mingteng.com.yimeixuan.main;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.CoreConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.ThemeConfig;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.bumptech.glide.Glide;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.DemoCache;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean.STSTokenBean;
import sizu.mingteng.com.yimeixuan.main.home.others.PreferenceManager;
import sizu.mingteng.com.yimeixuan.model.bean.SysPropBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.mine.UserInfo;
import sizu.mingteng.com.yimeixuan.model.network.FriendsGroup;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;

/**
 * 应用：启动时初始化缓存、网络请求、图片加载、网易云信和分享
 */
public class MeiJiaoApplication extends Application {

    /**
     * Set in onCreate and used by initOss and getContext; getContext returns null before onCreate
     * has run.
     */
    private static Context context;
    /**
     * 阿里云 OSS 上传的客户端，由 initOss 按服务器给的 endpoint 和用户的临时凭证创建
     */
    public static OSS oss;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        // The preference stores are set up before NIMClient.init because loginInfo reads the
        // cached user from CachePreferences.
        CachePreferences.init(this);
        PreferenceManager.init(this);
        OkGo.init(this);
        Fresco.initialize(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        NIMClient.init(this, loginInfo(), null);
        UMShareAPI.get(this);
        GalleryFinal.init(new CoreConfig.Builder(this, new GalleryImageLoader(), ThemeConfig.DEFAULT).build());
    }

    /**
     * 相册选图页的缩略图用 Glide 加载
     */
    private static class GalleryImageLoader implements cn.finalteam.galleryfinal.ImageLoader {
        @Override
        public void displayImage(Activity activity, String path, ImageView imageView, Drawable defaultDrawable, int width, int height) {
            // Loads from the local file path and shows defaultDrawable while loading. It decodes
            // at the requested width and height, so thumbnails are not decoded at full size.
            Glide.with(activity).load(new File(path)).placeholder(defaultDrawable).override(width, height).into(imageView);
        }

        @Override
        public void clearMemoryCache() {
        }
    }

    /**
     * 上次登录缓存的云信账号，云信用它自动登录；没有登录时为 null
     */
    private LoginInfo loginInfo() {
        UserInfo info = CachePreferences.getUserInfo();
        // An empty token means nobody is logged in, and an empty accid means there is no messaging
        // account. In either case the messaging client starts without an automatic login.
        if (TextUtils.isEmpty(info.getToken()) || TextUtils.isEmpty(info.getAccid())) {
            return null;
        }
        // The account is recorded in DemoCache before the login info is handed to the messaging
        // client.
        DemoCache.setAccount(info.getAccid());
        return new LoginInfo(info.getAccid(), info.getAcctoken());
    }

    /**
     * 取服务器的 OSS 设置（是否用 OSS 存图片、endpoint、bucket），再取当前用户的 STS 临时凭证，创建 OSS 客户端；
     * 主界面打开时（启动和登录后）调用
     */
    public static void initOss() {
        FriendsGroup.fetchProp(context, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SysPropBean prop = new Gson().fromJson(s, SysPropBean.class);
                // Only a code of 200 goes on. With any other code, oss keeps its previous value,
                // which is null if it was never set.
                if (prop.getCode() == 200) {
                    // The settings are stored in HttpUrl before the token request, so the client
                    // below is built with the endpoint just received.
                    HttpUrl.IsOss = prop.getData().getIsOss();
                    HttpUrl.ossEndPoint_url = prop.getData().getOssEndPoint();
                    HttpUrl.ossBucketName = prop.getData().getOssBucketName();
                    FriendsGroup.fetchToken(context, new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            STSTokenBean sts = new Gson().fromJson(s, STSTokenBean.class);
                            if (sts.getCode() == 200) {
                                // Each successful run replaces any earlier client with one built
                                // from this reply's access key, secret and security token.
                                oss = new OSSClient(context, HttpUrl.ossEndPoint_url, new OSSStsTokenCredentialProvider(
                                        sts.getData().getAccessKey(), sts.getData().getAccessSecret(), sts.getData().getSecurityToken()));
                            }
                        }
                    }, CachePreferences.getUserInfo().getToken());
                }
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /**
     * 是否有可用的网络连接
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and having no active network both count as offline. An
        // active network must also report that it is connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * 微信是否已安装并支持支付等接口
     */
    public static boolean isWXAppInstalledAndSupported(Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // Both checks must pass, so an installed app that does not support the API gives false.
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }
}
