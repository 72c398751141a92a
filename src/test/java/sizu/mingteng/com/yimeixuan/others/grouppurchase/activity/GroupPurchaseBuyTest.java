/*
 * Robolectric tests of buying a group-purchase item. Each test registers canned answers for the
 * item's options, stock and order, opens the item's detail page through openDetail, taps a buy
 * mode, picks options in the popup with chooseAndBuy, and then checks the requests sent and the
 * page started next. OPTIONS and ORDER are shared with the payment tests, which reuse openDetail
 * and chooseAndBuy to reach the payment page. The answers supply the ids that later requests must
 * carry, such as stock id 30 and number id 71.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.others.Steps;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseOrderInfo;
import sizu.mingteng.com.yimeixuan.others.grouppurchase.GroupPurchaseJobTest;
import standin.StandIn;

/** 团购商品：单独购买、按人数开团、参加别人的团；选颜色规格，查库存，下单后去付款 */
@RunWith(RobolectricTestRunner.class)
public class GroupPurchaseBuyTest extends GroupPurchaseJobTest {
    /**
     * Option answer used by every buy mode here: a price of 59, one colour and one specification,
     * so the popup has exactly one choice of each to tap.
     */
    static final String OPTIONS = "{\"code\":200,\"data\":{\"price\":59,\"color\":[{\"colorID\":1,\"colorName\":\"红色\"}],"
            + "\"specifi\":[{\"specifiID\":2,\"specifi\":\"大号\"}]}}";
    /**
     * Order answer whose inventoryId 30 and numberId 71 match the stock and group-size answers;
     * its title is checked again once it reaches the payment page.
     */
    static final String ORDER = "{\"code\":200,\"data\":{\"title\":\"补水面膜\",\"count\":1,\"price\":59,\"totalPrice\":59,"
            + "\"inventoryId\":30,\"numberId\":71,\"oId\":88,\"userName\":\"小王\",\"phone\":\"138\",\"Add\":\"长沙\",\"addressID\":4}}";

    /** 启动页 → 团购 → 一件商品的“去开团” */
    static GroupPurchaseDetailActivity openDetail() throws Exception {
        // The joinList answer drives the detail page: alonePrice 99 fills the single-purchase
        // button, the attendInfo entry (3 people at 59, number id 71) is the first group-size
        // option, and the publishInfo entry (join id 88, 2 people short) is the open group that
        // can be joined.
        standIn.answer("/api/grouppurchase/joinList", "{\"code\":200,\"data\":{\"accid\":\"boss1\","
                + "\"groupInfo\":[{\"title\":\"补水面膜\",\"alonePrice\":99,\"salesCount\":7,\"remarks\":\"包邮\",\"imgs\":[\"g.jpg\"]}],"
                + "\"attendInfo\":[{\"num\":3,\"groupPrice\":59,\"numberId\":71}],"
                + "\"publishInfo\":[{\"joinId\":88,\"publisherName\":\"小李\",\"disparityNum\":2}],\"detailsInfo\":[\"d.jpg\"]}}");
        standIn.answer("/api/banner/list", "{\"code\":200,\"data\":[]}");
        standIn.answer("/api/grouppurchase/index", "{\"code\":200,\"data\":{\"menu\":{\"menuId0\":11,\"menuName0\":\"美妆\"}}}");
        standIn.answer("/api/grouppurchase/everyMenu", "{\"code\":200,\"data\":{\"list\":[{\"pId\":5,\"title\":\"补水面膜\"}]}}");
        GroupPurchaseActivity home = home();
        // The 去开团 button is found inside the home pager's goods list, which is filled from the
        // everyMenu answer above.
        click(shown(home.findViewById(R.id.vp_home_group_purchase), TextView.class, "去开团"));
        return Steps.next(home);
    }

    /** 在弹出的规格窗里选颜色和规格（显示库存），再点购买 */
    static void chooseAndBuy(View popup) throws Exception {
        click(shown(popup, TextView.class, "红色"));
        click(shown(popup, TextView.class, "大号"));
        StandIn.idle();
        // The stock text comes from the caller's getStocks answer; with inventory 10 it reads
        // 库存10件.
        assertEquals("库存10件", ((TextView) popup.findViewById(R.id.tv_inventory)).getText().toString());
        click(popup.findViewById(R.id.btn_buy));
        // Idled twice so work set off by the answers of the first round, such as the order
        // request, has also completed before callers read it.
        StandIn.idle();
        StandIn.idle();
    }

