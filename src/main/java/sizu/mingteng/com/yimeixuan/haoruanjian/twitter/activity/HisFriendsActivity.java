package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

/**
 * 某人的关注列表。调用方传入 "userId"，与 MyAttentionActivity 是同一页面（同一个 extra、同一个关注列表接口），
 * 这里沿用它。
 */
public class HisFriendsActivity extends MyAttentionActivity {
}
