/*
 * Walks the address picker reached from the buy-now checkout. The test lists two addresses, adds a
 * new one through AddAddressActivity, and sets the second address as default. It then deletes that
 * address, which leaves one row, and chooses the remaining one. The list, delete and default
 * actions all work on the same RecyclerView, so it is laid out again after a row is removed and
 * before row positions are used. Choosing an address finishes the picker with result code 100 and
 * the address bean as a Serializable extra.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.layout;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.signIn;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianAddressBean;
import standin.StandIn;

/** 收货地址：列表、新增、设为默认、删除，选一个带回结算页 */
@RunWith(RobolectricTestRunner.class)
public class ChoseAddressActivityTest extends JobTest {
    /**
     * Two addresses: id 9 is the default, id 10 is not. Position 1 (id 10) is made default and
     * then deleted, so position 0 (id 9) is the one finally chosen.
     */
    private static final String LIST = "{\"code\":200,\"data\":[{\"addressId\":9,\"name\":\"张三\",\"phone\":\"13900000000\",\"address\":\"浙江杭州西湖区1号\",\"isDefault\":1},"
            + "{\"addressId\":10,\"name\":\"李四\",\"phone\":\"13700000000\",\"address\":\"上海浦东2号\",\"isDefault\":0}]}";

    @Test
    public void listsAddsSetsDefaultDeletesAndChooses() throws Exception {
        signIn();
        standIn.answer("//api/address/list", LIST)
                .answer("//api/address/add2", "{\"code\":200,\"message\":\"添加成功\",\"data\":12}")
                .answer("/api/address/setIsDefault", "{\"code\":200,\"message\":\"设置成功\"}")
                .answer("/api/address/delete", "{\"code\":200,\"message\":\"删除成功\"}");
        // buying a product now, then the order's address
        WandianPayImmediatelyActivity pay = WandianPayImmediatelyActivityTest.buyNow();
        Steps.click(pay.findViewById(R.id.wandian_receive_addrcontainer));
        // Opening the picker requests the list with the token as a form field.
        ChoseAddressActivity activity = Steps.next(pay);
        assertEquals("tk1", standIn.last("//api/address/list").form.get("token"));
        // The list is measured and laid out 2000 pixels tall so that its rows are bound. Without
        // this, findViewHolderForAdapterPosition has no holders to return.
        RecyclerView list = layout((RecyclerView) activity.findViewById(R.id.wandian_address_recyclerview), 2000);
        assertTrue(shows(list, "上海浦东2号"));

        activity.findViewById(R.id.wandian_add_newaddress).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        // The add screen is told which screen called it through the "activity" extra.
        assertEquals("PayImmediatelyActivity", add.getStringExtra("activity"));
        AddAddressActivity adding = Robolectric.buildActivity(AddAddressActivity.class, add).setup().get();
        ((EditText) adding.findViewById(R.id.wandian_addr_name_edit)).setText("王五");
        ((EditText) adding.findViewById(R.id.wandian_addr_phone_edit)).setText("13600000000");
        ((EditText) adding.findViewById(R.id.wandian_addrtail_edit)).setText("文三路3号");
        adding.findViewById(R.id.wandian_addr_confirm_add).performClick();
        StandIn.idle();
        StandIn.Seen added = standIn.last("//api/address/add2");
        assertEquals("王五", added.form.get("name"));
        assertEquals("文三路3号", added.form.get("detailedAddress"));
        // No default box is ticked on the add screen, so the new address is sent with isDefault
        // "0".
        assertEquals("0", added.form.get("isDefault"));
        // The confirmation is a dialog, so its text is searched through the window's decor view.
        Dialog done = ShadowDialog.getLatestDialog();
        assertTrue(shows(done.getWindow().getDecorView(), "设置成功"));

        // Position 1 is the address with id 10. Its checkbox sends setIsDefault with that id as a
        // form field.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wandian_address_default_cbox).performClick();
        StandIn.idle();
        assertEquals("10", standIn.last("/api/address/setIsDefault").form.get("addressId"));

        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wandian_address_delet).performClick();
        StandIn.idle();
        // Unlike setIsDefault, delete sends addressId in the query. The row disappears from the
        // adapter, leaving one item.
        assertEquals("10", standIn.last("/api/address/delete").query.get("addressId"));
        assertEquals(1, list.getAdapter().getItemCount());

        // The list is laid out again after the removal, so that position 0 is bound before its row
        // is clicked.
        layout(list, 2000).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wandian_addrchose_item_container).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(100, shadowOf(activity).getResultCode());
        // The chosen address travels back as a Serializable WandianAddressBean.DataBean under
        // "address".
        WandianAddressBean.DataBean chosen = (WandianAddressBean.DataBean) shadowOf(activity).getResultIntent().getSerializableExtra("address");
        assertEquals(9, chosen.getAddressId());
    }
}
