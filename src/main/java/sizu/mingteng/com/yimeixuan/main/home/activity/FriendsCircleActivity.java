package sizu.mingteng.com.yimeixuan.main.home.activity;

import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.HotFriendsGroupActivity;

/**
 * 朋友圈（热门看看）列表页，即 HotFriendsGroupActivity：话题列表从这里打开话题详情（请求码 1001）。
 */
public class FriendsCircleActivity extends HotFriendsGroupActivity {
}
