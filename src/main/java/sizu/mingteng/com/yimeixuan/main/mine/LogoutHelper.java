/*
 * Provides one static logout step that clears the NimUIKit cache and keeps no state of its own.
 */
package sizu.mingteng.com.yimeixuan.main.mine;

import com.netease.nim.uikit.NimUIKit;

/**
 * 登出
 */

public class LogoutHelper {

    /**
     * 注销云信
     */
    public static void logout() {
        NimUIKit.clearCache();
    }
}
