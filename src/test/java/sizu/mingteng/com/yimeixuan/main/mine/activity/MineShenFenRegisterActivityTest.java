/*
 * Follows identity application from settings: pressing OK with nothing chosen only toasts and
 * starts nothing, and choosing meidao starts MineIdentityMeiDaoActivity. That form is filled in
 * except for the ID photos, and it must send no registration request.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.MySetActivity;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 申请身份：不选身份只提示；选美导打开美导的表格，缺身份证照片时不提交 */
@RunWith(RobolectricTestRunner.class)
public class MineShenFenRegisterActivityTest extends MineJobTest {

    @Test
    public void chooseSellerThenFormNeedsTheIdPhotos() throws Exception {
        MySetActivity settings = my(R.id.iv_shezhi_center);
        Steps.click(settings.findViewById(R.id.set_shenfen));
        MineShenFenRegisterActivity choose = Steps.next(settings);
        // With no option chosen, OK must toast and leave no started intent behind.
        choose.findViewById(R.id.button_ok).performClick();
        assertEquals("请选择一个身份", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(choose).getNextStartedActivity());
        // Idling runs whatever the first click posted before an option is chosen.
        shadowOf(Looper.getMainLooper()).idle();

        choose.findViewById(R.id.meidao).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        choose.findViewById(R.id.button_ok).performClick();
        Intent toForm = shadowOf(choose).getNextStartedActivity();
        // The intent is matched on the component's class name, so choosing another option, which
        // opens another form, fails here.
        assertEquals(MineIdentityMeiDaoActivity.class.getName(), toForm.getComponent().getClassName());

        // Robolectric records the started intent instead of launching it, so the form is built
        // from the captured intent.
        MineIdentityMeiDaoActivity form = Robolectric.buildActivity(MineIdentityMeiDaoActivity.class, toForm).setup().get();
        ((EditText) form.findViewById(R.id.name)).setText("王小美");
        ((EditText) form.findViewById(R.id.idNumber)).setText("330100199001010000");
        ((EditText) form.findViewById(R.id.contact)).setText("13800000000");
        ((EditText) form.findViewById(R.id.address)).setText("杭州");
        ((EditText) form.findViewById(R.id.edt_meidao_zfb_name)).setText("王小美");
        ((EditText) form.findViewById(R.id.edt_meidao_zfb_num)).setText("xm@pay.example");
        // Every text field holds a value but no photo was picked, so the photo requirement alone
        // decides; a null last reg request proves nothing was sent.
        form.findViewById(R.id.btn_register).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(standIn.last("//api/user/reg"));
    }
}
