/*
 * Declares a class that has no fields or methods.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.adapter;

public class FragmentAdapter {
}
