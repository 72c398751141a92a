/*
 * Shared base for the social tests. Before every test, logIn stores token tk7 and user id 7. The
 * static helpers open TwitterActivity from TwoMainActivity, find the hot-feed list, build post
 * JSON, filter recorded requests by path and tap with a looper drain. fromHot chains them: it
 * registers the index reply, calls twitter(), taps row 1 of hot() and returns the next activity.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.List;

import org.junit.Before;
import org.robolectric.Robolectric;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.fragment.TwitterFragment;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 微推、成员与发布各项工作的测试：起停替身后端，以已登录的用户 7（token tk7）进入页面 */
public abstract class SocialJobTest extends JobTest {
    @Before
    public void logIn() {
        // Stored before any activity is built, so the screens opened afterwards send tk7 as their
        // token.
        CachePreferences.setData("userToken", "tk7");
        CachePreferences.setIntData("userId", 7);
    }

    /** 从启动页点“圈子”打开微推，等它的回答 */
    protected static TwitterActivity twitter() throws Exception {
        // setup() takes the main activity through its start-up lifecycle. The idle lets its
        // requests finish before the 圈子 tap.
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        StandIn.idle();
        click(main.findViewById(R.id.ll_quanzi));
        return Steps.next(main);
    }

    /** 微推里“热门”一栏的动态列表 */
    protected static RecyclerView hot(TwitterActivity twitter) {
        // Picks the TwitterFragment whose testType argument is 1. The method returns null when no
        // such fragment is attached.
        for (Fragment f : twitter.getSupportFragmentManager().getFragments()) {
            if (f instanceof TwitterFragment && f.getArguments().getInt("testType") == 1) return (RecyclerView) f.getView().findViewById(R.id.rv);
        }
        return null;
    }

    /** 一条图文动态（101，“今天的指甲”）的 JSON，作者是 userId */
    protected static String post(int userId) {
        // The empty urls, urlOriginals and infos arrays make a post with no pictures. For example,
        // post(12) makes user 12 the author, and opening that author's page later asks about user
        // 12.
        return "{\"socialTopicId\":101,\"userId\":" + userId + ",\"topicType\":1,\"content\":\"今天的指甲\",\"urls\":[],\"urlOriginals\":[],\"infos\":[]}";
    }

    /** 从启动页进微推，热门里只有这一条动态（topic 是它的 JSON）；点它（childId 不为 0 时点它里面的这个控件），返回随后打开的页面 */
    protected static <T extends Activity> T fromHot(String topic, int childId) throws Exception {
        // A single-page feed whose list holds only the given topic.
        standIn.answer("//api/social/index", "{\"code\":200,\"data\":{\"recommendationUser\":[],\"topicPage\":{\"totalPage\":1,\"list\":[" + topic + "]}}}");
        TwitterActivity twitter = twitter();
        // Index 1 of the hot list is taken as the post's row. childId 0 taps the whole row, and
        // any other id taps that view inside it.
        View row = row(hot(twitter), 1);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        return Steps.next(twitter);
    }

    /** 发到 path 的所有请求，先发的在前 */
    protected static List<StandIn.Seen> requests(String path) {
        // Keeps the order of standIn.requests(), so earlier requests come first.
        List<StandIn.Seen> all = new java.util.ArrayList<>();
        for (StandIn.Seen seen : standIn.requests()) {
            if (seen.path.equals(path)) all.add(seen);
        }
        return all;
    }

    /** 点一下，再让界面处理完这次点击（按钮的防连点在下一帧才放开） */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
