/*
 * Tests topic publishing from the beauty specialist page with the static level type set to MeiDao.
 * photoInAlbum prepares an album photo, and the page's menu popup opens
 * GroupTopicsReleaseActivity. There a photo is picked from the album, and the release button sends
 * an add request; its form fields and file part are checked, along with the success toast and the
 * screen finishing.
 */
package sizu.mingteng.com.yimeixuan.main.publish.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.SocialJobTest;
import sizu.mingteng.com.yimeixuan.main.home.activity.BeautySpecialistActivity;
import sizu.mingteng.com.yimeixuan.main.home.activity.BeautySpecialistActivityTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.tools.LevelType;
import standin.StandIn;

/** 发布话题（美导在美业达人页的菜单里点“发布话题”）：写几句话，从相册选一张图，发布时图片随表单一起上传 */
@RunWith(RobolectricTestRunner.class)
public class GroupTopicsReleaseActivityTest extends SocialJobTest {

    @Test
    public void publishesATopicWithAPhoto() throws Exception {
        photoInAlbum();
        standIn.answer("/api/lock/add", "{\"code\":200,\"message\":\"发布成功\"}");
        // levelType is static, so this value stays set in the process after the test; it is set
        // before the specialist page opens.
        LevelType.levelType = LevelType.MeiDao;
        BeautySpecialistActivity specialists = BeautySpecialistActivityTest.open();
        click(specialists.findViewById(R.id.iv_maishou_zhuye));
        click(popup(specialists).findViewById(R.id.fabu_huati));
        GroupTopicsReleaseActivity release = Steps.next(specialists);
        ((EditText) release.findViewById(R.id.friendlook_topics_content)).setText("今天做了美甲");
        RecyclerView grid = (RecyclerView) release.findViewById(R.id.friendlook_topics_imgUp);
        // laidOut lays the grid out so that child 0, the add tile, exists to be clicked.
        laidOut(grid).getChildAt(0).performClick();
        popup(release).findViewById(R.id.btn_popu_album).performClick();
        pickFirstPhoto();
        // Two items: the picked photo plus the add tile.
        assertEquals(2, grid.getAdapter().getItemCount());

        release.findViewById(R.id.friendlook_topics_release).performClick();
        StandIn.Seen add = awaitRequest("/api/lock/add");
        assertEquals("今天做了美甲", add.form.get("context"));
        // Topics send type "0", while circle posts send "1".
        assertEquals("0", add.form.get("type"));
        assertEquals("tk7", add.form.get("token"));
        assertTrue(add.files.containsKey("file"));
        // Both the toast and finishing come from the add answer that awaitRequest already waited
        // for.
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        assertTrue(release.isFinishing());
    }
}
