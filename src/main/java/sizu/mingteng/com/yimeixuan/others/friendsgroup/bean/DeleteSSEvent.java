/*
 * Holds a single int position, given once at construction and only read later.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.bean;

/**
 * 个人主页删除了一条说说的事件，pop 为该行在列表中的位置（含头部）
 */
public class DeleteSSEvent {

    private int pop;

    public DeleteSSEvent(int pop) {
        this.pop = pop;
    }

    public int getPop() {
        return pop;
    }
}
