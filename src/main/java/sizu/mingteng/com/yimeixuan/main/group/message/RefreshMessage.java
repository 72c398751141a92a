/*
 * Holds no fields, so an instance conveys nothing beyond its type.
 */
package sizu.mingteng.com.yimeixuan.main.group.message;

public class RefreshMessage {
    public RefreshMessage() {

    }
}
