package sizu.mingteng.com.yimeixuan.tools.largeimage.util;

/**
 * 大图查看的设置；AppConfigChangedEvent 以 Key 说明哪一项变了（目前没有可改的设置项）
 */
public class AppConfig {

    public enum Key {
    }
}
