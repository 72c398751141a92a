/*
 * Integer constants that tell taste flows apart from dream flows.
 */
package sizu.mingteng.com.yimeixuan.others.dream;

public class Global {
    public static final int TASTE=1;//用于区分尝鲜和梦想
    public static final int DREAM=2;
}
