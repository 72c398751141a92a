// NIM IM SDK, plain stand-in of the IM service (not rebuilt): hands out the service stand-ins, one of each.
package com.netease.nimlib.sdk;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.friend.FriendService;

import java.util.HashMap;
import java.util.Map;

public class NIMClient {

    private static final Map<Class<?>, Object> SERVICES = new HashMap<>();

    public static synchronized <T> T getService(Class<T> type) {
        Object service = SERVICES.get(type);
        if (service == null) {
            if (type == AuthService.class) service = new AuthService();
            else if (type == FriendService.class) service = new FriendService();
            else throw new IllegalArgumentException("no such service: " + type.getName());
            SERVICES.put(type, service);
        }
        return type.cast(service);
    }
}
