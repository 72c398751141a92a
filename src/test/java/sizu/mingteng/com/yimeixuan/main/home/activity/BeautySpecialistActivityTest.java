/*
 * Tests the beauty-specialist list on the old home page for a user at the MeiDao level. open is
 * shared and goes from the main screen to the list screen. The test checks the first list request,
 * the card's text, and the click through to the person's home page. It then uses the top-right
 * popup's two items: posting a topic, and changing the cover, where a picked image file is
 * uploaded and a success dialog follows.
 */
package sizu.mingteng.com.yimeixuan.main.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;
import static sizu.mingteng.com.yimeixuan.others.Steps.until;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.twitter.activity.TwitterHomeActivity;
import sizu.mingteng.com.yimeixuan.main.publish.activity.GroupTopicsReleaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.tools.LevelType;
import standin.StandIn;

/** 美业达人（旧版首页的“美业达人”）：按排序看名片、打开达人主页；美导可发布话题、修改自己的封面 */
@RunWith(RobolectricTestRunner.class)
public class BeautySpecialistActivityTest extends JobTest {
    /** 从启动页进旧版首页（再点一下已选中的首页），点“美业达人” */
    public static BeautySpecialistActivity open() throws Exception {
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_main));
        click(main.findViewById(R.id.layout_go_hot_topic));
        return Steps.next(main);
    }

    @Test
    public void browseCardsPostAndChangeCover() throws Exception {
        // The token and level are set before open, so the screen sees them when it is built.
        CachePreferences.setData("userToken", "t9");
        LevelType.levelType = LevelType.MeiDao;
        standIn.answer("//api/mai/getMaiBySort", "{\"code\":200,\"data\":{\"maiList\":[{\"userId\":31,\"name\":\"丽丽\","
                + "\"experience\":\"从业5年\",\"level\":4,\"serviceCount\":\"3\",\"viewsCount\":\"88\"}]}}");
        BeautySpecialistActivity activity = open();
        // Any recorded request qualifies, not only the latest, as long as it asks for sort 0 and
        // page 1.
        assertTrue(standIn.requests().stream().anyMatch(q -> q.path.equals("//api/mai/getMaiBySort")
                && "0".equals(q.query.get("sort")) && "1".equals(q.query.get("page"))));
        View card = row((RecyclerView) activity.findViewById(R.id.rv_meirong_zhaunjia), 0);
        assertEquals("丽丽", text(card, R.id.txt_card_name));
        // serviceCount "3" is shown as "已服务3家".
        assertEquals("已服务3家", text(card, R.id.txt_yfw));
        click(card.findViewById(R.id.ll_ming_pian));
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(TwitterHomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(31, home.getIntExtra("userId", 0));

        click(activity.findViewById(R.id.iv_maishou_zhuye));
        // The menu is the application's latest popup window, and its content view is reused for
        // the second item click below.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(menu.findViewById(R.id.fabu_huati));
        assertEquals(GroupTopicsReleaseActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        click(menu.findViewById(R.id.xiugai_fengmian));
        // Choosing item 1 of the cover dialog makes the screen start a picker for a result, which
        // is read further down.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        // A real 40x30 JPEG is written to the cache dir so the returned path points to a readable
        // image for the upload.
        File cover = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cover.jpg");
        try (OutputStream os = new FileOutputStream(cover)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        // Registered before the result is delivered, because handling the result sends the upload.
        standIn.answer("//api/mai/setIndexMai", "{\"code\":200,\"message\":\"修改成功\"}");
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("file_path", cover.getPath()));
        // The upload is not recorded by the time receiveResult returns, so wait until it is, then
        // idle so its answer is handled.
        until(() -> standIn.last("//api/mai/setIndexMai") != null);
        StandIn.idle();
        assertEquals("t9", standIn.last("//api/mai/setIndexMai").form.get("token"));
        // The upload must carry the t9 token in the form and exactly one file part.
        assertEquals(1, standIn.last("//api/mai/setIndexMai").files.size());
        Dialog done = ShadowDialog.getLatestDialog();
        // The success dialog's title shows the answered message.
        assertEquals("修改成功", ((TextView) done.findViewById(R.id.alertTitle)).getText().toString());
    }
}
