/*
 * Holds process-wide static ints: six role codes from 1 to 6 and three values that stay 0 until
 * some code assigns them.
 */
package sizu.mingteng.com.yimeixuan.tools;

public class LevelType {
    public static int levelType;
    public static int MeiDao = 1;// 美导
    public static int MeiRong = 2;// 美容

    public static int DaiLi = 3;// 代理
    public static int KaiTuan = 4;// 开团
    public static int WanDian = 5;// 旺店
    public static int ChangXian = 6;// 长线
    public static int MiniCommission;
    public static int JiXiangDou;


}
