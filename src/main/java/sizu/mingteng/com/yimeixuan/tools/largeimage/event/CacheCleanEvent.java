/*
 * Empty event class with no fields, so only its type carries meaning.
 */
package sizu.mingteng.com.yimeixuan.tools.largeimage.event;

public class CacheCleanEvent {
}
