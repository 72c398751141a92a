// NIM IM SDK, plain stand-in of the IM service (not rebuilt): the account's online status; KICKOUT and
// KICK_BY_OTHER_CLIENT mean that the account logged in on another device and this one was signed out.
package com.netease.nimlib.sdk;

public enum StatusCode {
    UNLOGIN, NET_BROKEN, CONNECTING, LOGINING, LOGINED, KICKOUT, KICK_BY_OTHER_CLIENT;

    public boolean wasKicked() {
        return this == KICKOUT || this == KICK_BY_OTHER_CLIENT;
    }
}
