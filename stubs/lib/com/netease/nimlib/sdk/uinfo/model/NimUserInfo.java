// NIM IM SDK, plain stand-in of the IM service: a user's profile, by account.
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo {

    private final String account;

    public NimUserInfo(String account) {
        this.account = account;
    }

    public String getAccount() {
        return account;
    }
}
