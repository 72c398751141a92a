/*
 * Declares one abstract onApply callback for subclasses to implement.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

public abstract class OntrialApply {
   public abstract void onApply();
}
