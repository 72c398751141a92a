/*
 * Empty class with no fields or methods, so an instance carries no data.
 */
package sizu.mingteng.com.yimeixuan.main.publish.message;

public class RefreshMessage {
}
