/*
 * Reaches the comment screen of a show-order entry through the trial flow. open() registers the
 * evaluation reply and gets a show-order details screen from TheSunActivityTest.details, using
 * token t8 and a third item with id 15. It then caches the user name and clicks row 3. The tests
 * check the evaluation request and the rows, post replies to the comment and to a reply, page in
 * more replies and like the comment. likeTheComment registers this object on the default EventBus
 * so onEvent can store the OnTrailEvent the screen posts.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.tap;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.bean.OnTrailEvent;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 晒单的一条评论（晒单详情点评论打开）：评论和回复，回复评论、回复某条回复、给评论点赞 */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailsActivityTest extends JobTest {
    /**
     * Set only by onEvent. It stays null in tests that never register.
     */
    private OnTrailEvent liked;

    @After
    public void unregister() {
        // Runs after every test, including tests that never registered.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(OnTrailEvent event) {
        liked = event;
    }

    /** 启动页 → 试用 → 往期晒单的一条 → 它的第三条评论 */
    private CommentDetailsActivity open() throws Exception {
        standIn.answer("//api/probation/getProbationSunEvaluate", "{\"code\":200,\"data\":{"
                + "\"psem\":{\"name\":\"阿花\",\"infor\":\"用了一周，很好\",\"time\":\"昨天\",\"likeCount\":3,\"like\":false},"
                + "\"commentPage\":{\"totalPage\":1,\"list\":[{\"commentId\":61,\"parentId\":0,\"userName\":\"小丽\",\"content\":\"哪里买的\"}]}}}");
        // The first two entries are empty objects, and the third carries id 15.
        SunDetailsActivity sun = TheSunActivityTest.details("t8", "{},{},{\"probationSunEvaluateId\":15}");
        // This cached name becomes the author of new replies, so a reply to the comment reads
        // 小美回复阿花.
        CachePreferences.setData("userName", "小美");
        // Clicking row 3 opens the comment screen for id 15, as the first test checks.
        click(row((RecyclerView) sun.findViewById(R.id.rv), 3));
        // Builds the activity that the details screen started.
        return Steps.next(sun);
    }

    @Test
    public void showsTheCommentAndItsReplies() throws Exception {
        CommentDetailsActivity activity = open();
        assertEquals("15", standIn.last("//api/probation/getProbationSunEvaluate").query.get("probationSunEvaluateId"));
        assertEquals("阿花", text(activity, R.id.txt_name));
        assertEquals("用了一周，很好", text(activity, R.id.txt_content));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv);
        // Row 0 is the comment itself, and replies start at row 1.
        assertEquals("哪里买的", text(row(list, 1), R.id.txt_info));
    }

    @Test
    public void replyToTheCommentAndToAReply() throws Exception {
        CommentDetailsActivity activity = open();
        standIn.answer("//api/probation/evaluateComment", "{\"code\":200,\"message\":\"评论成功\",\"data\":70}");
        ((EditText) activity.findViewById(R.id.et_input)).setText("也想试试");
        click(activity.findViewById(R.id.tv_send));
        StandIn.Seen sent = standIn.last("//api/probation/evaluateComment");
        assertEquals("POST", sent.method);
        assertEquals("也想试试", sent.form.get("content"));
        assertEquals("15", sent.form.get("probationSunEvaluateId"));
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.rv);
        // The new reply is appended after the one loaded reply, so it lands at row 2.
        assertEquals("小美回复阿花", text(row(list, 2), R.id.txt_name));

        // Tapping reply row 1 (小丽, comment 61) makes it the reply target, which the hint then
        // shows.
        tap(list, 1, 0);
        assertEquals("回复：小丽", ((EditText) activity.findViewById(R.id.et_input)).getHint().toString());
        ((EditText) activity.findViewById(R.id.et_input)).setText("楼下超市");
        click(activity.findViewById(R.id.tv_send));
        sent = standIn.last("//api/probation/evaluateComment");
        // A reply to a reply sends that reply's commentId, 61.
        assertEquals("61", sent.form.get("commentId"));
        // The rows are now the comment, 小丽's reply, the first new reply and this reply at row 3.
        assertEquals("楼下超市", text(row(list, 3), R.id.txt_info));
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    /** 回复不止一页：滚到底取第 2 页，接在第一页后面 */
    @Test
    public void moreRepliesLoadTheNextPage() throws Exception {
        // answerFirst supplies the first load with totalPage 2 and the reply 同问. The page-2
        // request then gets the reply registered inside open(), whose only reply is 哪里买的.
        standIn.answerFirst("//api/probation/getProbationSunEvaluate", "{\"code\":200,\"data\":{\"psem\":{\"name\":\"阿花\",\"likeCount\":3},"
                + "\"commentPage\":{\"totalPage\":2,\"list\":[{\"commentId\":60,\"userName\":\"小红\",\"content\":\"同问\"}]}}}");
        RecyclerView list = (RecyclerView) open().findViewById(R.id.rv);
        // Binding row 2, past the one loaded reply, is what sets off the page-2 request.
        row(list, 2);
        StandIn.idle();
        assertEquals("2", standIn.last("//api/probation/getProbationSunEvaluate").query.get("page"));
        assertEquals("同问", text(row(list, 1), R.id.txt_info));
        // Page 2 is appended after page 1, so 同问 stays at row 1.
        assertEquals("哪里买的", text(row(list, 2), R.id.txt_info));
    }

    /** 点赞：赞数加一，并告诉晒单详情是哪一行 */
    @Test
    public void likeTheComment() throws Exception {
        // Must register before open() so the event posted on a like is caught.
        EventBus.getDefault().register(this);
        CommentDetailsActivity activity = open();
        standIn.answer("//api/probation/sunThumbLike", "{\"code\":200,\"message\":\"点赞成功\"}");
        click(activity.findViewById(R.id.txt_zan));
        assertEquals("15", standIn.last("//api/probation/sunThumbLike").query.get("probationSunEvaluateId"));
        // The loaded 3 likes plus one gives 4.
        assertEquals("4", text(activity, R.id.txt_zan));
        assertTrue(activity.findViewById(R.id.txt_zan).isSelected());
        // 2 is the zero-based index of the id-15 item in the details list.
        assertEquals(2, liked.getPosition());
    }
}