    @Test
    public void startAGroupOfThreeAndGoToPayment() throws Exception {
        standIn.answer("/api/grouppurchase/purchaseBuy", OPTIONS);
        standIn.answer("/api/grouppurchase/getStocks", "{\"code\":200,\"data\":{\"inventory\":10,\"inventoryID\":30}}");
        standIn.answer("/api/grouppurchase/purchaseOrder", ORDER);
        GroupPurchaseDetailActivity activity = openDetail();
        assertEquals("补水面膜", ((TextView) activity.findViewById(R.id.tv_goods_title)).getText().toString());
        assertEquals("￥99\n单独购买", ((TextView) activity.findViewById(R.id.tv_single_purchase)).getText().toString());
        assertNotNull(shown(activity.findViewById(R.id.rv_attend_group), TextView.class, "还差2人开团"));

        // rb_people_num_01 picks the first attendInfo entry, so the group button shows its price
        // 59 and size 3, and the purchaseBuy request carries num=3.
        click(activity.findViewById(R.id.rb_people_num_01));
        assertEquals("￥59       3人团\n确定付款", ((TextView) activity.findViewById(R.id.tv_group_purchase)).getText().toString());
        click(activity.findViewById(R.id.tv_group_purchase));
        StandIn.idle();
        assertEquals("3", standIn.last("/api/grouppurchase/purchaseBuy").query.get("num"));
        chooseAndBuy(popup(activity));

        // The order request combines the login token, inventory id 30 from getStocks and number id
        // 71 from the chosen group size.
        StandIn.Seen order = standIn.last("/api/grouppurchase/purchaseOrder");
        assertEquals("tk11", order.query.get("token"));
        assertEquals("30", order.query.get("inventoryId"));
        assertEquals("71", order.query.get("numId"));
        // getNextStartedActivity removes the intent it returns, so it is read once into pay and
        // then checked for the target page and its serialized order.
        Intent pay = shadowOf(activity).getNextStartedActivity();
        assertEquals(GroupPurchasePaymentActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("补水面膜", ((GroupPurchaseOrderInfo.Data) pay.getSerializableExtra("ORDER_INFO")).getTitle());
    }

    @Test
    public void joinAGroupAndGoToPayment() throws Exception {
        standIn.answer("/api/grouppurchase/attendGroup", "{\"code\":200,\"data\":{\"disparityNum\":2,\"offeredNumber\":1,"
                + "\"userImg\":[\"u.jpg\"],\"groupInfo\":[{\"alonePrice\":99,\"salesCount\":7,\"content\":\"补水\",\"imgs\":[\"g.jpg\"]}]}}");
        standIn.answer("/api/grouppurchase/getInformation", OPTIONS);
        standIn.answer("/api/grouppurchase/getStocks", "{\"code\":200,\"data\":{\"inventory\":10,\"inventoryID\":30}}");
        standIn.answer("/api/grouppurchase/rightaway", ORDER);
        GroupPurchaseDetailActivity detail = openDetail();
        // Joining uses the open group from publishInfo; its join id 88 travels in the intent and
        // comes back as oId in both the attendGroup and rightaway requests.
        click(shown(detail.findViewById(R.id.rv_attend_group), TextView.class, "去参团"));
        Intent open = shadowOf(detail).getNextStartedActivity();
        // Robolectric only records started intents, so the attend page is built from that intent
        // by hand.
        GroupPurchaseAttendGroupActivity activity = Robolectric.buildActivity(GroupPurchaseAttendGroupActivity.class, open).setup().get();
        StandIn.idle();
        assertEquals("88", standIn.last("/api/grouppurchase/attendGroup").query.get("oId"));
        // disparityNum 2 from the attendGroup answer is shown as 还差2人参团.
        assertEquals("还差2人参团", ((TextView) activity.findViewById(R.id.tv_needed_people_num)).getText().toString());

        click(activity.findViewById(R.id.btn_attend_now));
        StandIn.idle();
        chooseAndBuy(popup(activity));
        StandIn.Seen order = standIn.last("/api/grouppurchase/rightaway");
        assertEquals("88", order.query.get("oId"));
        assertEquals("30", order.query.get("inventoryId"));
        assertEquals(GroupPurchasePaymentActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingAloneMoreThanTheStockOrdersNothing() throws Exception {
        standIn.answer("/api/grouppurchase/separatebuy", OPTIONS);
        standIn.answer("/api/grouppurchase/getStocks", "{\"code\":200,\"data\":{\"inventory\":2,\"inventoryID\":30}}");
        GroupPurchaseDetailActivity activity = openDetail();
        // Single purchase takes its options from separatebuy, and the getStocks answer in this
        // test holds only 2 items.
        click(activity.findViewById(R.id.tv_single_purchase));
        StandIn.idle();
        View popup = popup(activity);
        // Two taps raise the count from 1 to 3, so the price shown is 3 × 59 = 177.
        click(popup.findViewById(R.id.tv_add));
        click(popup.findViewById(R.id.tv_add));
        assertEquals("￥177", ((TextView) popup.findViewById(R.id.tv_price)).getText().toString());
        click(shown(popup, TextView.class, "红色"));
        click(shown(popup, TextView.class, "大号"));
        click(popup.findViewById(R.id.btn_buy));
        StandIn.idle();
        // With 3 wanted and only 2 in stock, the buy is refused with a toast and no groupOrder
        // request is seen, so last returns null.
        assertEquals("库存不足，请重新选择商品参数或购买数量！", ShadowToast.getTextOfLatestToast());
        assertNull(standIn.last("/api/grouppurchase/groupOrder"));
    }
}
