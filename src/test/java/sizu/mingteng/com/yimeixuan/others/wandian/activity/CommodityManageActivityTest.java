/*
 * Tests the seller's shop management screen, reached through 我的 > 我的产品 > 店铺商品 after the backend
 * reports user type 5. Covered paths: listing the goods, renaming the shop through the top-right
 * menu and its popup, and setting a product's distribution share on WandianSetFenxiaoActivity.
 * Three tests then feed code 500 answers to delete, rename and share. They check that each failure
 * leaves the row, keeps the rename window open, or shows an error dialog instead of success. The
 * rename helper at the end is shared by the success and failure tests.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.layout;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.manage;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.signIn;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.Switch;

import cn.pedant.SweetAlert.SweetAlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 卖家管理店铺：商品列表、改店名、给一件商品设分销比例 */
@RunWith(RobolectricTestRunner.class)
public class CommodityManageActivityTest extends JobTest {
    @Test
    public void listsGoodsRenamesTheShopAndSetsADistributionShare() throws Exception {
        signIn();
        // getMID is answered in every test here, along with the goods list and the share endpoints
        // this flow touches.
        standIn.answer("//api/commodity/getMID", "{\"code\":200,\"data\":7}")
                .answer("//api/commodity/mylist", "{\"code\":200,\"data\":{\"list\":[{\"cId\":11,\"name\":\"玫瑰口红\",\"img\":\"c/11.png\","
                        + "\"money\":59.0,\"tag\":\"正红\",\"status\":1,\"distributionStatus\":0}]}}")
                .answer("//api/shop/changename", "{\"code\":200,\"message\":\"修改成功\"}")
                .answer("//api/shop/getShareBycId", "{\"code\":200,\"data\":{\"distributionStatus\":0,\"cId\":11}}")
                .answer("//api/shop/setShareBycId", "{\"code\":200,\"message\":\"设置成功\"}");
        CommodityManageActivity activity = manage(standIn);
        // The goods list sends the token in the query.
        assertEquals("tk1", standIn.last("//api/commodity/mylist").query.get("token"));
        // The list is laid out 2000 pixels tall so that row 0 is bound before it is read.
        RecyclerView goods = layout((RecyclerView) activity.findViewById(R.id.wandian_commodity_manage_recyclerview), 2000);
        View row = goods.findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(row, "玫瑰口红"));

        // The returned window is unused here. The sent shop name is what matters.
        PopupWindow rename = rename(activity, "美美二店");
        assertEquals("美美二店", standIn.last("//api/shop/changename").form.get("shopName"));

