/*
 * Walks the older trial center. open registers the banner, trial list and trial detail replies and
 * enters from the older home, and each test adds its default-address reply before calling it. The
 * main path checks the list rows, opens a latest trial, applies from its detail page and submits
 * the order with the default address through a confirm dialog. The second test checks that an
 * arrived trial hides the apply button and that an order without an address is refused with a
 * toast. Trial id 4 travels as the intent extras TRAIL_GOODS_DETAIL and TRAIL_GOODS and ends up as
 * pId and probationActivityId.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import standin.StandIn;

/** 试用中心（旧版）：看轮播、已到来和最新的试用，打开一件试用品，带着默认收货地址申请 */
@RunWith(RobolectricTestRunner.class)
public class TrailCenterActivityTest extends TrialCircleSellerJobTest {

    private TrailCenterActivity open() throws Exception {
        // index2 fills the arrived list with trial 3 and indexPage fills the latest list with
        // trial 4; the single probation/get reply serves every detail page opened here.
        standIn.answer("/api/banner/list", "{\"code\":200,\"data\":[{\"imgurl\":\"b.jpg\",\"type\":1,\"modular\":6,\"byId\":3}]}");
        standIn.answer("/api/probation/index2", "{\"code\":200,\"data\":{\"top\":[{\"pId\":3,\"name\":\"口红\",\"img\":\"k.jpg\"}]}}");
        standIn.answer("/api/probation/indexPage", "{\"code\":200,\"data\":{\"totalPage\":1,\"list\":[{\"pId\":4,\"name\":\"面霜\",\"img\":\"m.jpg\",\"applyCount\":12,\"peopleNumber\":8,\"winningNumber\":5}]}}");
        standIn.answer("/api/probation/get", "{\"code\":200,\"data\":{\"img\":\"m.jpg\",\"name\":\"面霜\",\"tag\":\"保湿\",\"money\":99,\"shopName\":\"小店\",\"shopImg\":\"s.jpg\",\"shop_mId\":8,\"htmlContent\":\"<p>好用</p>\"}}");
        return fromOlderHome(R.id.iv_trial_center);
    }

    @Test
    public void browseOpenAndApply() throws Exception {
        standIn.answer("//api/address/getDefault", "{\"code\":200,\"data\":{\"addressId\":21,\"name\":\"张三\",\"phone\":\"13800000000\",\"detailedAddress\":\"北京路1号\"}}");
        TrailCenterActivity home = open();
        // The banner request is expected to use menuId 6.
        assertEquals("6", standIn.last("/api/banner/list").query.get("menuId"));
        assertNotNull(row((RecyclerView) home.findViewById(R.id.rv_already_coming_home_trail_center), "口红"));
        View latest = row((RecyclerView) home.findViewById(R.id.rv_latest_home_trail_trail_center), "面霜");
        // applyCount 12 reads 已有12人参与 and winningNumber 5 reads 限5份; peopleNumber 8 appears in
        // neither of the checked fields.
        assertEquals("已有12人参与", ((TextView) latest.findViewById(R.id.tv_apply_count)).getText().toString());
        assertEquals("限5份", ((TextView) latest.findViewById(R.id.txt_xian_fenliang)).getText().toString());

        // The latest row's apply button opens the detail page with trial id 4 as the extra
        // TRAIL_GOODS_DETAIL.
        Intent open = click(home, latest.findViewById(R.id.btn_apply_item_latest_trail_home_trail_center));
        assertEquals(4, open.getIntExtra("TRAIL_GOODS_DETAIL", 0));
        TrailCenterGoodsDetailActivity goods = Robolectric.buildActivity(TrailCenterGoodsDetailActivity.class, open).setup().get();
        StandIn.idle();
        assertEquals("4", standIn.last("/api/probation/get").query.get("pId"));
        // money 99 reads ￥99, and the apply button is visible for a latest trial.
        assertEquals("￥99", ((TextView) goods.findViewById(R.id.tv_goods_money_detail_trail_center)).getText().toString());
        assertEquals(View.VISIBLE, goods.findViewById(R.id.btn_apply_goods_detail_trail_center).getVisibility());

        // Apply on the detail page opens the order page with id 4 as the extra TRAIL_GOODS.
        Intent apply = click(goods, goods.findViewById(R.id.btn_apply_goods_detail_trail_center));
        assertEquals(4, apply.getIntExtra("TRAIL_GOODS", 0));
        TrailCenterOrderActivity order = Robolectric.buildActivity(TrailCenterOrderActivity.class, apply).setup().get();
        StandIn.idle();
        // The order page loads the default address with token tk13 and shows its detailedAddress.
        assertEquals("tk13", standIn.last("//api/address/getDefault").query.get("token"));
        assertEquals("北京路1号", ((TextView) order.findViewById(R.id.trail_address)).getText().toString());
        order.findViewById(R.id.btn_order_trail_center).performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        // The apply reply is registered only after the dialog opens, since it is needed only when
        // the positive button sends the request.
        standIn.answer("//api/probation/apply/v2", "{\"code\":200,\"message\":\"申请成功\"}");
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandIn.idle();
        StandIn.Seen sent = standIn.last("//api/probation/apply/v2");
        // The form carries trial 4, address 21 from the default-address reply, and the token; the
        // reply message becomes the title of the newest dialog.
        assertEquals("4", sent.form.get("probationActivityId"));
        assertEquals("21", sent.form.get("addressId"));
        assertEquals("tk13", sent.form.get("token"));
        assertEquals("申请成功", text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.alertTitle));
    }

    /** 已到来的试用只能看不能申请；没有收货地址时不能提交 */
    @Test
    public void arrivedTrialHasNoApplyAndNoAddressIsRefused() throws Exception {
        // A code 500 reply for the default address leaves the order page without an address.
        standIn.answer("//api/address/getDefault", "{\"code\":500,\"message\":\"没有默认地址\"}");
        TrailCenterActivity home = open();
        View arrived = row((RecyclerView) home.findViewById(R.id.rv_already_coming_home_trail_center), "口红");
        // Opening from the arrived row's image shows a detail page whose apply button is GONE.
        Intent open = click(home, arrived.findViewById(R.id.iv_image_item_coming_home_trail_center));
        TrailCenterGoodsDetailActivity goods = Robolectric.buildActivity(TrailCenterGoodsDetailActivity.class, open).setup().get();
        assertEquals(View.GONE, goods.findViewById(R.id.btn_apply_goods_detail_trail_center).getVisibility());

        View latest = row((RecyclerView) home.findViewById(R.id.rv_latest_home_trail_trail_center), "面霜");
        // The latest trial still offers apply, so the order page can be reached.
        goods = Robolectric.buildActivity(TrailCenterGoodsDetailActivity.class,
                click(home, latest.findViewById(R.id.btn_apply_item_latest_trail_home_trail_center))).setup().get();
        StandIn.idle();
        TrailCenterOrderActivity order = Robolectric.buildActivity(TrailCenterOrderActivity.class,
                click(goods, goods.findViewById(R.id.btn_apply_goods_detail_trail_center))).setup().get();
        StandIn.idle();
        // Submitting without an address shows the toast 请填写完整信息！, and this test checks only that
        // toast.
        order.findViewById(R.id.btn_order_trail_center).performClick();
        assertEquals("请填写完整信息！", ShadowToast.getTextOfLatestToast());
    }
}
