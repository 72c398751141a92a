/*
 * Tests the first two steps of the fresh-sale application, reached from the product management
 * screen, with server paths answered by registered JSON. The first test fills amount,
 * pickup-address box, title and tag, picks start and end days, and checks the fields sent to
 * tasteApply. It also checks that the second step is started with the returned tasteId. The second
 * test reaches the second step with an empty first step and checks that a failed image upload
 * shows a toast and closes its dialog.
 */
package sizu.mingteng.com.yimeixuan.main.mine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.mine.MineJobTest;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 申请尝鲜第一步：金额、取货地址、标题、标签和起止日期发出，下一步带上新尝鲜的 id */
@RunWith(RobolectricTestRunner.class)
public class MineFreshSaleApplyFreshActivityTest extends MineJobTest {

    /**
     * Taps the date field, sets the year, a zero-based month index of 5 and the given day in the
     * dialog that opens, and confirms it; the main looper is then run so the dialog's listener
     * writes the date into the field.
     */
    private static void pickDate(MineFreshSaleApplyFreshActivity activity, int viewId, int day) {
        activity.findViewById(viewId).performClick();
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month index is zero-based, so 5 is the sixth month, which the sent fields write as
        // 6.
        dialog.updateDate(2017, 5, day);
        dialog.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstStepLeadsToTheSecondWithTheNewId() throws Exception {
        standIn.answer("//api/taste/tasteApply", "{\"code\":200,\"data\":{\"tasteId\":66}}");
        MineProductManageActivity products = products(6);
        Steps.click(products.findViewById(R.id.my_product_shendeng));
        MineFreshSaleActivity fresh = Steps.next(products);
        Steps.click(fresh.findViewById(R.id.fresh_sale_apply));
        MineFreshSaleApplyFreshActivity activity = Steps.next(fresh);
        ((EditText) activity.findViewById(R.id.apply_refresh_money)).setText("3000");
        ((CheckBox) activity.findViewById(R.id.apply_refresh_address)).setChecked(true);
        ((EditText) activity.findViewById(R.id.apply_refresh_title)).setText("新茶尝鲜");
        ((EditText) activity.findViewById(R.id.apply_refresh_biaoqian)).setText("茶");
        pickDate(activity, R.id.apply_refresh_time, 1);
        pickDate(activity, R.id.apply_refresh_end_time, 30);
        activity.findViewById(R.id.apply_refresh_next_btn).performClick();
        StandIn.idle();

        StandIn.Seen sent = standIn.last("//api/taste/tasteApply");
        assertEquals("3000", sent.form.get("capital"));
        // A checked address box is sent as addressStatus 1.
        assertEquals("1", sent.form.get("addressStatus"));
        assertEquals("新茶尝鲜", sent.form.get("title"));
        // The sent date has no zero padding on month or day.
        assertEquals("2017-6-1", sent.form.get("beginTimeOne"));
        assertEquals("2017-6-30", sent.form.get("endTimeOne"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MineFreshSaleApplyFreshTwoActivity.class.getName(), next.getComponent().getClassName());
        // The tasteId 66 from the answer is passed to the second step as the int extra pId.
        assertEquals(66, next.getIntExtra("pId", 0));
    }

    @Test
    public void secondStepThatFailsToSendClosesItsDialog() throws Exception {
        standIn.answer("//api/taste/tasteApply", "{\"code\":200,\"data\":{\"tasteId\":66}}");
        MineProductManageActivity products = products(6);
        Steps.click(products.findViewById(R.id.my_product_shendeng));
        MineFreshSaleActivity fresh = Steps.next(products);
        Steps.click(fresh.findViewById(R.id.fresh_sale_apply));
        MineFreshSaleApplyFreshActivity first = Steps.next(fresh);
        // The first step's next button is tapped with nothing filled in; with a successful
        // tasteApply answer the second step still opens.
        Steps.click(first.findViewById(R.id.apply_refresh_next_btn));
        MineFreshSaleApplyFreshTwoActivity second = Steps.next(first);
        ((EditText) second.findViewById(R.id.up_img_context)).setText("新茶实拍");
        // The upload does not succeed here, so the second step takes its failure path.
        Steps.click(second.findViewById(R.id.up_img_btn));

        assertEquals("上传失败，请重试", ShadowToast.getTextOfLatestToast());
        // After the failure the latest dialog must be closed, not left spinning over the screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
