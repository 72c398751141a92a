/*
 * Declares an empty class with no fields or methods.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.bean;

public class NearbyBean  {
}
