package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.bean;

//评论的数量
public class PlNumEvent {
}
