/*
 * Tests publishing a circle post from the hot page. Each test answers the circle index and list
 * requests, opens the circle through FriendsTopicActivityTest.openCircle and walks to the publish
 * screen with Steps.next. It then types text and adds an album photo using the
 * TrialCircleSellerJobTest helpers (lastRow, popup, pickAPhoto, row, find, shows). The first test
 * checks the photo preview and the multipart add request, then closes the success dialog. The
 * second answers the first add with a refusal and checks that a second send uploads one file.
 * Methods run in ascending name order.
 */
package sizu.mingteng.com.yimeixuan.main.publish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.FriendsTopicActivity;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.FriendsTopicActivityTest;
import sizu.mingteng.com.yimeixuan.others.friendsgroup.activity.HotFriendsGroupActivity;
import sizu.mingteng.com.yimeixuan.view.PhotoShowActivity;
import standin.StandIn;

/** 发朋友圈（朋友圈 > 热门 > 发布）：写几句话，从相册选图（最多 9 张），点选好的图看大图，图片压缩后随文字一起上传 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class FriendsGroupPublishActivityTest extends TrialCircleSellerJobTest {

    @Test
    public void publishesAPostWithAPhoto() throws Exception {
        // The circle index and list come back empty. The add answer is queued before any click,
        // since sending happens later without a chance to queue it.
        standIn.answer("/api/lock/index2", "{\"code\":200,\"data\":{\"totalCount\":0,\"user\":{\"name\":\"我\"},\"list\":[]}}");
        standIn.answer("/api/lock/listkk", "{\"code\":200,\"data\":{\"list\":[]}}");
        standIn.answer("/api/lock/add", "{\"code\":200,\"message\":\"发布成功\"}");
        FriendsTopicActivity circle = FriendsTopicActivityTest.openCircle();
        circle.findViewById(R.id.txt_hot_friends_group).performClick();
        HotFriendsGroupActivity hot = Steps.next(circle);
        hot.findViewById(R.id.txt_publish_hot_friends_group).performClick();
        FriendsGroupPublishActivity publish = Steps.next(hot);

        assertEquals("这一刻的想法…", ((EditText) publish.findViewById(R.id.et_content_friends_group_publish)).getHint().toString());
        ((EditText) publish.findViewById(R.id.et_content_friends_group_publish)).setText("周末爬山");
        RecyclerView photos = publish.findViewById(R.id.rv_uploading_img_friends_group_publish);
        // The grid's last row is the add tile; clicking it opens a popup whose album button leads
        // to picking a photo.
        lastRow(photos).performClick();
        popup(publish).findViewById(R.id.btn_popu_album).performClick();
        pickAPhoto();
        // Two items: the picked photo plus the add tile that stays last.
        assertEquals(2, photos.getAdapter().getItemCount());
        row(photos, 0).performClick();
        PhotoShowActivity shown = Steps.next(publish);
        // The preview opened by tapping row 0 is checked by the width of its bitmap, 40 px.
        assertEquals(40, ((BitmapDrawable) ((ImageView) shown.findViewById(R.id.iv_show_photo)).getDrawable()).getBitmap().getWidth());

        // The send control is a TextView found under the decor view by its text "发布".
        find(publish.getWindow().getDecorView(), TextView.class, "发布").performClick();
        // await waits for the request to arrive rather than reading the last one at once, as the
        // upload follows image compression.
        StandIn.Seen add = standIn.await("/api/lock/add");
        // The text travels in the "context" field, type is "1" for a circle post, and the photo is
        // a "file" part.
        assertEquals("周末爬山", add.form.get("context"));
        assertEquals("1", add.form.get("type"));
        assertEquals("tk13", add.form.get("token"));
        assertTrue(add.files.containsKey("file"));
        // Idling lets the add answer reach the screen before the latest dialog is read.
        StandIn.idle();
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(done.getWindow().getDecorView(), "发布成功"));
        // Confirming the dialog finishes the publish screen once the main looper has run.
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(publish.isFinishing());
    }

    /** 替身收到过的发布请求数（替身在各测试间留着请求） */
    private static long adds() {
        // Counts every recorded add request. Because the list spans tests, callers compare against
        // a count taken before their own sends.
        return standIn.requests().stream().filter(q -> q.path.equals("/api/lock/add")).count();
    }

    /** 服务器不收这条后再点发布：图片重新压缩，仍只传这一张 */
    @Test
    public void publishesAgainAfterARefusal() throws Exception {
        standIn.answer("/api/lock/index2", "{\"code\":200,\"data\":{\"totalCount\":0,\"user\":{\"name\":\"我\"},\"list\":[]}}");
        standIn.answer("/api/lock/listkk", "{\"code\":200,\"data\":{\"list\":[]}}");
        // answerFirst serves only the first add with code 500. Later adds get the 200 answer
        // queued next.
        standIn.answerFirst("/api/lock/add", "{\"code\":500,\"message\":\"发布太频繁\"}");
        standIn.answer("/api/lock/add", "{\"code\":200,\"message\":\"发布成功\"}");
        FriendsTopicActivity circle = FriendsTopicActivityTest.openCircle();
        circle.findViewById(R.id.txt_hot_friends_group).performClick();
        HotFriendsGroupActivity hot = Steps.next(circle);
        hot.findViewById(R.id.txt_publish_hot_friends_group).performClick();
        FriendsGroupPublishActivity publish = Steps.next(hot);
        ((EditText) publish.findViewById(R.id.et_content_friends_group_publish)).setText("周末爬山");
        RecyclerView photos = publish.findViewById(R.id.rv_uploading_img_friends_group_publish);
        lastRow(photos).performClick();
        popup(publish).findViewById(R.id.btn_popu_album).performClick();
        pickAPhoto();

        long before = adds();
        TextView send = (TextView) find(publish.getWindow().getDecorView(), TextView.class, "发布");
        send.performClick();
        // Steps.until waits for exactly one new add request. Idling then shows the refusal toast.
        Steps.until(() -> adds() == before + 1);
        StandIn.idle();
        assertEquals("发布太频繁", ShadowToast.getTextOfLatestToast());
        send.performClick();
        Steps.until(() -> adds() == before + 2);
        // After the retry the request still holds exactly one "file" part, so the photo is not
        // added twice.
        assertEquals(1, standIn.last("/api/lock/add").files.all("file").size());
        StandIn.idle();
        AlertDialog done = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(done.getWindow().getDecorView(), "发布成功"));
    }
}
