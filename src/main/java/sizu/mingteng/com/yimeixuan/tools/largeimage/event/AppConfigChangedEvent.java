/*
 * Event holding the AppConfig key whose value changed; the constructor stores it unchanged.
 */
package sizu.mingteng.com.yimeixuan.tools.largeimage.event;

import sizu.mingteng.com.yimeixuan.tools.largeimage.util.AppConfig;

public class AppConfigChangedEvent {

    public AppConfig.Key key;

    public AppConfigChangedEvent(AppConfig.Key key) {
        this.key = key;
    }
}
