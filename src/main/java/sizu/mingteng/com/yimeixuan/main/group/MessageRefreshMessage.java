/*
 * Declares an empty public class with no fields or methods of its own.
 */
package sizu.mingteng.com.yimeixuan.main.group;

public class MessageRefreshMessage {
}
