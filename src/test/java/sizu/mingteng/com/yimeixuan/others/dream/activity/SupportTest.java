/*
 * Takes a project through supporting it: the support page loads reward tiers and an address, a
 * tier is chosen and a message written, and the pay page sends a signed-order request. The wish
 * side signs through aliSign, and a code payment on the taste side goes through aliSignC. choose()
 * holds the steps shared by every test that picks a tier, and it returns the pay screen that the
 * support screen started. Results that come back from a payment thread are waited for with
 * until(), not with a single click.
 */
package sizu.mingteng.com.yimeixuan.others.dream.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static sizu.mingteng.com.yimeixuan.others.Steps.alert;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.logIn;
import static sizu.mingteng.com.yimeixuan.others.Steps.next;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;
import static sizu.mingteng.com.yimeixuan.others.Steps.until;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.dream.home.DreamActivityTest;
import standin.StandIn;

/** 支持一个项目：选回报档位和地址，留言，去支付（支付宝答未支付） */
@RunWith(RobolectricTestRunner.class)
public class SupportTest extends JobTest {
    /**
     * Two tiers: index 0 is repayId 61 (20), and index 1 is repayId 62 (50). choose() picks a tier
     * by this index.
     */
    private static final String TIERS = "{\"code\":200,\"data\":[{\"repayId\":61,\"money\":\"20\",\"content\":\"明信片\"},"
            + "{\"repayId\":62,\"money\":\"50\",\"content\":\"合影\"}]}";

    /** 在支持页选第 n 档、写留言，点去支付 */
    private DreamTastePayActivity choose(SupportTasteActivity support, int n) throws Exception {
        RecyclerView tiers = (RecyclerView) support.findViewById(R.id.dream_support_taste_recyclerview);
        // Clicking the row's container is what selects the tier, so the message and pay steps
        // after it refer to this tier.
        click(row(tiers, n).findViewById(R.id.repay_support_container));
        ((EditText) support.findViewById(R.id.repay_message_edit)).setText("加油");
        click(support.findViewById(R.id.dream_support_taste_support));
        // The pay screen is the activity that the support button started last.
        return next(support);
    }

    @Test
    public void supportADreamAndPay() throws Exception {
        logIn("tk5");
        standIn.answer("//api/dream/achieve", DreamDetailTest.DETAIL);
        standIn.answer("//api/address/getDefault", "{\"code\":200,\"data\":{\"addressId\":7,\"name\":\"小美\",\"phone\":\"13800000000\","
                + "\"detailedAddress\":\"人民路1号\"}}");
        standIn.answer("//api/dream/wantSupport", TIERS);
        standIn.answer("//api/dream/aliSign", "{\"code\":200,\"data\":\"signed-order\"}");
        DreamDetailActivity detail = DreamActivityTest.openProject(R.id.dream_list_recyclerview);
        click(detail.findViewById(R.id.dream_detail_join));
        SupportTasteActivity support = next(detail);
        // The default address is shown as the [默认地址] prefix followed by name, phone and detailed
        // address, with no separators.
        assertEquals("[默认地址]小美13800000000人民路1号", text(support, R.id.address_tv));
        // The support tiers are requested for project 21, the first wish in the list answer.
        assertEquals("21", standIn.last("//api/dream/wantSupport").form.get("dreamId"));
        assertEquals("合影", text(row((RecyclerView) support.findViewById(R.id.dream_support_taste_recyclerview), 1), R.id.repay_support_content));

        // Index 1 selects the second tier, so the signed order must carry repayId 62.
        DreamTastePayActivity pay = choose(support, 1);
        click(pay.findViewById(R.id.pay_dt_button));
        StandIn.Seen sent = standIn.last("//api/dream/aliSign");
        assertEquals("62", sent.form.get("repayId"));
        // addressId 7 comes from the default-address answer above.
        assertEquals("7", sent.form.get("addressId"));
        assertEquals("加油", sent.form.get("messages"));
        assertEquals("tk5", sent.form.get("token"));
        // The payment result reaches the main looper from another thread. until() polls up to 3000
        // times, 20 ms apart (60 s), until an alert exists.
        until(() -> alert() != null);
        assertEquals("支付失败", alert());
    }

