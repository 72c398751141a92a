/*
 * mToken is read once when the activity is created, while isLogin reads the stored token on every
 * call. After a login during the activity's life, isLogin turns true but mToken keeps the old
 * value.
 */
package sizu.mingteng.com.yimeixuan.main;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

/**
 * 界面的基类：isLogin() 看本机有没有存着登录后的 token；mToken 是打开界面时存着的 token。
 */
public class BaseActivity extends AppCompatActivity {
    protected String mToken;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mToken = CachePreferences.getUserInfo().getToken();
    }

    protected boolean isLogin() {
        return CachePreferences.getUserInfo().getToken() != null;
    }
}
