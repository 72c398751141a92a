/*
 * Drives the shop home page under Robolectric, opened through shopHome from a product page's shop
 * picture. Each test signs in and registers a canned reply for each API path before the page
 * opens, because the page requests the shop index as it starts. The tests then read the latest
 * request to a path to check the ids and fields the page took from earlier replies. One test loads
 * the shop, claims a voucher and sorts by price. Another expects a failing sort to empty the goods
 * list, and the last expects a voucher to stay claimable after a network failure and after a
 * server refusal.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.layout;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.signIn;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.lzy.okgo.OkGo;

import java.net.ConnectException;

import okhttp3.OkHttpClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 店铺主页：店铺、优惠券和商品；领一张优惠券，按价格排序 */
@RunWith(RobolectricTestRunner.class)
public class WandianShopHomeActivityTest extends JobTest {
    @Test
    public void showsTheShopAndClaimsAVoucher() throws Exception {
        signIn();
        // The voucher's get is false, so its row starts claimable, and the claim reply's message
        // is what the dialog must show at the end.
        standIn.answer("//api/shop/index", "{\"code\":200,\"data\":{\"shop\":{\"name\":\"美美小店\",\"total\":30,\"starClass\":1,\"starCount\":4},"
                        + "\"commodityVoucherShops\":[{\"commodityVoucherShopId\":91,\"money\":5,\"conditionsMoney\":50,\"get\":false}],"
                        + "\"commoditys\":{\"totalPage\":1,\"list\":[{\"cId\":11,\"name\":\"玫瑰口红\",\"money\":59.0,\"salse\":7}]}}}")
                .answer("//api/commodityVoucher/receiveVoucher", "{\"code\":200,\"message\":\"领取成功\"}");
        // a product's page, then its shop's picture
        WandianShopHomeActivity activity = shopHome();

        // The index request carries mId 7, taken from the product page, and status 3, the sort the
        // page opens with; the price sort later changes status to 0.
        StandIn.Seen sent = standIn.last("//api/shop/index");
        assertEquals("7", sent.query.get("mId"));
        assertEquals("3", sent.query.get("status"));
        assertEquals("美美小店", ((TextView) activity.findViewById(R.id.txt_shop_name)).getText().toString());
        // The goods list is laid out through the layout helper first, so its rows exist before
        // their text is searched.
        assertTrue(shows(layout(activity.findViewById(R.id.rv), 1500), "玫瑰口红"));

        RecyclerView vouchers = layout((RecyclerView) activity.findViewById(R.id.shop_card_gridview), 300);
        View voucher = vouchers.findViewHolderForAdapterPosition(0).itemView;
        // A conditionsMoney of 50 in the reply appears as 50.0 in the hint.
        assertTrue(shows(voucher, "(满50.0元使用)"));
        voucher.findViewById(R.id.fl_all).performClick();
        // idle lets the claim request and its reply be handled before the request and the row are
        // checked.
        StandIn.idle();
        assertEquals("91", standIn.last("//api/commodityVoucher/receiveVoucher").query.get("commodityVoucherShopId"));
        // The row view taken before the click is checked again, so the claimed label must appear
        // on that same view.
        assertTrue(shows(voucher, "已领取"));
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "领取成功"));

        activity.findViewById(R.id.rl_jiage).performClick();
        StandIn.idle();
        assertEquals("0", standIn.last("//api/shop/index").query.get("status"));
    }

    /** 按价格排序时服务器说没有商品（500）：原来排序下的商品不再留着 */
    @Test
    public void aSortWithNoGoodsClearsTheList() throws Exception {
        signIn();
        standIn.answer("//api/shop/index", "{\"code\":200,\"data\":{\"shop\":{\"name\":\"美美小店\",\"starClass\":1},\"commodityVoucherShops\":[],"
                + "\"commoditys\":{\"totalPage\":1,\"list\":[{\"cId\":11,\"name\":\"玫瑰口红\",\"money\":59.0}]}}}");
        WandianShopHomeActivity activity = shopHome();
        assertTrue(shows(layout(activity.findViewById(R.id.rv), 1500), "玫瑰口红"));

        // From here the index path answers 500, so the sort request clicked below gets no goods.
        standIn.answer("//api/shop/index", "{\"code\":500,\"message\":\"暂无数据\"}");
        Steps.click(activity.findViewById(R.id.rl_jiage));
        assertEquals("0", standIn.last("//api/shop/index").query.get("status"));
        // The product from the first load must be gone rather than left over from the earlier
        // sort.
        assertFalse(shows(layout(activity.findViewById(R.id.rv), 1500), "玫瑰口红"));
    }

    /** 领券请求失败（断网）：提示领取失败，券仍可领；服务器拒绝（500）：提示它的话，券仍可领 */
    @Test
    public void aRefusedClaimShowsAnError() throws Exception {
        signIn();
        standIn.answer("//api/shop/index", "{\"code\":200,\"data\":{\"shop\":{\"name\":\"美美小店\"},"
                        + "\"commodityVoucherShops\":[{\"commodityVoucherShopId\":91,\"money\":5,\"conditionsMoney\":50,\"get\":false}],"
                        + "\"commoditys\":{\"totalPage\":1,\"list\":[]}}}");
        WandianShopHomeActivity activity = shopHome();

        RecyclerView vouchers = layout((RecyclerView) activity.findViewById(R.id.shop_card_gridview), 300);
        // 断网：领券请求连不上服务器
        OkHttpClient online = OkGo.getInstance().getOkHttpClient();
        // Every request through this client throws ConnectException instead of reaching the
        // server.
        OkGo.getInstance().setOkHttpClient(online.newBuilder().addInterceptor(chain -> {
            throw new ConnectException();
        }).build());
        try {
            vouchers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fl_all).performClick();
            StandIn.idle();
        } finally {
            // Restored in finally, so a failing click still leaves later requests able to connect.
            OkGo.getInstance().setOkHttpClient(online);
        }
        // A request that can't connect gives the fixed failure text, not a server message.
        assertEquals("领取失败", ((SweetAlertDialog) ShadowDialog.getLatestDialog()).getContentText());
        // The list is laid out again and the row fetched afresh before checking that the voucher
        // can still be claimed.
        View voucher = layout(vouchers, 300).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(shows(voucher, "立即领取"));

        // With the real client back, the server refuses, and its message must be shown word for
        // word in an error dialog.
        standIn.answer("//api/commodityVoucher/receiveVoucher", "{\"code\":500,\"message\":\"优惠券已领完\"}");
        voucher.findViewById(R.id.fl_all).performClick();
        StandIn.idle();
        SweetAlertDialog dialog = (SweetAlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SweetAlertDialog.ERROR_TYPE, dialog.getAlerType());
        assertEquals("优惠券已领完", dialog.getContentText());
        assertTrue(shows(layout(vouchers, 300).findViewHolderForAdapterPosition(0).itemView, "立即领取"));
    }

    /** 从商品详情点店铺图标进店铺首页 */
    private static WandianShopHomeActivity shopHome() throws Exception {
        // Opens a product page through CommodityInfoActivityTest's helper, clicks its shop picture
        // and returns the activity that click started.
        CommodityInfoActivity product = CommodityInfoActivityTest.product();
        Steps.click(product.findViewById(R.id.imageView_01));
        return Steps.next(product);
    }
}
