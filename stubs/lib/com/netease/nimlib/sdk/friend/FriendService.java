// NIM IM SDK, plain stand-in of the IM service's friend list (not rebuilt): a direct add makes a friend at
// once, a verify request is only sent (nobody answers it); a request for an empty account fails with 404.
package com.netease.nimlib.sdk.friend;

import android.text.TextUtils;

import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.friend.constant.VerifyType;
import com.netease.nimlib.sdk.friend.model.AddFriendData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class FriendService {

    private final Set<String> mFriends = new LinkedHashSet<>();

    public boolean isMyFriend(String account) {
        return mFriends.contains(account);
    }

    /** The friends' accounts, in the order they were added. */
    public List<String> getFriendAccounts() {
        return new ArrayList<>(mFriends);
    }

    public InvocationFuture<Void> addFriend(AddFriendData data) {
        if (TextUtils.isEmpty(data.getAccount())) return new InvocationFuture<>(null, 404);
        if (data.getVerifyType() == VerifyType.DIRECT_ADD) mFriends.add(data.getAccount());
        return new InvocationFuture<>(null, 0);
    }
}
