/*
 * Keeps the unread system-message count in the private SharedPreferences file "saveInfo" behind
 * one shared instance, which init must create before getInstance is used.
 */
package sizu.mingteng.com.yimeixuan.main.home.others;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用的偏好设置：保存未读系统消息的数量
 */
public class PreferenceManager {

    private static final String NAME = "saveInfo";
    private static final String KEY_UNREAD_SYS_MESSAGE = "unReadSysMessage";
    /**
     * Null until init runs, so getInstance before init returns null and any call on that result
     * throws.
     */
    private static PreferenceManager instance;
    private final SharedPreferences preferences;

    private PreferenceManager(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /**
     * 在 Application.onCreate 中调用
     */
    public static synchronized void init(Context context) {
        // Keeps the application context so an activity is not held; calling init again replaces
        // the instance.
        instance = new PreferenceManager(context.getApplicationContext());
    }

    public static PreferenceManager getInstance() {
        return instance;
    }

    public int getUnReadSysMessage() {
        // Returns 0 when nothing has been stored yet.
        return preferences.getInt(KEY_UNREAD_SYS_MESSAGE, 0);
    }

    public void putUnReadSysMessage(int num) {
        // apply returns at once and writes to disk in the background.
        preferences.edit().putInt(KEY_UNREAD_SYS_MESSAGE, num).apply();
    }
}
