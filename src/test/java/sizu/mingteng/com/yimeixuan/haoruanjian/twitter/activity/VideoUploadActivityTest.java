package sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.SocialJobTest;
import standin.StandIn;

/**
 * 视频发布：从相册选一段视频、写话、选分类，发布时先要上传凭证再传视频（替身的视频服务传不上去，提示失败）；
 * 视频比允许的长时不上传
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoUploadActivityTest extends SocialJobTest {

    private VideoUploadActivity pickVideoOf(String millis) throws Exception {
        File clip = inAlbum("clip.mp4");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, millis);
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "640");
        ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "480");
        ShadowMediaMetadataRetriever.addFrame(clip.getPath(), Long.parseLong(millis) * 1000 / 2,
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888));
        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":4,\"name\":\"美发\"}]}");
        VideoUploadActivity upload = Robolectric.buildActivity(VideoUploadActivity.class).setup().get();
        StandIn.idle();
        upload.findViewById(R.id.iv_xc).performClick();
        Intent picked = pickFirstPhoto();
        assertEquals(clip.getPath(), picked.getStringExtra("VIDEOS"));
        shadowOf(upload).receiveResult(shadowOf(upload).getNextStartedActivityForResult().intent, Activity.RESULT_OK, picked);
        ((EditText) upload.findViewById(R.id.edt_twitter)).setText("新发型");
        ((ViewGroup) upload.findViewById(R.id.type_flow_layout)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        upload.findViewById(R.id.txt_upload).performClick();
        StandIn.idle();
        assertEquals("clip.mp4", standIn.last("//api/aliyun/video/getVideoAuth").query.get("fileName"));
        return upload;
    }

    @Test
    public void asksForUploadRightsThenUploads() throws Exception {
        standIn.answer("//api/aliyun/video/getVideoAuth", "{\"code\":200,\"data\":{\"uploadAuth\":\"au\",\"uploadAddress\":\"ad\","
                + "\"videoId\":\"v9\",\"listVideoUploadDuration\":\"15\"}}");
        VideoUploadActivity upload = pickVideoOf("5000");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("上传失败！", ShadowToast.getTextOfLatestToast());
        assertFalse(upload.isFinishing());
    }

    @Test
    public void tooLongAVideoIsNotUploaded() throws Exception {
        standIn.answer("//api/aliyun/video/getVideoAuth", "{\"code\":200,\"data\":{\"uploadAuth\":\"au\",\"uploadAddress\":\"ad\","
                + "\"videoId\":\"v9\",\"listVideoUploadDuration\":\"15\"}}");
        pickVideoOf("20000");
        assertEquals("您上传的视频长度大于我们的要求！", ShadowToast.getTextOfLatestToast());
    }
}
