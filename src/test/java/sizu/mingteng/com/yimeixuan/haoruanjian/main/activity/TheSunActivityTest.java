/*
 * Covers the past-reviews flow that starts on the trial home screen: the full review list, a
 * review's details and all comments on a review. Each test registers a reply before the step that
 * makes the request, and details reaches the details page by tapping the first review on the trial
 * home. The first test shows that a like made on the details page also updates the count in the
 * list it came from, so the two screens share that count. The second test follows one comment into
 * its reply page.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.tap;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 往期晒单（试用首页打开）：点赞、打开一条晒单；晒单详情里点赞、评论、看全部评论并给评论点赞 */
@RunWith(RobolectricTestRunner.class)
public class TheSunActivityTest extends JobTest {
    /**
     * One review comment with id 15 and one like; its nested reply has commentCount 2, shown as
     * 查看全部2条评论, and content 店里, shown in the all-comments list.
     */
    private static final String COMMENT = "{\"probationSunEvaluateId\":15,\"userId\":8,\"name\":\"阿花\",\"infor\":\"哪里买\","
            + "\"time\":\"昨天\",\"likeCount\":1,\"comment\":{\"userName\":\"小丽\",\"content\":\"店里\",\"commentCount\":2}}";

    /** 启动页 → 试用 → 试用首页往期晒单的第一条；晒单详情有这些评论 */
    static SunDetailsActivity details(String token, String comments) throws Exception {
        // Only the comments list matters here; sun and sharing are left empty.
        standIn.answer("//api/probation/getSun/v2", "{\"code\":200,\"data\":{\"sun\":{},\"sharing\":{},\"comments\":{\"list\":[" + comments + "]}}}");
        OnTrialActivity trials = OnTrialActivityTest.open(token);
        tap((RecyclerView) trials.findViewById(R.id.recyclerview_sd), 0, 0);
        return Steps.next(trials);
    }

    @Test
    public void browseLikeOpenAndComment() throws Exception {
        standIn.answer("/api/probation/sunList", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":[{\"sunId\":41,"
                + "\"userName\":\"小丽\",\"time\":\"6月3日\",\"userLevel\":3,\"content\":\"好用\",\"tags\":\"保湿\",\"plcount\":2,\"dzcount\":5}]}}");
        OnTrialActivity trials = OnTrialActivityTest.open("t9");
        // The user name is cached after login, so a newly posted comment can be shown under 小美.
        CachePreferences.setData("userName", "小美");
        click(trials.findViewById(R.id.rl_sd));
        TheSunActivity suns = Steps.next(trials);
        RecyclerView list = (RecyclerView) suns.findViewById(R.id.rv);
        assertEquals("好用", text(row(list, 0), R.id.txt_content));

        standIn.answer("/api/probation/thumbSun", "{\"code\":200,\"message\":\"点赞成功\"}");
        // Tapping txt_zan in row 0 likes review 41 through sId and raises dzcount 5 to 6; tapping
        // the row itself with 0 opens the details.
        tap(list, 0, R.id.txt_zan);
        assertEquals("41", standIn.last("/api/probation/thumbSun").query.get("sId"));
        assertEquals("6", text(row(list, 0), R.id.txt_zan));

        tap(list, 0, 0);
        // Registered after the tap and before Steps.next brings up the details page, which then
        // requests probationSunId 41.
        standIn.answer("//api/probation/getSun/v2", "{\"code\":200,\"data\":{\"sun\":{\"viewCount\":90,\"commentCount\":1,"
                + "\"likeCount\":6,\"isLike\":false,\"shopId\":3,\"shopName\":\"美丽小店\",\"shopStarClass\":1,\"shopStarCount\":4},"
                + "\"sharing\":{\"name\":\"好用\",\"content\":\"晒单\",\"img\":\"s.png\"},\"comments\":{\"list\":[" + COMMENT + "]},"
                + "\"recommend\":[{\"commodityName\":\"面霜\",\"money\":\"99\",\"sales\":7}]}}");
        SunDetailsActivity details = Steps.next(suns);
        assertEquals("41", standIn.last("//api/probation/getSun/v2").query.get("probationSunId"));
        RecyclerView comments = (RecyclerView) details.findViewById(R.id.rv);
        View head = row(comments, 0);
        assertEquals("90", text(head, R.id.txt_see_num));
        assertEquals("哪里买", text(row(comments, 1), R.id.txt_content1));
        // Row 0 is the header with the counts, and row 1 is the first comment.
        assertEquals("查看全部2条评论", text(row(comments, 1), R.id.txt_comment_count));

        click(head.findViewById(R.id.txt_zan));
        // likeCount 6 becomes 7 on the details header, and the list row, which showed 6, now also
        // shows 7.
        assertEquals("7", text(head, R.id.txt_zan));
        assertEquals("7", text(row(list, 0), R.id.txt_zan));

        standIn.answer("/api/probation/evaluateSun", "{\"code\":200,\"message\":\"评论成功\",\"data\":16}");
        ((EditText) details.findViewById(R.id.et_input)).setText("也想买");
        // Sending posts content and sId as form fields. On success the new comment goes into row 1
        // above the older one, under the cached userName, and the reply message appears as a
        // toast.
        click(details.findViewById(R.id.tv_send));
        StandIn.Seen sent = standIn.last("/api/probation/evaluateSun");
        assertEquals("也想买", sent.form.get("content"));
        assertEquals("41", sent.form.get("sId"));
        assertEquals("也想买", text(row(comments, 1), R.id.txt_content1));
        assertEquals("小美", text(row(comments, 1), R.id.txt_name1));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void allCommentsAndLikeOne() throws Exception {
        // Registered before opening; the request is made only when rl_see_allpl is clicked below.
        standIn.answer("//api/probation/getEvaluateBySun", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":[" + COMMENT + "]}}");
        SunDetailsActivity details = details("t9", COMMENT);
        // The details list is laid out first so that rl_see_allpl can be found among its rows.
        click(laidOut((ViewGroup) details.findViewById(R.id.rv)).findViewById(R.id.rl_see_allpl));
        SunComments all = Steps.next(details);
        assertEquals("41", standIn.last("//api/probation/getEvaluateBySun").query.get("sId"));
        RecyclerView list = (RecyclerView) all.findViewById(R.id.rv);
        assertEquals("店里", text(row(list, 0), R.id.txt_content2));

        standIn.answer("//api/probation/sunThumbLike", "{\"code\":200,\"message\":\"点赞成功\"}");
        tap(list, 0, R.id.txt_zan);
        // The like sends comment id 15 over https, raises likeCount 1 to 2 and marks the button
        // selected.
        assertEquals("15", standIn.last("//api/probation/sunThumbLike").query.get("probationSunEvaluateId"));
        assertTrue(standIn.last("//api/probation/sunThumbLike").https);
        assertEquals("2", text(row(list, 0), R.id.txt_zan));
        assertTrue(row(list, 0).findViewById(R.id.txt_zan).isSelected());

        tap(list, 0, 0);
        Intent reply = shadowOf(all).getNextStartedActivity();
        assertEquals(CommentDetailsActivity.class.getName(), reply.getComponent().getClassName());
        // Tapping the comment row opens its reply page with the same id 15.
        assertEquals(15, reply.getIntExtra("probationSunEvaluateId", 0));
    }
}
