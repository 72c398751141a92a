/*
 * Defines two distinct int type codes, 1 and 2.
 */
package sizu.mingteng.com.yimeixuan.others.wandian;

public class Constants {
    public static final int TYPE_MONOPOLY_WANDIAN = 1;
    public static final int TYPE_MONOPOLY_SINGLE = 2;
}
