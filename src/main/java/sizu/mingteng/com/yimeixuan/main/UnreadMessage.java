package sizu.mingteng.com.yimeixuan.main;

/**
 * 未读消息
 */
public class UnreadMessage {
}
