package sizu.mingteng.com.yimeixuan.others.friendsgroup.bean;

/**
 * 说说的发布人
 */
public class User {
}
