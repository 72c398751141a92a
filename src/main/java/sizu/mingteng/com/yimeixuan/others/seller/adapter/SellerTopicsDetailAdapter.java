/*
 * Declares an empty topic detail adapter class with no members or behavior.
 */
package sizu.mingteng.com.yimeixuan.others.seller.adapter;

public class SellerTopicsDetailAdapter {
}
