/*
 * Opens the QR-code page from the Mine screen and checks its share dialog's list: six entries,
 * with 微信 at position 3 and 新浪微博 at 0. Choosing 微信 must end in the share-failure toast. Choosing
 * 新浪微博 must end in the authorization-failure toast. Each choice is made from a freshly opened
 * dialog.
 */
package sizu.mingteng.com.yimeixuan.tools.share;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineTwoMaShareActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

/** 分享（我的二维码页）：分享面板列出六个平台；微信等直接分享，新浪先授权；没装客户端时提示失败 */
@RunWith(RobolectricTestRunner.class)
public class ActionTest extends PcenterJobTest {

    @Test
    public void boardSharesOrAuthorizesAndReportsTheAnswer() throws Exception {
        // A stored user token makes the session logged in before the page opens.
        CachePreferences.setData("userToken", "tk14");
        MineTwoMaShareActivity page = fromMine(R.id.iv_erweima);
        ListView board = open(page);
        assertEquals(6, board.getCount());
        assertEquals("微信", board.getItemAtPosition(3).toString());
        // A null view with position and id 3 fires the dialog's item listener as a tap on row 3
        // would. The looper is then idled so the result toast is posted.
        board.performItemClick(null, 3, 3);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());

        // Robolectric's latest dialog is now the newly opened one, so the second choice reads a
        // fresh list.
        board = open(page);
        assertEquals("新浪微博", board.getItemAtPosition(0).toString());
        board.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("授权失败", ShadowToast.getTextOfLatestToast());
    }

    private static ListView open(MineTwoMaShareActivity page) {
        // Clicking the share icon and idling the looper shows the dialog. The latest dialog is
        // cast to AlertDialog for its list, so a dialog of another type throws a
        // ClassCastException here.
        page.findViewById(R.id.iv_share).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getListView();
    }
}
