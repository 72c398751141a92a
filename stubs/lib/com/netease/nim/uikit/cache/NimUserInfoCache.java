// NIM UIKit, working replacement of the user cache over the IM service stand-in: a look-up of a non-empty
// account finds that user (the stand-in service knows every account, as its log-in does), an empty one finds
// nobody (null); the answer comes on the main thread.
package com.netease.nim.uikit.cache;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.HashMap;
import java.util.Map;

public class NimUserInfoCache {

    private static final NimUserInfoCache INSTANCE = new NimUserInfoCache();

    private final Map<String, NimUserInfo> mUsers = new HashMap<>();

    public static NimUserInfoCache getInstance() {
        return INSTANCE;
    }

    public void getUserInfoFromRemote(String account, RequestCallback<NimUserInfo> callback) {
        NimUserInfo user = null;
        if (!TextUtils.isEmpty(account)) {
            user = new NimUserInfo(account);
            mUsers.put(account, user);
        }
        new InvocationFuture<>(user, 0).setCallback(callback);
    }

    public void clear() {
        mUsers.clear();
    }
}
