/*
 * Walks a seller's upload flow under Robolectric, starting from the goods management page. The
 * flow goes into the category chooser and upload page, then edits an uploaded product through its
 * colour list and per-spec price rows until completeUpload is sent. Replies are registered per API
 * path before the pages open. Each step reads the latest request to a path and checks that the ids
 * from earlier replies (menu 5, product 11, colour 51, spec 61) come back in intents and form
 * fields. Two shorter tests check that a banner added to an edited product is sent with the kept
 * one only once, and that a price of just a decimal point is not saved.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.layout;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.manage;
import static sizu.mingteng.com.yimeixuan.others.wandian.WandianTests.signIn;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import standin.StandIn;

/** 卖家上传商品：选分类进上传页；已上传商品的颜色列表，下一步逐个规格填价格和库存，完成上传 */
@RunWith(RobolectricTestRunner.class)
public class WandianUpMenuChoseActivityTest extends JobTest {
    @Test
    public void choosesAMenuThenPricesEachColourAndSpec() throws Exception {
        signIn();
        // The menu, colour and price replies carry ids 5, 51 and 61, which the asserts below
        // expect to see echoed in the intent and in the save form.
        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":5,\"name\":\"护肤\"}]}")
                .answer("//api/commodity/getColorList", "{\"code\":200,\"data\":[{\"colorId\":51,\"colorName\":\"正红\",\"img\":\"c/51.png\"}]}")
                .answer("//api/commodity/getPrice", "{\"code\":200,\"data\":[{\"colorId\":51,\"colorName\":\"正红\",\"psslist\":[{\"psId\":61,\"psName\":\"3.5g\"}]}]}")
                .answer("//api/commodity/addthere", "{\"code\":200,\"message\":\"保存成功\"}")
                .answer("//api/commodity/completeUpload", "{\"code\":200,\"message\":\"上传成功\"}")
                .answer("//api/commodity/mylist", "{\"code\":200,\"data\":{\"list\":[{\"cId\":11,\"name\":\"玫瑰口红\",\"tag\":\"正红\",\"status\":1}]}}")
                .answer("//api/commodity/setDo", "{\"code\":200,\"data\":{\"name\":\"玫瑰口红\",\"context\":\"正红\",\"index_url\":\"c/11.png\","
                        + "\"banners\":[\"c/11a.png\"],\"imgs\":[\"c/11b.png\"],\"menu\":{\"id\":5},\"productParameters\":[],\"productSpecifications\":[]}}")
                .answer("/c/*", "1")
                .answer("//api/commodity/set", "{\"code\":200}");
        CommodityManageActivity manage = manage(standIn);
        Steps.click(manage.findViewById(R.id.wandian_upload));
        // The upload button opens a popup window, and its second row leads to the category
        // chooser.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.wandian_pop_row2).performClick();
        WandianUpMenuChoseActivity menus = Steps.next(manage);
        RecyclerView list = layout((RecyclerView) menus.findViewById(R.id.wandian_menuchose_recyclerview), 1000);
        assertTrue(shows(list, "护肤"));
        // Clicking the row at position 1 must choose menuId 5, the only menu in the reply.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.wandian_menu_container).performClick();
        // The upload page is only checked through its intent and is never started; the edit flow
        // below begins again from the management page.
        Intent upload = shadowOf(menus).getNextStartedActivity();
        assertEquals(WandianUpLoadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(5, upload.getIntExtra("menuId", 0));

        // the uploaded product (cId 11), edited from the shop's goods, goes on to its colours
        RecyclerView goods = layout((RecyclerView) manage.findViewById(R.id.wandian_commodity_manage_recyclerview), 2000);
        // Edit on the first goods row opens the upload page for cId 11, filled from the setDo
        // reply.
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wandian_item_commodity_manage_edit).performClick();
        WandianUpLoadActivity edit = Steps.next(manage);
        Steps.click(edit.findViewById(R.id.wandian_upload_next));
        // The colour page is started only after asynchronous work, so the test waits until an
        // activity has been started before taking it.
        Steps.until(() -> shadowOf(edit).peekNextStartedActivity() != null);
        ChoseColorActivity chose = Steps.next(edit);
        assertEquals("11", standIn.last("//api/commodity/getColorList").query.get("cId"));
        assertTrue(shows(layout(chose.findViewById(R.id.recyclerview), 1000), "正红"));
        chose.findViewById(R.id.tv_next).performClick();

