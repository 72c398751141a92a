/*
 * Tests of the merchant's three-step upload of a group-purchase product. stepOne opens step one
 * from the management page. stepOneSent fills the form, picks a menu plus a product picture and a
 * detail picture, then waits until step two is started. stepTwo and stepThree continue from there;
 * each helper registers answers for its own step before taking the next page with Steps.next. The
 * product id 31 from the uploadProduct answer is passed on and appears in the requests of the
 * later steps.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.GroupPurchaseJobTest;
import standin.StandIn;

/** 商家上传团购商品的三步：资料和图片、颜色规格和团购价、库存 */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchaseUploadGoodsTest extends GroupPurchaseJobTest {

    /** 相册里选一张图放进这个图片列表（最后一格是“添加图片”） */
    private static void addPhoto(Activity activity, int list) throws Exception {
        RecyclerView photos = (RecyclerView) activity.findViewById(list);
        // shown is called only to lay the list out so its rows exist; null text is passed and the
        // returned view is ignored.
        shown(photos, RecyclerView.class, null);
        // The last row is the add-picture cell, so tapping it opens the popup with the album
        // button.
        click(photos.getChildAt(photos.getChildCount() - 1));
        click(popup(activity).findViewById(R.id.btn_popu_album));
        pickFirstPhoto();
    }

    /** 开团身份的用户：启动页 → 我的 → 我的产品 → 团购时代 → 上传商品（第一步） */
    private static GroupPurchaseUploadGoodsStepOneActivity stepOne() throws Exception {
        GroupPurchaseManagementActivity management = management(0);
        click(management.findViewById(R.id.iv_update));
        return Steps.next(management);
    }

    /** 第一步填好资料、选好种类和图片，点下一步，等它上传完打开第二步 */
    private static GroupPurchaseUploadGoodsStepOneActivity stepOneSent() throws Exception {
        standIn.answer("/api/grouppurchase/otherMenus",
                "{\"code\":200,\"data\":[{\"menuId\":3,\"menuName\":\"美妆\"},{\"menuId\":4,\"menuName\":\"服饰\"}]}");
        // pId 31 in this answer becomes the PID handed to step two and the pId sent by the later
        // steps.
        standIn.answer("/api/grouppurchase/uploadProduct", "{\"code\":200,\"message\":\"上传成功\",\"data\":{\"pId\":31}}");
        photoInAlbum();
        GroupPurchaseUploadGoodsStepOneActivity activity = stepOne();

        ((EditText) activity.findViewById(R.id.et_goods_name)).setText("面膜");
        ((EditText) activity.findViewById(R.id.et_edit_goods_info_group_purchase)).setText("补水面膜");
        ((EditText) activity.findViewById(R.id.et_single_price)).setText("99");
        ((EditText) activity.findViewById(R.id.et_edit_goods_remark_purchase)).setText("七天无理由");
        // 服饰 is the second menu with id 4, so the upload form carries menuId 4.
        click(shown(activity.findViewById(R.id.rv_edit_goods_type_group_purchase), TextView.class, "服饰"));
        addPhoto(activity, R.id.rv_edit_goods_img_group_purchase);
        addPhoto(activity, R.id.rv_edit_goods_img_detail_group_purchase);
        click(activity.findViewById(R.id.btn_next_step));
        // peekNextStartedActivity leaves the intent in place, so this polling wait does not
        // consume it, and callers can still take step two with getNextStartedActivity or
        // Steps.next.
        Steps.until(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return activity;
    }

    /** 第一步上传后打开的第二步 */
    private static GroupPurchaseUploadGoodsStepTwoActivity stepTwo() throws Exception {
        return Steps.next(stepOneSent());
    }

    /** 第二步加上一个颜色（相册里的图）、一个规格和一个团购价（服务器答已有六个），点下一步：第三步 */
    private static GroupPurchaseUploadGoodsStepThreeActivity stepThree() throws Exception {
        String ok = "{\"code\":200,\"message\":\"ok\"}";
        // Every add request answers ok, and the colour, unit and group-price lists are answered as
        // well; getPriceAndNum returns six entries.
        standIn.answer("/api/grouppurchase/addtwo", ok).answer("/api/grouppurchase/addSpecifications", ok)
                .answer("/api/grouppurchase/addNumPrice", ok)
                .answer("/api/grouppurchase/findColor", "{\"code\":200,\"data\":[{\"colorID\":5,\"colorName\":\"红色\"}]}")
                .answer("/api/grouppurchase/findUnit", "{\"code\":200,\"data\":[{\"uId\":7,\"unit\":\"大号\"}]}")
                .answer("/api/grouppurchase/getPriceAndNum", "{\"code\":200,\"data\":[{\"number\":2},{\"number\":3},"
                        + "{\"number\":4},{\"number\":5},{\"number\":6},{\"number\":7}]}");
        GroupPurchaseUploadGoodsStepTwoActivity two = stepTwo();
        click(two.findViewById(R.id.tv_add_color));
        Dialog colour = ShadowDialog.getLatestDialog();
        ImageView picture = (ImageView) colour.findViewById(R.id.iv_edit_color);
        // The initial drawable is kept so the wait below can tell when the picked picture has been
        // put into the view.
        Drawable none = picture.getDrawable();
        click(picture);
        pickFirstPhoto();
        // The picked picture arrives later, so the test waits for the drawable to change before
        // typing the colour name.
        Steps.until(() -> picture.getDrawable() != none);
        ((EditText) colour.findViewById(R.id.et_edit_color_name)).setText("红色");
        click(colour.findViewById(R.id.btn_upload));
        click(two.findViewById(R.id.tv_add_specifications));
        Dialog spec = ShadowDialog.getLatestDialog();
        ((EditText) spec.findViewById(R.id.et_edit_specifications)).setText("大号");
        click(spec.findViewById(R.id.btn_upload));
        click(two.findViewById(R.id.tv_add_group_purchase_price));
        Dialog price = ShadowDialog.getLatestDialog();
        ((EditText) price.findViewById(R.id.et_edit_group_num)).setText("2");
        ((EditText) price.findViewById(R.id.et_edit_group_purchase_price)).setText("50");
        click(price.findViewById(R.id.btn_upload));
        click(two.findViewById(R.id.btn_next_step));
        return Steps.next(two);
    }

    @Test
    public void stepOneSendsTheFormAndPhotosThenOpensStepTwo() throws Exception {
        GroupPurchaseUploadGoodsStepOneActivity activity = stepOneSent();
        StandIn.Seen upload = standIn.last("/api/grouppurchase/uploadProduct");
        assertEquals("tk11", upload.form.get("token"));
        assertEquals("面膜", upload.form.get("name"));
        assertEquals("4", upload.form.get("menuId"));
        assertEquals("99", upload.form.get("price"));
        assertTrue(upload.files.containsKey("pfile"));
        assertTrue(upload.files.containsKey("dfile"));
        Intent stepTwo = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupPurchaseUploadGoodsStepTwoActivity.class.getName(), stepTwo.getComponent().getClassName());
        assertEquals(31, stepTwo.getIntExtra("PID", 0));
    }

    @Test
    public void stepOneWithoutPhotosSendsNothing() throws Exception {
        GroupPurchaseUploadGoodsStepOneActivity activity = stepOne();
        // before is null if no upload has been seen; the equality check below holds either way and
        // shows the tap sent nothing new.
        StandIn.Seen before = standIn.last("/api/grouppurchase/uploadProduct");
        click(activity.findViewById(R.id.btn_next_step));
        // Without pictures, the step is refused with a toast.
        assertEquals("产品图片和图片详情不能为空！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, standIn.last("/api/grouppurchase/uploadProduct"));
    }

    @Test
    public void stepTwoAddsASpecificationAndWantsSixPrices() throws Exception {
        standIn.answer("/api/grouppurchase/addSpecifications", "{\"code\":200,\"message\":\"添加成功\"}");
        standIn.answer("/api/grouppurchase/findUnit", "{\"code\":200,\"data\":[{\"uId\":7,\"unit\":\"大号\"}]}");
        GroupPurchaseUploadGoodsStepTwoActivity activity = stepTwo();

        click(activity.findViewById(R.id.tv_add_specifications));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_edit_specifications)).setText("大号");
        click(dialog.findViewById(R.id.btn_upload));
        StandIn.idle();

        StandIn.Seen add = standIn.last("/api/grouppurchase/addSpecifications");
        // The specification request carries product id 31 and the typed unit as theUnit; findUnit
        // is requested with the same pId and its unit appears in the list.
        assertEquals("31", add.form.get("pId"));
        assertEquals("大号", add.form.get("theUnit"));
        assertEquals("31", standIn.last("/api/grouppurchase/findUnit").query.get("pId"));
        assertNotNull(shown(activity.findViewById(R.id.rv_specifications), TextView.class, "大号"));

        // No colour has been added, so the next button only shows a toast asking for one.
        click(activity.findViewById(R.id.btn_next_step));
        assertEquals("请上传颜色！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void stepThreeSavesStockAndSubmitsTheProduct() throws Exception {
        // One colour, id 5, with one stock row for unit 大号, id 7, which the step shows as one
        // editable stock row.
        standIn.answer("/api/grouppurchase/getColorAndUnit",
                "{\"code\":200,\"data\":[{\"colorName\":\"红色\",\"cId\":5,\"stock\":[{\"theUnit\":\"大号\",\"uId\":7}]}]}");
        standIn.answer("/api/grouppurchase/setStocks", "{\"code\":200,\"message\":\"ok\"}");
        standIn.answer("/api/grouppurchase/refer", "{\"code\":200,\"message\":\"ok\"}");
        GroupPurchaseUploadGoodsStepThreeActivity activity = stepThree();

        RecyclerView colors = (RecyclerView) activity.findViewById(R.id.rv_edit_goods_step_three);
        assertNotNull(shown(colors, TextView.class, "红色"));
        ((EditText) find(colors, EditText.class, null)).setText("20");
        // find suffices here and on the line before because shown has already laid this list out;
        // the stock field is the first EditText in it.
        click(find(colors, android.widget.Button.class, "保存"));
        StandIn.idle();
        StandIn.Seen stock = standIn.last("/api/grouppurchase/setStocks");
        // The stock request pairs unit id 7 as psId with colour id 5 and the typed inventory 20.
        assertEquals("7", stock.form.get("psId"));
        assertEquals("5", stock.form.get("colorId"));
        assertEquals("20", stock.form.get("inventory"));

        click(activity.findViewById(R.id.btn_complete));
        StandIn.idle();
        // Completing submits the product with pId 31 from step one and then opens the management
        // page.
        assertEquals("31", standIn.last("/api/grouppurchase/refer").form.get("pId"));
        assertEquals(GroupPurchaseManagementActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
