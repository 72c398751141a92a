// NIM IM SDK, plain stand-in of the IM service's sign-in (not rebuilt): a log-in with a non-empty account and
// token succeeds (302, wrong account or token, otherwise); the last LoginInfo asked for is kept, so that a
// test can see that log-in was asked for, and log-out forgets the session.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;

public class AuthService {

    private LoginInfo mLastLoginInfo;
    private boolean mLoggedIn;

    public InvocationFuture<LoginInfo> login(LoginInfo info) {
        mLastLoginInfo = info;
        mLoggedIn = info != null && !TextUtils.isEmpty(info.getAccount()) && !TextUtils.isEmpty(info.getToken());
        return new InvocationFuture<>(info, mLoggedIn ? 0 : 302);
    }

    public void logout() {
        mLoggedIn = false;
    }

    /** Stand-in only: the LoginInfo of the last log-in asked for, or null. */
    public LoginInfo getLastLoginInfo() {
        return mLastLoginInfo;
    }

    /** Stand-in only: whether the last log-in succeeded and no log-out followed. */
    public boolean isLoggedIn() {
        return mLoggedIn;
    }
}