        // Built by hand from the intent that the colour page started, so the price page runs its
        // own setup and price request.
        WandianUpPriceActivity prices = Robolectric.buildActivity(WandianUpPriceActivity.class, shadowOf(chose).getNextStartedActivity()).setup().get();
        StandIn.idle();
        assertEquals("11", standIn.last("//api/commodity/getPrice").query.get("commodityId"));
        RecyclerView colourRows = layout((RecyclerView) prices.findViewById(R.id.wandian_up_price_recyclerview), 2000);
        // Each colour row holds a nested list of spec rows, and both levels need a layout pass
        // before their views can be found.
        RecyclerView specRows = layout((RecyclerView) colourRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview), 600);
        View spec = specRows.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) spec.findViewById(R.id.wandian_item_up_price_price)).setText("59.0");
        ((EditText) spec.findViewById(R.id.wandian_item_up_price_spec_inventory)).setText("20");
        spec.findViewById(R.id.wandian_item_up_price_save).performClick();
        StandIn.idle();
        // The save form joins the colour and spec ids from the getPrice reply with the typed price
        // and inventory.
        StandIn.Seen saved = standIn.last("//api/commodity/addthere");
        assertEquals("51", saved.form.get("colorId"));
        assertEquals("61", saved.form.get("psId"));
        assertEquals("59.0", saved.form.get("price"));
        assertEquals("20", saved.form.get("inventory"));

        prices.findViewById(R.id.wandian_up_price_complete).performClick();
        StandIn.idle();
        assertEquals("11", standIn.last("//api/commodity/completeUpload").form.get("cId"));
        // Completing sends cId 11 as a form field and also finishes the price page.
        assertTrue(prices.isFinishing());
    }

    /** 编辑已上传的商品：轮播图里再选一张相册的图，上传时原有的那张只发一次 */
    @Test
    public void aBannerAddedToAnEditedProductIsSentWithTheKeptOneOnce() throws Exception {
        signIn();
        standIn.answer("//api/commodity/mylist", "{\"code\":200,\"data\":{\"list\":[{\"cId\":11,\"name\":\"玫瑰口红\",\"tag\":\"正红\",\"status\":1}]}}")
                .answer("//api/commodity/setDo", "{\"code\":200,\"data\":{\"name\":\"玫瑰口红\",\"context\":\"正红\",\"index_url\":\"c/11.png\","
                        + "\"banners\":[\"c/11a.png\"],\"imgs\":[\"c/11b.png\"],\"menu\":{\"id\":5},\"productParameters\":[],\"productSpecifications\":[]}}")
                .answer("/c/*", "1")
                .answer("//api/commodity/set", "{\"code\":200}");
        CommodityManageActivity manage = manage(standIn);
        RecyclerView goods = layout((RecyclerView) manage.findViewById(R.id.wandian_commodity_manage_recyclerview), 2000);
        goods.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.wandian_item_commodity_manage_edit).performClick();
        WandianUpLoadActivity edit = Steps.next(manage);

        photoInAlbum();
        RecyclerView banners = layout((RecyclerView) edit.findViewById(R.id.wandian_up_banner_recyclerview), 600);
        // Position 0 holds the one kept banner from the setDo reply, so the photo at position 1 is
        // clicked to add another.
        banners.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.iv_photo).performClick();
        pickFirstPhoto();
        Steps.click(edit.findViewById(R.id.wandian_upload_next));
        // imgs1 must hold exactly two files, the kept banner and the picked photo; three would
        // mean the kept one went out twice.
        assertEquals(2, standIn.last("//api/commodity/set").files.all("imgs1").size());
    }

    @Test
    public void aLoneDecimalPointIsNotSavedAsAPrice() throws Exception {
        signIn();
        standIn.answer("//api/commodity/getPrice", "{\"code\":200,\"data\":[{\"colorId\":51,\"colorName\":\"正红\",\"psslist\":[{\"psId\":62,\"psName\":\"5g\"}]}]}")
                .answer("//api/commodity/addthere", "{\"code\":200,\"message\":\"保存成功\"}");
        // Opened straight from an intent with cId 12, skipping the earlier pages, since only the
        // price rows matter here.
        WandianUpPriceActivity prices = Robolectric.buildActivity(WandianUpPriceActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WandianUpPriceActivity.class).putExtra("cId", 12)).setup().get();
        StandIn.idle();
        RecyclerView colourRows = layout((RecyclerView) prices.findViewById(R.id.wandian_up_price_recyclerview), 2000);
        View spec = layout((RecyclerView) colourRows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recyclerview), 600)
                .findViewHolderForAdapterPosition(0).itemView;
        ((EditText) spec.findViewById(R.id.wandian_item_up_price_price)).setText(".");
        ((EditText) spec.findViewById(R.id.wandian_item_up_price_spec_inventory)).setText("8");
        // This save with "." as the price must send nothing, so the last addthere request has to
        // come from the second save.
        spec.findViewById(R.id.wandian_item_up_price_save).performClick();
        ((EditText) spec.findViewById(R.id.wandian_item_up_price_price)).setText("9.9");
        spec.findViewById(R.id.wandian_item_up_price_save).performClick();
        StandIn.idle();
        StandIn.Seen saved = standIn.last("//api/commodity/addthere");
        assertEquals("62", saved.form.get("psId"));
        assertEquals("9.9", saved.form.get("price"));
        // The inventory of 8, typed before the refused save, is still sent with the accepted one.
        assertEquals("8", saved.form.get("inventory"));
    }
}