        // The row's distribution button starts WandianSetFenxiaoActivity with the product's cId
        // 11.
        row.findViewById(R.id.wandian_item_commodity_manage_fenxiao).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(11, share.getIntExtra("cId", 0));
        WandianSetFenxiaoActivity fenxiao = Robolectric.buildActivity(WandianSetFenxiaoActivity.class, share).setup().get();
        // The share screen loads the current share with getShareBycId while being set up.
        StandIn.idle();
        ((Switch) fenxiao.findViewById(R.id.switch1)).setChecked(true);
        ((EditText) fenxiao.findViewById(R.id.edt_bl_fx1)).setText("10");
        ((EditText) fenxiao.findViewById(R.id.edt_bl_fx2)).setText("5");
        // With the switch on, the confirm button sends distributionStatus "1" along with both
        // proportions exactly as typed.
        fenxiao.findViewById(R.id.btn_queding).performClick();
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/shop/setShareBycId");
        assertEquals("11", sent.form.get("cId"));
        assertEquals("1", sent.form.get("distributionStatus"));
        assertEquals("10", sent.form.get("proportionOne"));
        assertEquals("5", sent.form.get("proportionTwo"));
    }

    /** 删除商品被服务器拒绝：商品仍在列表里 */
    @Test
    public void aRejectedDeleteKeepsTheRow() throws Exception {
        signIn();
        standIn.answer("//api/commodity/getMID", "{\"code\":200,\"data\":7}")
                .answer("//api/commodity/mylist", "{\"code\":200,\"data\":{\"list\":[{\"cId\":11,\"name\":\"玫瑰口红\",\"img\":\"c/11.png\","
                        + "\"money\":59.0,\"tag\":\"正红\",\"status\":1,\"distributionStatus\":0}]}}")
                .answer("//api/commodity/delete", "{\"code\":500,\"message\":\"商品有未完成的订单\"}");
        CommodityManageActivity activity = manage(standIn);
        RecyclerView goods = layout((RecyclerView) activity.findViewById(R.id.wandian_commodity_manage_recyclerview), 2000);
        // The delete answer is code 500, and the request still carries cId 11.
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wandian_item_commodity_manage_delete).performClick();
        StandIn.idle();
        assertEquals("11", standIn.last("//api/commodity/delete").form.get("cId"));
        // A refused delete leaves the item in the adapter.
        assertEquals(1, goods.getAdapter().getItemCount());
        // The list is laid out again to rebind, and row 0 still shows the product.
        assertTrue(shows(layout(goods, 2000).findViewHolderForAdapterPosition(0).itemView, "玫瑰口红"));
    }

    /** 改店名被服务器拒绝：提示修改失败，改名窗口仍开着 */
    @Test
    public void aRejectedRenameIsNotReportedAsDone() throws Exception {
        signIn();
        standIn.answer("//api/commodity/getMID", "{\"code\":200,\"data\":7}")
                .answer("//api/shop/changename", "{\"code\":500,\"message\":\"店名已被使用\"}");
        CommodityManageActivity activity = manage(standIn);
        PopupWindow rename = rename(activity, "美美二店");
        assertEquals("美美二店", standIn.last("//api/shop/changename").form.get("shopName"));
        // A refused rename shows "修改失败！", and the rename popup stays open.
        assertEquals("修改失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(rename.isShowing());
    }

    /** 分销设置被服务器拒绝：弹的是错误提示，不是成功 */
    @Test
    public void aRejectedDistributionShareIsNotReportedAsDone() throws Exception {
        signIn();
        standIn.answer("//api/commodity/getMID", "{\"code\":200,\"data\":7}")
                .answer("//api/commodity/mylist", "{\"code\":200,\"data\":{\"list\":[{\"cId\":11,\"name\":\"玫瑰口红\",\"tag\":\"正红\",\"status\":1,\"distributionStatus\":0}]}}")
                .answer("//api/shop/getShareBycId", "{\"code\":200,\"data\":{\"distributionStatus\":0,\"cId\":11}}")
                .answer("//api/shop/setShareBycId", "{\"code\":500,\"message\":\"比例超出上限\"}");
        CommodityManageActivity activity = manage(standIn);
        RecyclerView goods = layout((RecyclerView) activity.findViewById(R.id.wandian_commodity_manage_recyclerview), 2000);
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wandian_item_commodity_manage_fenxiao).performClick();
        // Here the share screen comes from Steps.next instead of buildActivity with the Intent.
        WandianSetFenxiaoActivity fenxiao = Steps.next(activity);
        ((Switch) fenxiao.findViewById(R.id.switch1)).setChecked(true);
        ((EditText) fenxiao.findViewById(R.id.edt_bl_fx1)).setText("90");
        ((EditText) fenxiao.findViewById(R.id.edt_bl_fx2)).setText("50");
        Steps.click(fenxiao.findViewById(R.id.btn_queding));
        assertEquals("90", standIn.last("//api/shop/setShareBycId").form.get("proportionOne"));
        // The refusal is shown in a SweetAlertDialog of ERROR_TYPE carrying the server's message.
        SweetAlertDialog shown = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(shows(shown.getWindow().getDecorView(), "比例超出上限"));
        assertEquals(SweetAlertDialog.ERROR_TYPE, shown.getAlerType());
    }

    /** 右上角菜单里点改店名，填上新名字确定；返回改名窗口 */
    private static PopupWindow rename(CommodityManageActivity activity, String name) throws Exception {
        // The top-right button opens a menu popup. The main looper is idled so the popup exists
        // before it is read.
        activity.findViewById(R.id.wandian_upload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // wandian_pop_row4 is the menu entry that opens the rename window, which then becomes the
        // latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wandian_pop_row4).performClick();
        PopupWindow rename = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) rename.getContentView().findViewById(R.id.edt_dian_ming)).setText(name);
        rename.getContentView().findViewById(R.id.btn_yes).performClick();
        // Idling delivers the changename reply before callers check the request, the toast or the
        // window.
        StandIn.idle();
        return rename;
    }
}
