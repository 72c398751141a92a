/*
 * Keeps the logged-in user's profile, plus any string or int entry a caller chooses, in one
 * private SharedPreferences file named after this class. init must run before any other method,
 * because every getter and setter dereferences the static preferences and editor it assigns, and
 * both are null until then. setUserInfo copies an AccountInfo's data into fixed keys, and
 * getUserInfo reads them back into a new UserInfo. getUserInfo also reads location, date and
 * address keys that no method here writes under a constant, so they stay empty unless a caller
 * stores them through setData with the same key strings.
 */
package sizu.mingteng.com.yimeixuan.model.bean.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

public class CachePreferences {

    private static SharedPreferences preferences;
    private static SharedPreferences.Editor editor;
    /**
     * getSimpleName yields "CachePreferences", so renaming the class switches to a new file and
     * leaves earlier saved data behind.
     */
    private static final String NAME = CachePreferences.class.getSimpleName();
    /**
     * Values live under these literal strings, not under the constant names, so changing a literal
     * orphans data already saved under it.
     */
    private static final String KEY_USER_FIRST = "first";
    private static final String KEY_USER_IMG = "userImg";
    private static final String KEY_USER_NAME = "userName";
    private static final String KEY_USER_TOKEN = "userToken";
    private static final String KEY_USER_PHONE = "userPhone";
    private static final String KEY_USER_CODE = "userCode";
    private static final String KEY_USER_TYPE = "userType";
    private static final String KEY_USER_ACCID = "userAccid";
    private static final String KEY_USER_LAT = "uesrLat";
    private static final String KEY_USER_LNG = "userLng";
    private static final String KEY_ACC_TOKEN = "accToken";
    private static final String KEY_USER_DATE = "userdate";
    private static final String KEY_USER_ADDRESS = "userAddress";
    private static final String KEY_USER_ID = "userId";

    private CachePreferences() {
    }

    /**
     * The lint warning about an edit() with no commit is silenced because the editor is kept and
     * committed later by each setter.
     */
    @SuppressLint("CommitPrefEdits")
    public static void init(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        // Every write reuses this one Editor, and pending puts accumulate on it until the next
        // apply, so one caller's apply also commits puts left by another.
        editor = preferences.edit();
    }
/**
 *  清除缓存
 * */
    public static void clearAllData() {
        // Removes every key in the file, including the user profile and all setData entries.
        editor.clear();
        editor.apply();
    }

    public static void setData(String key, String value) {
        editor.putString(key, value);
        editor.apply();
    }

    public static String getData(String key) {
        // Returns null when the key is absent; SharedPreferences throws ClassCastException if the
        // key holds an int written by setIntData.
        return preferences.getString(key, null);
    }

    public static void setIntData(String key, int value) {
        editor.putInt(key, value);
        editor.apply();
    }

    /**
     * info and info.getData() must be non-null; type and user id are stored as ints, so they must
     * be read back with getInt, as getUserInfo does.
     */
    public static void setUserInfo(AccountInfo info) {
        editor.putString(KEY_USER_IMG, info.getData().getImg());
        editor.putString(KEY_USER_NAME, info.getData().getName());
        editor.putString(KEY_USER_TOKEN, info.getData().getToken());
        editor.putString(KEY_USER_CODE, info.getData().getCode());
        editor.putInt(KEY_USER_TYPE, info.getData().getType());
        editor.putString(KEY_USER_PHONE, info.getData().getPhone());
        editor.putString(KEY_USER_ACCID, info.getData().getAccid());
        editor.putString(KEY_ACC_TOKEN, info.getData().getAccToken());
        editor.putInt(KEY_USER_ID, info.getData().getUserId());
        editor.apply();
    }

    /**
     * Missing strings come back null, except date, which defaults to an empty string; a missing
     * type or user id comes back 0.
     */
    public static UserInfo getUserInfo() {
        UserInfo info = new UserInfo();
        info.setToken(preferences.getString(KEY_USER_TOKEN, null));
        info.setImg(preferences.getString(KEY_USER_IMG, null));
        info.setName(preferences.getString(KEY_USER_NAME, null));
        info.setCode(preferences.getString(KEY_USER_CODE, null));
        info.setType(preferences.getInt(KEY_USER_TYPE, 0));
        info.setUserid(preferences.getInt(KEY_USER_ID, 0));
        info.setPhone(preferences.getString(KEY_USER_PHONE, null));
        info.setAccid(preferences.getString(KEY_USER_ACCID, null));
        info.setAcctoken(preferences.getString(KEY_ACC_TOKEN, null));
        info.setLat(preferences.getString(KEY_USER_LAT,null));
        info.setLng(preferences.getString(KEY_USER_LNG,null));
        info.setDate(preferences.getString(KEY_USER_DATE,""));
        info.setAddress(preferences.getString(KEY_USER_ADDRESS,null));
        return info;
    }

    /**
     * Reads the "first" key, which this class never writes under a constant, so it returns null
     * until a caller stores that key through setData.
     */
    public static String getValue() {
        return preferences.getString(KEY_USER_FIRST, null);
    }
}
