/*
 * Opens the Alipay settings from the settings page reached through `fromMine`. The test first
 * saves with blank fields and expects a toast and no request. It then fills in a name and an
 * account, saves, and checks the form that was sent. Confirming the success dialog must finish the
 * activity.
 */
package sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.PcenterJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 设置提现的支付宝账号：姓名和账号都填了才发 */
@RunWith(RobolectricTestRunner.class)
public class AlipaySetActivityTest extends PcenterJobTest {

    @Test
    public void savesNameAndAccount() throws Exception {
        standIn.answer("//api/user/setAliPay", "{\"code\":200,\"message\":\"设置成功\"}");
        MySetActivity settings = fromMine(R.id.iv_shezhi_center);
        Steps.click(settings.findViewById(R.id.set_zhifubao));
        AlipaySetActivity activity = Steps.next(settings);
        // The save click is handled on the looper. With both fields empty it only shows a toast,
        // and the null `last` result confirms that no request reached StandIn.
        activity.findViewById(R.id.tv_save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请填写支付宝姓名和账号", ShadowToast.getTextOfLatestToast());
        assertNull(standIn.last("//api/user/setAliPay"));

        ((EditText) activity.findViewById(R.id.edit_alipay_name)).setText("王美");
        ((EditText) activity.findViewById(R.id.edit_alipay_code)).setText("wm@example.com");
        // This time both fields are set, so the request is sent; `StandIn.idle()` delivers the
        // success answer that opens the dialog.
        activity.findViewById(R.id.tv_save).performClick();
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/user/setAliPay");
        // The token and both values travel as form fields, not as query parameters.
        assertEquals("tk6", sent.form.get("token"));
        assertEquals("王美", sent.form.get("alipayName"));
        assertEquals("wm@example.com", sent.form.get("alipayCode"));
        // The success dialog comes from the SweetAlert library, so its confirm button is found by
        // that library's id. Clicking it and draining the looper should finish the activity.
        ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
