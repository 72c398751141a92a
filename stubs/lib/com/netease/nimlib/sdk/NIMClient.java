// NIM IM SDK, plain stand-in of the IM service (not rebuilt): hands out the service stand-ins, one of each;
// init with a cached account asks for its log-in, as the SDK's auto log-in does.
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.friend.FriendService;
import com.netease.nimlib.sdk.msg.MsgService;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static void init(Context context, LoginInfo info, SDKOptions options) {
        if (info != null) getService(AuthService.class).login(info);
    }

    public static synchronized <T> T getService(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            if (type == AuthService.class) service = new AuthService();
            else if (type == AuthServiceObserver.class) service = new AuthServiceObserver();
            else if (type == FriendService.class) service = new FriendService();
            else if (type == MsgService.class) service = new MsgService();
            else throw new IllegalArgumentException("no such service: " + type.getName());
            SERVICES.put(type, service);
        }
        return type.cast(service);
    }
}
