// NIM UIKit, working replacement of the called members: opening a one-to-one chat starts the IM service's
// chat screen (P2PSessionActivity, a plain stand-in); clearCache empties the user cache.
package com.netease.nim.uikit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.cache.NimUserInfoCache;
import com.netease.nim.uikit.session.P2PSessionActivity;

public class NimUIKit {

    public static void startP2PSession(Context context, String account) {
        Intent intent = new Intent(context, P2PSessionActivity.class).putExtra(P2PSessionActivity.EXTRA_ACCOUNT, account);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void clearCache() {
        NimUserInfoCache.getInstance().clear();
    }
}
