package sizu.mingteng.com.yimeixuan.others.friendsgroup.bean;

/**
 * 该条朋友说被屏蔽的事件
 */

public class ShieldEvent {
}