    /** 先在心愿的支持页带上默认地址，再去支持一个尝鲜（没带地址）：地址是空的，付款也不带上次的地址 */
    @Test
    public void aLaterProjectWithoutAddressSendsNoEarlierAddress() throws Exception {
        logIn("tk8");
        standIn.answer("//api/dream/achieve", DreamDetailTest.DETAIL);
        standIn.answer("//api/address/getDefault", "{\"code\":200,\"data\":{\"addressId\":7,\"name\":\"小美\",\"phone\":\"13800000000\","
                + "\"detailedAddress\":\"人民路1号\"}}");
        standIn.answer("//api/dream/wantSupport", TIERS);
        standIn.answer("//api/taste/wantSupport", TIERS);
        standIn.answer("//api/taste/aliSignC", "{\"code\":500,\"message\":\"验证码错误\"}");
        DreamDetailActivity detail = DreamActivityTest.openProject(R.id.dream_list_recyclerview);
        click(detail.findViewById(R.id.dream_detail_join));
        // The wish support page is opened only to load the default address before the taste page
        // is visited.
        assertEquals("[默认地址]小美13800000000人民路1号", text(next(detail), R.id.address_tv));

        TasteDetailActivity taste = DreamActivityTest.openProject(R.id.dream_taste_recyclerview);
        click(taste.findViewById(R.id.dream_detail_join));
        SupportTasteActivity support = next(taste);
        // The taste support page starts with an empty address line, even though a default address
        // was loaded on the earlier page.
        assertEquals("", text(support, R.id.address_tv));
        DreamTastePayActivity pay = choose(support, 0);
        click(pay.findViewById(R.id.pay_dt_mjb));
        ((EditText) pay.findViewById(R.id.edt_write_yanzhengma)).setText("1234");
        click(pay.findViewById(R.id.pay_dt_button));
        // With no address chosen the code payment sends addressId 0, not the 7 loaded on the
        // earlier page.
        assertEquals("0", standIn.last("//api/taste/aliSignC").form.get("addressId"));
    }

    /** 另选地址；验证码支付走 aliSignC 并显示服务器的话；尝鲜不能用微信支付 */
    @Test
    public void otherWaysToPay() throws Exception {
        logIn("tk6");
        standIn.answer("//api/taste/wantSupport", TIERS);
        standIn.answer("//api/taste/aliSignC", "{\"code\":500,\"message\":\"验证码错误\"}");
        standIn.answer("//api/address/list", "{\"code\":200,\"data\":[{\"addressId\":9,\"name\":\"阿花\",\"address\":\"解放路2号\"}]}");
        TasteDetailActivity taste = DreamActivityTest.openProject(R.id.dream_taste_recyclerview);
        click(taste.findViewById(R.id.dream_detail_join));
        SupportTasteActivity support = next(taste);
        // On a taste project the tiers are requested with tasteId 22, not dreamId.
        assertEquals("22", standIn.last("//api/taste/wantSupport").form.get("tasteId"));
        click(support.findViewById(R.id.address_click));
        Activity addresses = next(support);
        // Choosing the first row of the address list sets addressId 9 and closes the address
        // screen.
        click(row((RecyclerView) addresses.findViewById(R.id.wandian_address_recyclerview), 0).findViewById(R.id.wandian_addrchose_item_container));
        assertTrue(addresses.isFinishing());
        DreamTastePayActivity pay = choose(support, 0);

        // This button switches to paying with a verification code, which shows the code field
        // filled next.
        click(pay.findViewById(R.id.pay_dt_mjb));
        ((EditText) pay.findViewById(R.id.edt_write_yanzhengma)).setText("1234");
        click(pay.findViewById(R.id.pay_dt_button));
        assertEquals("1234", standIn.last("//api/taste/aliSignC").form.get("code"));
        assertEquals("61", standIn.last("//api/taste/aliSignC").form.get("repayId"));
        // 1234, 61 and 9 come from the typed code, tier index 0 and the chosen address.
        assertEquals("9", standIn.last("//api/taste/aliSignC").form.get("addressId"));
        // The alert shows the message of the refused aliSignC answer.
        assertEquals("验证码错误", alert());

        click(pay.findViewById(R.id.pay_dt_weixin));
        click(pay.findViewById(R.id.pay_dt_button));
        // On a taste project, WeChat Pay is turned down with a toast before any request is sent.
        assertEquals("微信支付暂不支持", ShadowToast.getTextOfLatestToast());
    }

    /** 没选回报档位就去支付、用验证码支付：提示先选一档，进度框关上 */
    @Test
    public void payByCodeWithoutChoosingATier() throws Exception {
        logIn("tk5");
        standIn.answer("//api/dream/achieve", DreamDetailTest.DETAIL);
        standIn.answer("//api/address/getDefault", "{\"code\":200,\"data\":{\"addressId\":7,\"name\":\"小美\",\"phone\":\"13800000000\","
                + "\"detailedAddress\":\"人民路1号\"}}");
        standIn.answer("//api/dream/wantSupport", TIERS);
        DreamDetailActivity detail = DreamActivityTest.openProject(R.id.dream_list_recyclerview);
        click(detail.findViewById(R.id.dream_detail_join));
        SupportTasteActivity support = next(detail);
        // No tier was chosen before pressing support, so the pay screen opens without a repayId.
        click(support.findViewById(R.id.dream_support_taste_support));
        DreamTastePayActivity pay = next(support);

        click(pay.findViewById(R.id.pay_dt_mjb));
        ((EditText) pay.findViewById(R.id.edt_write_yanzhengma)).setText("1234");
        click(pay.findViewById(R.id.pay_dt_button));
        assertEquals("请选择一个支持条目", ShadowToast.getTextOfLatestToast());
        // After the toast the progress dialog is no longer showing.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
