/*
 * Declares an empty class with no fields, constructors or methods.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase;

public class YhKtOrderEvent {
}
