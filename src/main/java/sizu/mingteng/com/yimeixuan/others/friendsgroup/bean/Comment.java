package sizu.mingteng.com.yimeixuan.others.friendsgroup.bean;

/**
 * 说说的一条评论
 */
public class Comment {
}
