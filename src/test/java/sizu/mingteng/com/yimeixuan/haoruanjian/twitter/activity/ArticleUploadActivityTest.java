/*
 * Checks the article publishing page, opened from the feed's float button through the popup's 文章
 * icon. The first test taps publish three times, fixing one missing field each time, and reads
 * each toast. The second test registers the OSS settings and credential replies, then adds a cover
 * and three pictures through pick() and sets a location. It then checks that four PUT uploads
 * precede addTopic and that addTopic lists the uploaded paths in the same order.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hhl.library.FlowTagLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.SocialJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 发布文章：封面描述至少 10 个字，要选分类，至少 3 段图文；封面和各图传到 OSS，再把它们的路径发给 addTopic */
@RunWith(RobolectricTestRunner.class)
public class ArticleUploadActivityTest extends SocialJobTest {

    /**
     * The category list is registered before opening, so the tag layout has one tag, 美甲, with
     * menuId 3.
     */
    private ArticleUploadActivity open() throws Exception {
        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":3,\"name\":\"美甲\"}]}");
        TwitterActivity twitter = twitter();
        click(twitter.findViewById(R.id.float_bar));
        popup(twitter).findViewById(R.id.iv_wenzhang).performClick();
        return Steps.next(twitter);
    }

    /** 点这个按钮，在选图框里选相册，相册交回一张图，等它压缩好 */
    private static void pick(ArticleUploadActivity upload, View button) throws Exception {
        // Item 1 of the chooser is taken as the album. The album result carries the photo's path
        // as file_path.
        click(button);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent picker = shadowOf(upload).getNextStartedActivityForResult().intent;
        shadowOf(upload).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("file_path", photoInAlbum().getPath()));
        // Captured right after the result arrives, so it is the compression dialog. The pick is
        // done only once it hides.
        final Dialog progress = ShadowDialog.getLatestDialog();
        Steps.until(() -> !progress.isShowing());
    }

    @Test
    public void asksForTitleCategoryAndThreePictures() throws Exception {
        ArticleUploadActivity upload = open();
        // The category request must ask for level 31.
        assertEquals("31", standIn.last("//api/menu/level").query.get("level"));
        ViewGroup article = laidOut((RecyclerView) upload.findViewById(R.id.trial_report_recyclerview));

        // The checks run in order: title first, then category, then at least three pictures. Each
        // tap fixes the previous complaint. The title used has 12 characters, which is over the
        // 10-character minimum.
        click(upload.findViewById(R.id.btn_fabu));
        assertEquals("请您填写封面描述且大于10个字！", ShadowToast.getTextOfLatestToast());
        ((EditText) article.findViewById(R.id.edt_title)).setText("春天最适合的十种美甲颜色");
        click(upload.findViewById(R.id.btn_fabu));
        assertEquals("请您选择分类！", ShadowToast.getTextOfLatestToast());
        ((FlowTagLayout) article.findViewById(R.id.comment_tag_flow_layout)).getChildAt(0).performClick();
        click(upload.findViewById(R.id.btn_fabu));
        assertEquals("请您点击加号继续添加图文（至少3张图）！", ShadowToast.getTextOfLatestToast());
    }

    /** 主界面打开时取 OSS 设置和用户的临时凭证；文章（不看 isOss）的封面和 3 张图依次 PUT 到 OSS 的 endpoint，再发 addTopic（带上定位到的地点） */
    @Test
    public void uploadsThePicturesThenAddsTheTopic() throws Exception {
        // isOss is false here, yet the test still expects the article's pictures to go to
        // ossEndPoint's host.
        standIn.answer("//api/sysprop/fetchProp", "{\"code\":200,\"data\":{\"isOss\":\"false\","
                + "\"ossEndPoint\":\"http://image.app-server.example\",\"ossBucketName\":\"meijiao\"}}");
        standIn.answer("//api/ststoken/fetchToken", "{\"code\":200,\"data\":{\"accessKey\":\"STS.ak\","
                + "\"accessSecret\":\"sk\",\"securityToken\":\"st\",\"expriedTime\":\"3600\"}}");
        // The uploads use paths under /upload/SocialTopic/, which this pattern answers with an
        // empty body.
        standIn.answer("/upload/SocialTopic/*", "");
        standIn.answer("//api/social/addTopic", "{\"code\":200}");
        ArticleUploadActivity upload = open();
        assertEquals("tk7", standIn.last("//api/ststoken/fetchToken").query.get("token"));
        RecyclerView list = (RecyclerView) upload.findViewById(R.id.trial_report_recyclerview);
        // The first child of the laid-out list is the header that holds the cover button, the add
        // button and the title.
        ViewGroup head = (ViewGroup) laidOut(list).getChildAt(0);
        // One cover and then three added pictures, so four images in all.
        pick(upload, head.findViewById(R.id.btn_bianji));
        for (int i = 0; i < 3; i++) pick(upload, head.findViewById(R.id.rl_add_item));
        ((EditText) head.findViewById(R.id.edt_title)).setText("春天最适合的十种美甲颜色");
        ((FlowTagLayout) laidOut(list).findViewById(R.id.comment_tag_flow_layout)).getChildAt(0).performClick();
        // Permission and the simulated fix must exist before txt_address is tapped. The fix's city
        // and street extras are joined into the expected address "成都市春熙路".
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        Bundle place = new Bundle();
        place.putString("city", "成都市");
        place.putString("street", "春熙路");
        fix.setExtras(place);
        fix.setTime(1);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        click(laidOut(list).findViewById(R.id.txt_address));
        click(upload.findViewById(R.id.btn_fabu));

        // Waits until addTopic has been received, by which point all uploads should have been
        // sent.
        StandIn.Seen topic = awaitRequest("//api/social/addTopic");
        List<StandIn.Seen> puts = new ArrayList<>();
        // Collects PUTs in the order they were sent.
        for (StandIn.Seen seen : standIn.requests()) if ("PUT".equals(seen.method)) puts.add(seen);
        // Four uploads: the cover plus three pictures.
        assertEquals(4, puts.size());
        assertEquals("image.app-server.example", puts.get(3).host);
        List<String> paths = new ArrayList<>();
        // Drops the leading slash. For example, "/upload/SocialTopic/x.jpg" becomes
        // "upload/SocialTopic/x.jpg", which is the form expected in the urls field.
        for (StandIn.Seen put : puts) paths.add(put.path.substring(1));
        assertEquals(paths, topic.form.all("urls"));
        assertEquals("3", topic.form.get("menuId"));
        assertEquals("成都市春熙路", topic.form.get("address"));
        assertEquals("tk7", topic.form.get("token"));
        // After addTopic succeeds, the page must finish. Steps.until waits for that.
        Steps.until(upload::isFinishing);
        assertTrue(upload.isFinishing());
    }
}
