/*
 * Keeps one account string in a static field for the whole process; setAccount replaces it and
 * getAccount returns it, and it is null until first set.
 */
package sizu.mingteng.com.yimeixuan;

/**
 * 当前登录网易云信的账号（accid）
 */
public class DemoCache {

    private static String account;

    public static String getAccount() {
        return account;
    }

    public static void setAccount(String account) {
        DemoCache.account = account;
    }
}
