/*
 * Tests of the merchant's group-purchase management page, reached through management(tab). Each
 * tab lists one kind of item from its own request: tab 0 the merchant's goods (bossCommodityPage),
 * tab 2 group orders (bossOrder), tab 5 editable goods (manageComment) and tab 6 orders to ship
 * (shipp). Row actions open a confirm dialog, a popup or another activity. The tests check the ids
 * each follow-up request carries, such as the group order id passed to the member list and the
 * record id sent when shipping.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.GroupPurchaseJobTest;
import standin.StandIn;

/** 商家的团购管理：商品上下架和编辑，组团订单的成员和发货 */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchaseManagementTest extends GroupPurchaseJobTest {

    @Test
    public void unlistsAGoodAndOpensAnotherForEditing() throws Exception {
        // One listed product with id 12 and status 1, whose row shows a 产品下架 button.
        standIn.answer("/api/grouppurchase/bossCommodityPage",
                "{\"code\":200,\"data\":{\"list\":[{\"groupPurchaseId\":12,\"commodityName\":\"面膜\",\"price\":99,\"status\":1}]}}");
        standIn.answer("/api/grouppurchase/setCommodityStatus", "{\"code\":200,\"message\":\"已下架\"}");
        standIn.answer("/api/grouppurchase/manageComment",
                "{\"code\":200,\"data\":{\"list\":[{\"cId\":31,\"title\":\"口红\",\"price\":59,\"img\":\"k.jpg\"}]}}");
        GroupPurchaseManagementActivity activity = management(0);
        assertEquals("tk11", standIn.last("/api/grouppurchase/bossCommodityPage").query.get("token"));

        TextView unlist = (TextView) shown(activity.findViewById(R.id.vp_order), TextView.class, "产品下架");
        click(unlist);
        // Unlisting asks for confirmation in a SweetAlert dialog, and the request is sent from its
        // confirm button.
        click(ShadowDialog.getLatestDialog().findViewById(cn.pedant.SweetAlert.R.id.confirm_button));
        StandIn.idle();
        assertEquals("12", standIn.last("/api/grouppurchase/setCommodityStatus").query.get("groupPurchaseId"));
        // The same TextView object now reads 产品上架 after the request succeeds.
        assertEquals("产品上架", unlist.getText().toString());

        ((TabLayout) activity.findViewById(R.id.tab_layout)).getTabAt(5).select();
        StandIn.idle();
        // Tab 5 lists the manageComment answer, and the edit button passes that item's cId 31 as
        // the PID extra.
        click(shown(activity.findViewById(R.id.vp_order), Button.class, "编辑"));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupPurchaseEditGoodsStepOneActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(31, edit.getIntExtra("PID", 0));
    }

    @Test
    public void editingKeepsTheDownloadedPicturesAndGoesOnToTheNextSteps() throws Exception {
        standIn.answer("/api/grouppurchase/getOne", "{\"code\":200,\"data\":{\"title\":\"口红\",\"content\":\"持久\","
                + "\"remarks\":\"包邮\",\"price\":59,\"menu\":{\"name\":\"美妆\"},\"listImg\":[\"p1.jpg\",\"p2.jpg\"],"
                + "\"listDetailsImg\":[\"d1.jpg\"]}}");
        // The picture URLs from getOne get short bodies so their downloads succeed and the
        // pictures can be sent back as files in the edit request.
        standIn.answer("/p1.jpg", "1").answer("/p2.jpg", "2").answer("/d1.jpg", "3");
        // 美妆 is listed second with id 3, so the menuId 3 asserted below shows that the menu was
        // matched by the name from getOne, not by its position in this list.
        standIn.answer("/api/grouppurchase/otherMenus",
                "{\"code\":200,\"data\":[{\"menuId\":4,\"menuName\":\"服饰\"},{\"menuId\":3,\"menuName\":\"美妆\"}]}");
        standIn.answer("/api/grouppurchase/editorProductOne", "{\"code\":200,\"data\":{\"pId\":31}}");
        standIn.answer("/api/grouppurchase/manageComment", "{\"code\":200,\"data\":{\"list\":[{\"cId\":31,\"title\":\"口红\"}]}}");
        GroupPurchaseManagementActivity management = management(5);
        click(shown(management.findViewById(R.id.vp_order), Button.class, "编辑"));
        GroupPurchaseEditGoodsStepOneActivity activity = Steps.next(management);
        StandIn.idle();
        assertEquals("口红", ((EditText) activity.findViewById(R.id.et_goods_name)).getText().toString());

        ((EditText) activity.findViewById(R.id.et_single_price)).setText("69");
        click(activity.findViewById(R.id.btn_complete));
        StandIn.Seen edit = awaitRequest("/api/grouppurchase/editorProductOne");
        // The form carries pId 31 from the PID extra, menuId 3 for 美妆 and the price just typed.
        // The downloaded pictures keep their original names: both product pictures under pfile in
        // order, and the single detail picture under dfile.
        assertEquals("31", edit.form.get("pId"));
        assertEquals("3", edit.form.get("menuId"));
        assertEquals("69", edit.form.get("price"));
        assertEquals(Arrays.asList("p1.jpg", "p2.jpg"), edit.files.all("pfile"));
        assertEquals("d1.jpg", edit.files.get("dfile"));
        Intent stepTwo = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupPurchaseEditGoodsStepTwoActivity.class.getName(), stepTwo.getComponent().getClassName());

        // Step two is built from the intent step one started, and its next button leads on to step
        // three.
        GroupPurchaseEditGoodsStepTwoActivity two = Robolectric.buildActivity(GroupPurchaseEditGoodsStepTwoActivity.class, stepTwo).setup().get();
        click(two.findViewById(R.id.btn_next_step));
        assertEquals(GroupPurchaseEditGoodsStepThreeActivity.class.getName(),
                shadowOf(two).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shipsAMembersOrderWithItsTrackingNumber() throws Exception {
        // One group order, id 8, for a group of 3 people.
        standIn.answer("/api/grouppurchase/bossOrder", "{\"code\":200,\"data\":{\"list\":[{\"groupOrderId\":8,"
                + "\"commodityName\":\"面膜\",\"numberPeople\":3,\"price\":59,\"peoples\":[{\"userImg\":\"u.jpg\"}]}]}}");
        // The member list holds one record, id 21, with status 0, and that member's row offers
        // 立即发货.
        standIn.answer("/api/grouppurchase/orderPeoples", "{\"code\":200,\"data\":{\"commodityName\":\"面膜\",\"numberPeople\":3,"
                + "\"peoples\":[{\"groupPurchaseRecordId\":21,\"status\":0,\"name\":\"小王\",\"address\":\"长沙\"}]}}");
        standIn.answer("/api/grouppurchase/condeliver", "{\"code\":200,\"message\":\"发货成功\"}");
        GroupPurchaseManagementActivity activity = management(2);

        // The 立即发货 row on the order list opens the member page with the order's groupOrderId 8 as
        // an extra.
        click(shown(activity.findViewById(R.id.vp_order), RelativeLayout.class, "立即发货"));
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(8, open.getIntExtra("groupOrderId", 0));
        ImmediateDeliveryActivity members = Robolectric.buildActivity(ImmediateDeliveryActivity.class, open).setup().get();
        StandIn.idle();
        assertEquals("8", standIn.last("/api/grouppurchase/orderPeoples").query.get("groupOrderId"));
        assertEquals("3人团", ((TextView) shown(members.findViewById(R.id.fahuo_listview), TextView.class, "人团")).getText().toString());
        // find is enough here because shown on the line above has already laid this list out.
        assertNotNull(find(members.findViewById(R.id.fahuo_listview), TextView.class, "收货地址：长沙"));

        // The member's 立即发货 opens a popup; the company and number typed into it are sent with
        // record id 21 when btn_qd is tapped.
        click(find(members.findViewById(R.id.fahuo_listview), RelativeLayout.class, "立即发货"));
        ((EditText) popup(members).findViewById(R.id.edt_kuaidi_name)).setText("顺丰");
        ((EditText) popup(members).findViewById(R.id.edt_kuaidi_num)).setText("SF100");
        click(popup(members).findViewById(R.id.btn_qd));
        StandIn.idle();
        StandIn.Seen ship = standIn.last("/api/grouppurchase/condeliver");
        assertEquals("21", ship.query.get("groupPurchaseRecordId"));
        assertEquals("顺丰", ship.query.get("expressName"));
        assertEquals("SF100", ship.query.get("expressCode"));
    }

    @Test
    public void confirmingDeliveryNeedsCompanyAndNumber() throws Exception {
        standIn.answer("/api/grouppurchase/shipp", "{\"code\":200,\"data\":{\"list\":[{\"groupOrderId\":9,\"title\":\"口红\","
                + "\"number\":2,\"price\":59,\"userName\":\"小李\",\"createTime\":0,\"orderNum\":\"N9\"}]}}");
        standIn.answer("/api/grouppurchase/condeliver", "{\"code\":200,\"message\":\"发货成功\"}");
        GroupPurchaseManagementActivity activity = management(6);
        // Tab 6 lists the shipp answer: one order, id 9, whose row shows a 确认发货 button.
        click(shown(activity.findViewById(R.id.vp_order), Button.class, "确认发货"));
        Intent open = shadowOf(activity).getNextStartedActivity();
        GroupPurchaseConfirmDeliverActivity confirm = Robolectric.buildActivity(GroupPurchaseConfirmDeliverActivity.class, open).setup().get();

        // With both fields empty, the confirm is refused with a toast.
        click(confirm.findViewById(R.id.btn_confirm));
        assertEquals("快递公司和快递单号不能为空！", ShadowToast.getTextOfLatestToast());
        ((EditText) confirm.findViewById(R.id.et_express_name)).setText("圆通");
        ((EditText) confirm.findViewById(R.id.et_express_code)).setText("YT9");
        click(confirm.findViewById(R.id.btn_confirm));
        StandIn.idle();
        // Once both fields are filled, the request carries order id 9 and the page finishes.
        assertEquals("9", standIn.last("/api/grouppurchase/condeliver").query.get("groupOrderId"));
        assertEquals(true, confirm.isFinishing());
    }
}
