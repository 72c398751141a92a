/*
 * Publishes video posts through the circle screen against canned replies. Robolectric shadows
 * supply the media metadata, a video frame and the picker result. pickVideoOf opens the main
 * screen, enters the circle, opens the video form, picks an album clip of the given duration and
 * types the text; it also stores the circle activity in twitter, which videoForm reuses. publish
 * picks the first category and taps publish. The first test uploads with server-issued credentials
 * and address, the second is rejected for length, and the third saves a draft with the back key,
 * reopens it, and uploads a cover and the video through the video-on-demand service.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.SocialJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/**
 * 视频发布：从主界面的圈子点发布、视频，从相册选一段视频、写话、选分类；发布时先要上传凭证和地址，视频传到那里的存储，
 * 再带着视频 id 发 addTopic；视频比允许的长时不上传；存下的草稿再打开后发布，用 STS 凭证向视频点播服务要封面和视频的上传地址，
 * 两个文件传完再带着点播服务给的视频 id 发 addTopic
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoUploadActivityTest extends SocialJobTest {
    /**
     * Set by pickVideoOf and read by videoForm, so videoForm can only run after pickVideoOf.
     */
    private TwitterActivity twitter;

    /**
     * millis is the clip's duration in milliseconds as a string. It is registered as metadata and
     * parsed again for the frame time.
     */
    private VideoUploadActivity pickVideoOf(String millis) throws Exception {
        File clip = inAlbum("clip.mp4");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        // addFrame takes microseconds. For "5000" that is 5000 * 1000 / 2 = 2,500,000, a frame at
        // the clip's midpoint.
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), Long.parseLong(millis) * 1000 / 2,
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        // The main screen requests the menu level list while opening, and this reply answers it
        // with one menu.
        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":4,\"name\":\"美发\"}]}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        StandIn.idle();
        click(main.findViewById(R.id.ll_quanzi));
        // Steps.next yields the activity that the last click started, here the circle screen.
        twitter = Steps.next(main);
        VideoUploadActivity upload = videoForm();
        upload.findViewById(R.id.iv_xc).performClick();
        // pickFirstPhoto returns the picker's result intent, whose VIDEOS extra must be the clip's
        // path.
        Intent picked = pickFirstPhoto();
        assertEquals(clip.getPath(), picked.getStringExtra("VIDEOS"));
        // The result is delivered against the intent the form started for a result.
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        ((EditText) upload.findViewById(R.id.edt_twitter)).setText("新发型");
        return upload;
    }

    /** 圈子里点发布、视频 */
    private VideoUploadActivity videoForm() throws Exception {
        // float_bar opens a popup, and its video icon starts VideoUploadActivity.
        click(twitter.findViewById(R.id.float_bar));
        popup(twitter).findViewById(R.id.iv_video).performClick();
        return Steps.next(twitter);
    }

    /** 选分类，点发布 */
    private static void publish(VideoUploadActivity upload) throws Exception {
        ((ViewGroup) upload.findViewById(R.id.type_flow_layout)).getChildAt(0).performClick();
        // Idle the main looper so the category selection is applied before publishing.
        shadowOf(Looper.getMainLooper()).idle();
        upload.findViewById(R.id.txt_upload).performClick();
        StandIn.idle();
    }

    /**
     * The credential and address fields in the replies are Base64-encoded JSON, so the tests build
     * them with this helper.
     */
    private static String base64(String json) {
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void uploadsTheVideoThenPostsItsId() throws Exception {
        // FileName sets the path of the PUT, which is why /sv/v9/clip.mp4 gets its own answer
        // below.
        String address = base64("{\"Endpoint\":\"http://image.app-server.example\",\"Bucket\":\"vod\",\"FileName\":\"sv/v9/clip.mp4\"}");
        String auth = base64("{\"AccessKeyId\":\"STS.ak\",\"AccessKeySecret\":\"sk\",\"SecurityToken\":\"st\"}");
        // listVideoUploadDuration 15 is the limit the clip length is checked against.
        standIn.answer("//api/aliyun/video/getVideoAuth", "{\"code\":200,\"data\":{\"uploadAuth\":\"" + auth + "\",\"uploadAddress\":\""
                + address + "\",\"videoId\":\"v9\",\"listVideoUploadDuration\":\"15\"}}");
        standIn.answer("/sv/v9/clip.mp4", "");
        standIn.answer("//api/social/addTopic", "{\"code\":200,\"message\":\"发布成功\"}");
        // A 5000 ms clip is 5 s, within the limit of 15.
        VideoUploadActivity upload = pickVideoOf("5000");
        publish(upload);
        // fileName is the picked file's name, not its full path.
        assertEquals("clip.mp4", standIn.last("//api/aliyun/video/getVideoAuth").query.get("fileName"));
        // awaitRequest waits for addTopic, which goes out only after the upload.
        StandIn.Seen topic = awaitRequest("//api/social/addTopic");
        StandIn.Seen put = standIn.last("/sv/v9/clip.mp4");
        assertEquals("PUT", put.method);
        // The PUT goes to the Endpoint host taken from the address.
        assertEquals("image.app-server.example", put.host);
        assertEquals("v9", topic.form.get("videoId"));
        // Video posts are sent with type 3 and the videoId from getVideoAuth.
        assertEquals("3", topic.form.get("type"));
        assertEquals("新发型", topic.form.get("content"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // A successful post shows the server message and closes the form.
        assertTrue(upload.isFinishing());
    }

    @Test
    public void tooLongAVideoIsNotUploaded() throws Exception {
        standIn.answer("//api/aliyun/video/getVideoAuth", "{\"code\":200,\"data\":{\"uploadAuth\":\"au\",\"uploadAddress\":\"ad\","
                + "\"videoId\":\"v9\",\"listVideoUploadDuration\":\"15\"}}");
        // A 20000 ms clip is 20 s, over the 15 limit, so nothing is uploaded and only the toast
        // appears.
        publish(pickVideoOf("20000"));
        assertEquals("您上传的视频长度大于我们的要求！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSavedDraftIsUploadedThroughTheVodServiceThenPosted() throws Exception {
        String auth = base64("{\"AccessKeyId\":\"STS.ak\",\"AccessKeySecret\":\"sk\",\"SecurityToken\":\"st\"}");
        // Shared prefix of the two upload addresses, each closed below with the cover's or the
        // video's file name.
        String at = "{\"Endpoint\":\"http://image.app-server.example\",\"Bucket\":\"vod\",\"FileName\":";
        standIn.answer("/api/aliyun/video/getSTSToken", "{\"code\":200,\"data\":{\"accessKey\":\"STS.u\",\"accessSecret\":\"us\","
                + "\"securityToken\":\"ut\",\"expriedTime\":\"2030-01-01T00:00:00Z\"}}");
        // The first request to the service root gets the cover image's address and every later one
        // gets the video's, so the cover has to be requested first.
        standIn.answerFirst("/", "{\"RequestId\":\"r1\",\"ImageURL\":\"http://image.app-server.example/image/c.png\",\"UploadAuth\":\""
                + auth + "\",\"UploadAddress\":\"" + base64(at + "\"image/c.png\"}") + "\"}");
        standIn.answer("/", "{\"RequestId\":\"r2\",\"VideoId\":\"v7\",\"UploadAuth\":\"" + auth + "\",\"UploadAddress\":\""
                + base64(at + "\"sv/v7/clip.mp4\"}") + "\"}");
        // answer returns standIn, so both PUT targets are registered in one chain.
        standIn.answer("/image/c.png", "").answer("/sv/v7/clip.mp4", "");
        standIn.answer("//api/social/addTopic", "{\"code\":200,\"message\":\"发布成功\"}");
        VideoUploadActivity upload = pickVideoOf("5000");
        // Pressing back on a filled form shows a dialog, and its confirm button keeps the form as
        // a draft.
        upload.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        // Opening the video form again must restore the draft's text.
        VideoUploadActivity draft = videoForm();
        assertEquals("新发型", ((EditText) draft.findViewById(R.id.edt_twitter)).getText().toString());
        publish(draft);
        // Steps.until waits for the form to finish before the requests are checked.
        Steps.until(draft::isFinishing);
        assertEquals("v7", standIn.last("//api/social/addTopic").form.get("videoId"));
        // The last request to the service root asked for CreateUploadVideo, using the token ut
        // from the getSTSToken reply.
        assertEquals("CreateUploadVideo", standIn.last("/").query.get("Action"));
        assertEquals("ut", standIn.last("/").query.get("SecurityToken"));
        assertEquals("PUT", standIn.last("/image/c.png").method);
        // Both the cover and the video were uploaded with PUT.
        assertEquals("PUT", standIn.last("/sv/v7/clip.mp4").method);
    }
}
