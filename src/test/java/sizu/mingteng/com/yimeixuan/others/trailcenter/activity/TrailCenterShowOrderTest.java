/*
 * Covers the trial centre's show-order features. The first test lists show orders, likes one,
 * opens its detail by SID and posts a comment. The second test publishes a show order from a
 * winning record. Likes send their parameters in the query, while comments and posts send form
 * fields. The publish screen refuses to send anything until a photo has been picked. After a
 * successful post the screen finishes.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import standin.StandIn;

/** 晒单：在晒单中心看晒单、点赞，进详情评论；中奖后发一条带图的晒单 */
@RunWith(RobolectricTestRunner.class)
public class TrailCenterShowOrderTest extends TrialCircleSellerJobTest {

    @Test
    public void browseLikeAndComment() throws Exception {
        // sunId 5 is the id that the like, the detail Intent and the comment all carry. The
        // dzcount of 3 is the like count before the tap.
        standIn.answer("/api/probation/sunList", "{\"code\":200,\"data\":{\"list\":[{\"sunId\":5,\"userName\":\"阿花\",\"userImg\":\"u.jpg\",\"imgs\":\"s.jpg\",\"time\":\"今天\",\"content\":\"很好用\",\"plcount\":1,\"dzcount\":3}]}}");
        standIn.answer("/api/probation/thumbSun", "{\"code\":200,\"message\":\"点赞成功\",\"data\":true}");
        // The detail is read from infor[0]: productName becomes the title and dz 4 becomes "4人赞过".
        // commentNumber 1 is shown as "评论(1)", and the comment list supplies the rows.
        standIn.answer("/api/probation/getSun", "{\"code\":200,\"data\":{\"commentNumber\":1,\"infor\":[{\"name\":\"阿花\",\"headUrl\":\"u.jpg\",\"time\":\"今天\",\"productName\":\"面霜\",\"infor\":\"很好用\",\"dz\":4,\"imgs\":[\"a.jpg\"],\"head\":[\"h.jpg\"]}],"
                + "\"comment\":[{\"name\":\"小李\",\"head\":\"l.jpg\",\"time\":\"刚刚\",\"infor\":\"求链接\"}]}}");
        standIn.answer("/api/probation/evaluateSun", "{\"code\":200,\"message\":\"评论成功\"}");

        TrailCenterActivity home = fromOlderHome(R.id.iv_trial_center);
        TrailCenterShowOrderCenterActivity center = Robolectric.buildActivity(TrailCenterShowOrderCenterActivity.class,
                click(home, home.findViewById(R.id.tv_show_order_center))).setup().get();
        StandIn.idle();
        View row = row((RecyclerView) center.findViewById(R.id.rv_show_order_center_trail_center), "很好用");
        TextView praise = row.findViewById(R.id.tv_praise);
        // A tap on the praise label sends thumbSun with the row's sunId as sId, plus the token.
        click(center, praise);
        StandIn.idle();
        StandIn.Seen like = standIn.last("/api/probation/thumbSun");
        assertEquals("5", like.query.get("sId"));
        assertEquals("tk13", like.query.get("token"));
        // After the successful like, the label rises from the listed dzcount of 3 to 4.
        assertEquals("4", praise.getText().toString());

        // The comment label opens the detail screen with the show order's id in the SID extra.
        Intent open = click(center, row.findViewById(R.id.tv_comment));
        assertEquals(5, open.getIntExtra("SID", 0));
        TrailCenterShowOrderDetailActivity detail = Robolectric.buildActivity(TrailCenterShowOrderDetailActivity.class, open).setup().get();
        StandIn.idle();
        assertEquals("面霜", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("4人赞过", ((TextView) detail.findViewById(R.id.tv_praise_num)).getText().toString());
        assertEquals("评论(1)", ((TextView) detail.findViewById(R.id.tv_comment_num)).getText().toString());
        assertNotNull(row((RecyclerView) detail.findViewById(R.id.rv_comment), "求链接"));

        assertEquals("评论内容", ((EditText) detail.findViewById(R.id.et_comment)).getHint().toString());
        ((EditText) detail.findViewById(R.id.et_comment)).setText("在哪买的");
        // Sending posts evaluateSun as a form with content, sId and token. The box is then emptied
        // and the server's message is toasted.
        click(detail, detail.findViewById(R.id.btn_send));
        StandIn.idle();
        StandIn.Seen comment = standIn.last("/api/probation/evaluateSun");
        assertEquals("在哪买的", comment.form.get("content"));
        assertEquals("5", comment.form.get("sId"));
        assertEquals("tk13", comment.form.get("token"));
        assertEquals("", ((EditText) detail.findViewById(R.id.et_comment)).getText().toString());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void postAShowOrderWithAPhoto() throws Exception {
        standIn.answer("/api/probation/sun", "{\"code\":200,\"message\":\"晒单成功\"}");
        // This single win gives the post its fields: paId 9 is sent as pId and cName as name.
        standIn.answer("/api/probation/myWinning", "{\"code\":200,\"data\":{\"list\":[{\"cName\":\"面霜\",\"paId\":9,\"infor\":\"保湿\",\"isSun\":0}]}}");
        TrailCenterActivity home = fromOlderHome(R.id.iv_trial_center);
        TrailCenterMyWinningRecordActivity wins = Robolectric.buildActivity(TrailCenterMyWinningRecordActivity.class,
                click(home, home.findViewById(R.id.tv_my_winning_record))).setup().get();
        StandIn.idle();
        View win = row((RecyclerView) wins.findViewById(R.id.rv_winning_record_trail_center), "面霜");
        TrailCenterShowOrderActivity post = Robolectric.buildActivity(TrailCenterShowOrderActivity.class,
                click(wins, win.findViewById(R.id.btn_show_order_winning_record_trail_center))).setup().get();

        // Publishing with no photo is refused before any request goes out: a toast appears, and
        // last() finds no sun request.
        click(post, post.findViewById(R.id.btn_publish));
        assertEquals("请选择晒单图片！", ShadowToast.getTextOfLatestToast());
        assertNull(standIn.last("/api/probation/sun"));

        RecyclerView photos = post.findViewById(R.id.rv_uploading_img);
        // The list's last row is the add tile. Tapping it opens a popup whose album button leads
        // to the picked photo.
        click(post, lastRow(photos).findViewById(R.id.topics_small_img));
        popup(post).findViewById(R.id.btn_popu_album).performClick();
        pickAPhoto();
        // After one pick the list holds two rows: the picked photo and the add tile tapped above.
        assertEquals(2, photos.getAdapter().getItemCount());

        assertEquals("填写晒单内容", ((EditText) post.findViewById(R.id.et_show_order_content)).getHint().toString());
        ((EditText) post.findViewById(R.id.et_show_order_content)).setText("用了一周，很滋润");
        click(post, post.findViewById(R.id.btn_publish));
        StandIn.idle();
        StandIn.Seen sent = standIn.last("/api/probation/sun");
        assertEquals("9", sent.form.get("pId"));
        assertEquals("面霜", sent.form.get("name"));
        assertEquals("用了一周，很滋润", sent.form.get("content"));
        // The picked photo is uploaded as the multipart part named "file".
        assertEquals("album.jpg", sent.files.get("file"));
        // A successful post closes the publish screen.
        assertTrue(post.isFinishing());
    }
}
