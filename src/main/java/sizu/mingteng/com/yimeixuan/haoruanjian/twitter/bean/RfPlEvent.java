/*
 * Empty class that declares no fields or methods of its own.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

public class RfPlEvent {
}
