/*
 * Checks the image-text publishing page, opened from the feed's float button. The first test
 * prepares an album photo and a GPS fix before opening. It then fills the text, picks a photo,
 * chooses a category, taps the address and publishes. The addTopic form must carry type 1, menuId
 * 3, the content, the address and a file part named file. The second test checks that text is
 * required first and pictures second.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.SocialJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 图文发布：写一段话、选一张图、选分类、定位，发布时图文与地址一起提交；缺一样时提示 */
@RunWith(RobolectricTestRunner.class)
public class ImageTextUploadActivityTest extends SocialJobTest {

    private ImageTextUploadActivity open() throws Exception {
        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":3,\"name\":\"美甲\"}]}");
        TwitterActivity twitter = twitter();
        click(twitter.findViewById(R.id.float_bar));
        popup(twitter).findViewById(R.id.iv_img_text).performClick();
        ImageTextUploadActivity upload = Steps.next(twitter);
        assertEquals("31", standIn.last("//api/menu/level").query.get("level"));
        return upload;
    }

    @Test
    public void postsTextPhotoCategoryAndPlace() throws Exception {
        // Called before the page opens, and its return value is not used here.
        photoInAlbum();
        // Unlike the article test, the location is set up before the page opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        Bundle extras = new Bundle();
        extras.putString("city", "成都市");
        extras.putString("street", "春熙路");
        fix.setExtras(extras);
        fix.setTime(1);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(fix);
        standIn.answer("//api/social/addTopic", "{\"code\":200,\"message\":\"发布成功\"}");
        ImageTextUploadActivity upload = open();

        ((EditText) upload.findViewById(R.id.edt_twitter)).setText("新做的指甲");
        // The first cell of the picture list is tapped to open the source chooser, where item 1 is
        // taken as the album.
        laidOut((RecyclerView) upload.findViewById(R.id.rv)).getChildAt(0).performClick();
        AlertDialog source = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        shadowOf(source).clickOnItem(1);
        Intent picked = pickFirstPhoto();
        Intent asked = shadowOf(upload).getNextStartedActivityForResult().intent;
        // Delivers the chosen photo as the result of the request the page started.
        shadowOf(upload).receiveResult(asked, android.app.Activity.RESULT_OK, picked);
        // After one photo is picked, the adapter must report two items.
        assertEquals(2, ((RecyclerView) upload.findViewById(R.id.rv)).getAdapter().getItemCount());
        ((ViewGroup) upload.findViewById(R.id.type_flow_layout)).getChildAt(0).performClick();
        upload.findViewById(R.id.txt_address).performClick();
        // Lets the location lookup post its text before the address label is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("成都市春熙路", ((TextView) upload.findViewById(R.id.txt_address)).getText().toString());

        upload.findViewById(R.id.txt_upload).performClick();
        StandIn.idle();
        StandIn.Seen post = standIn.last("//api/social/addTopic");
        assertEquals("1", post.form.get("type"));
        assertEquals("3", post.form.get("menuId"));
        assertEquals("新做的指甲", post.form.get("content"));
        assertEquals("成都市春熙路", post.form.get("address"));
        // Here the picture is sent inside the addTopic request as a file part, not uploaded
        // separately.
        assertTrue(post.files.containsKey("file"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(upload.isFinishing());
    }

    @Test
    public void asksForWhatIsMissing() throws Exception {
        ImageTextUploadActivity upload = open();
        upload.findViewById(R.id.txt_upload).performClick();
        assertEquals("分享点新鲜事!", ShadowToast.getTextOfLatestToast());
        ((EditText) upload.findViewById(R.id.edt_twitter)).setText("只有字");
        // Drains the looper after the text change, before tapping publish again.
        shadowOf(Looper.getMainLooper()).idle();
        upload.findViewById(R.id.txt_upload).performClick();
        assertEquals("添加几张图片吧!", ShadowToast.getTextOfLatestToast());
    }
}
