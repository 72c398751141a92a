/*
 * Carries one int set in the constructor; with no setter, it cannot change afterwards.
 */
package sizu.mingteng.com.yimeixuan.others.friendsgroup.bean;

/**
 * 某条看看的评论已全部删除的事件，pop 为该条看看在列表中的位置
 */
public class DeleteMsgEvent {

    private int pop;

    public DeleteMsgEvent(int pop) {
        this.pop = pop;
    }

    public int getPop() {
        return pop;
    }
}
