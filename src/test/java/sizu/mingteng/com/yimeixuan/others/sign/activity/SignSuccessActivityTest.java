/*
 * Checks signing from the older sign page. With a stored token, the sign button calls the sign
 * path, and the success page shows the streak, the week's signed days and the streak gifts. After
 * logging out through the info page, the same button goes to login and sends nothing. Steps.click
 * and Steps.next carry each test from one page to the next.
 */
package sizu.mingteng.com.yimeixuan.others.sign.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.next;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.main.activity.TwoMainActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.main.mine.activity.MineInfoActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;

/** 签到（旧版，从旧版我的页进入）：签到后显示连签天数、这周哪几天已签和连签礼物；未登录先去登录 */
@RunWith(RobolectricTestRunner.class)
public class SignSuccessActivityTest extends JobTest {
    @Test
    public void signShowsStreakDaysAndGifts() throws Exception {
        CachePreferences.setData("userToken", "tk14");
        // day 3 is the streak; one holds seven day statuses, with the first three set; two holds
        // two gifts, for day 3 (status 1, imazamox 5) and day 7 (status 0, imazamox 20); three has
        // no sign images.
        standIn.answer("//api/sign/sign", "{\"code\":200,\"message\":\"签到成功\",\"data\":{\"day\":3,"
                + "\"one\":[{\"status\":1},{\"status\":1},{\"status\":1},{\"status\":0},{\"status\":0},{\"status\":0},{\"status\":0}],"
                + "\"two\":[{\"status\":1,\"day\":3,\"imazamox\":5},{\"status\":0,\"day\":7,\"imazamox\":20}],"
                + "\"three\":{\"imgSign\":[]}}}");
        TwoMainActivity main = Robolectric.buildActivity(TwoMainActivity.class).setup().get();
        click(main.findViewById(R.id.ll_my));
        click(main.findViewById(R.id.ll_my));
        click(main.findViewById(R.id.mine_sign));
        SignActivity entry = next(main);
        click(entry.findViewById(R.id.btn_sign));
        SignSuccessActivity sign = next(entry);
        // The sign request carries the stored token tk14 in its query.
        assertEquals("tk14", standIn.last("//api/sign/sign").query.get("token"));
        assertEquals("3", ((TextView) sign.findViewById(R.id.tv_continue_sign_days)).getText().toString());
        // Status 1 for days 1 to 3 and 0 from day 4 on shows as tv_days_03 selected and tv_days_04
        // not selected.
        assertTrue(sign.findViewById(R.id.tv_days_03).isSelected());
        assertFalse(sign.findViewById(R.id.tv_days_04).isSelected());

        RecyclerView gifts = (RecyclerView) sign.findViewById(R.id.rv_gift_sign);
        // AT_MOST height lets the list size itself to its items, and the layout call creates both
        // gift rows.
        gifts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        gifts.layout(0, 0, 1080, 1920);
        assertEquals(2, gifts.getChildCount());
        TextView peas = (TextView) gifts.getChildAt(1).findViewById(R.id.tv_image_item_rv_gift_sign);
        // The second gift shows its imazamox value 20 and, with status 0, is not selected; the
        // first gift, with status 1, has its day text selected.
        assertEquals("20", peas.getText().toString());
        assertFalse(peas.isSelected());
        assertTrue(gifts.getChildAt(0).findViewById(R.id.tv_day_item_rv_gift_sign).isSelected());

        // The sign image opens SignActInfoActivity.
        click(sign.findViewById(R.id.iv_qiandao_img));
        assertEquals(SignActInfoActivity.class.getName(), shadowOf(sign).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void loggedOutGoesToLoginWithoutSigning() throws Exception {
        // A token is stored first, so it is the logout below that leaves the user logged out.
        CachePreferences.setData("userToken", "tk14");
        TwoMainActivity main = MineJobTest.mine();
        click(main.findViewById(R.id.mine_MyInfo));
        MineInfoActivity info = next(main);
        click(info.findViewById(R.id.mine_info_out));
        // The positive button of the logout dialog confirms the logout.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        click(main.findViewById(R.id.mine_sign));
        SignActivity entry = next(main);
        click(entry.findViewById(R.id.btn_sign));
        assertEquals(LoginActivity.class.getName(), shadowOf(entry).getNextStartedActivity().getComponent().getClassName());
        // No sign request was recorded, so standIn.last returns null.
        assertNull(standIn.last("//api/sign/sign"));
    }
}
