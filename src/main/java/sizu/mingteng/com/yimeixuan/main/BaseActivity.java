package sizu.mingteng.com.yimeixuan.main;

import android.support.v7.app.AppCompatActivity;

import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

/**
 * 界面的基类：isLogin() 看本机有没有存着登录后的 token。
 */
public class BaseActivity extends AppCompatActivity {

    protected boolean isLogin() {
        return CachePreferences.getUserInfo().getToken() != null;
    }
}
