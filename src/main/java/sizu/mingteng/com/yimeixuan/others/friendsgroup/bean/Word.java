/*
 * Pairs a title string with an int position, with public fields and no behavior.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.bean;

public class Word {

    public String title;

    public int index;// 首字母在整个content中的位置
}
