// NIM IM SDK, plain stand-in of the IM service's messages (not rebuilt): nobody sends this account a message
// here, so nothing is unread.
package com.netease.nimlib.sdk.msg;

public class MsgService {

    public int getTotalUnreadCount() {
        return 0;
    }
}
