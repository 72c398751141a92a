package sizu.mingteng.com.yimeixuan.others.seller.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterActivity;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import sizu.mingteng.com.yimeixuan.others.gift.activity.GiftActivity;
import standin.StandIn;

/** 打开卖手的一条话题：点赞、评论、送礼物、举报、屏蔽发帖人；看大图 */
@RunWith(RobolectricTestRunner.class)
public class SellerDetailTopicsDetailActivityTest extends TrialCircleSellerJobTest {

    @Test
    public void likeCommentGiftReportAndBlock() throws Exception {
        standIn.answer("//api/lock/getLockV2", "{\"code\":200,\"data\":{\"topicId\":7,\"userId\":31,\"name\":\"小美\",\"url\":\"a.jpg\",\"userLevel\":3,\"time\":\"昨天\",\"infor\":\"春季美甲\",\"isLike\":false,"
                + "\"thumbnailz\":[\"t.jpg\"],\"imgs\":[\"b.jpg\"],\"statis\":[],\"gift\":[],\"commentss\":[{\"commentsId\":1,\"fromName\":\"阿花\",\"toName\":\"\",\"content\":\"真好看\"}]}}");
        standIn.answer("/api/statistics/like", "{\"code\":200,\"message\":\"点赞成功\"}");
        standIn.answer("/api/topicComments/comments", "{\"code\":200,\"data\":{\"commentsId\":9}}");
        standIn.answer("//api/social/topicReport", "{\"code\":200,\"message\":\"举报成功\"}");
        standIn.answer("//api/social/shieldUser", "{\"code\":200,\"message\":\"屏蔽成功\"}");
        SellerDetailTopicsDetailActivity topic = Robolectric.buildActivity(SellerDetailTopicsDetailActivity.class,
                new Intent().putExtra("tId", 7)).setup().get();
        StandIn.idle();
        assertEquals("春季美甲", ((TextView) topic.findViewById(R.id.tv_content)).getText().toString());
        assertNotNull(find(topic.findViewById(R.id.layout_comment), TextView.class, "真好看"));

        click(topic, topic.findViewById(R.id.btn_zan));
        StandIn.idle();
        assertEquals("7", standIn.last("/api/statistics/like").query.get("tId"));

        click(topic, topic.findViewById(R.id.btn_comment));
        popup(topic).findViewById(R.id.pop_win_layout_comment).performClick();
        ((EditText) topic.findViewById(R.id.et_input)).setText("怎么预约");
        click(topic, topic.findViewById(R.id.tv_send));
        StandIn.idle();
        assertEquals("怎么预约", standIn.last("/api/topicComments/comments").form.get("content"));
        assertEquals("7", standIn.last("/api/topicComments/comments").form.get("tId"));

        click(topic, topic.findViewById(R.id.btn_comment));
        popup(topic).findViewById(R.id.pop_win_layout_gift).performClick();
        Intent gift = shadowOf(topic).getNextStartedActivity();
        assertEquals(GiftActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals(7, gift.getIntExtra("TID", 0));

        click(topic, topic.findViewById(R.id.iv_utils));
        popup(topic).findViewById(R.id.txt_jubao).performClick();
        Intent report = shadowOf(topic).getNextStartedActivity();
        ReportPyqActivity reportPage = Robolectric.buildActivity(ReportPyqActivity.class, report).setup().get();
        ((EditText) reportPage.findViewById(R.id.edt_jubao_neirong)).setText("广告");
        click(reportPage, reportPage.findViewById(R.id.btn_get));
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/social/topicReport");
        assertEquals("7", sent.form.get("socialTopicId"));
        assertEquals("广告", sent.form.get("content"));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(true, reportPage.isFinishing());

        click(topic, topic.findViewById(R.id.iv_utils)); // 举报后菜单仍记作弹出：第一下收起，第二下弹出
        click(topic, topic.findViewById(R.id.iv_utils));
        popup(topic).findViewById(R.id.txt_pingbi).performClick();
        StandIn.idle();
        assertEquals("31", standIn.last("//api/social/shieldUser").query.get("userId"));
        assertEquals(TwitterActivity.class.getName(), shadowOf(topic).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bigPictures() throws Exception {
        Intent intent = new Intent()
                .putStringArrayListExtra("SmallImgUrlList", new ArrayList<>(Arrays.asList("s1.jpg", "s2.jpg")))
                .putStringArrayListExtra("BigImgUrlList", new ArrayList<>(Arrays.asList("b1.jpg", "b2.jpg")))
                .putExtra("initPosition", 1);
        ShowBigImgActivity big = Robolectric.buildActivity(ShowBigImgActivity.class, intent).setup().get();
        ViewPager pager = big.findViewById(R.id.viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
    }
}
