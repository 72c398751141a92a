/*
 * Walks the one yuan section that opens from the older home page banner. It covers the lists, the
 * category drill-down, item detail with purchase, winners and past rounds, and show orders with
 * likes and comments. oneYuanScreen is the way in for every test: it answers banner/list, clicks
 * the first banner page on the home page from TrialCircleSellerJobTest.olderHome, and builds
 * OneYuanActivity from the Intent that click started. oneYuan and fromOneYuan build on it. Each
 * test sets the replies for its paths before the screen opens, because the screens request data
 * while they are set up.
 */
package sizu.mingteng.com.yimeixuan.others.oneyuan.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static sizu.mingteng.com.yimeixuan.others.Steps.click;
import static sizu.mingteng.com.yimeixuan.others.Steps.logIn;
import static sizu.mingteng.com.yimeixuan.others.Steps.next;
import static sizu.mingteng.com.yimeixuan.others.Steps.tap;
import static sizu.mingteng.com.yimeixuan.others.Steps.text;
import static sizu.mingteng.com.yimeixuan.others.Steps.until;

import android.app.Activity;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import sizu.mingteng.com.yimeixuan.JobTest;
import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.main.home.fragment.HomeFragment;
import sizu.mingteng.com.yimeixuan.others.TrialCircleSellerJobTest;
import standin.StandIn;

/** 一元夺宝：浏览、分类、看商品和参与者并购买、看中奖者和往期、看晒单并点赞评论 */
@RunWith(RobolectricTestRunner.class)
public class OneYuanTest extends JobTest {
    /**
     * Casts the view with that id to RecyclerView; an id that points at another view type fails
     * with ClassCastException.
     */
    private static RecyclerView list(android.app.Activity a, int id) {
        return (RecyclerView) a.findViewById(id);
    }

    /** 从启动页进旧版首页（再点一下已选中的首页），点它的一元夺宝广告，进一元夺宝首页 */
    private static OneYuanActivity oneYuan() throws Exception {
        return oneYuanScreen().get();
    }

    /** 同上，连同一元夺宝首页的 controller（好退出这一页） */
    private static ActivityController<OneYuanActivity> oneYuanScreen() throws Exception {
        // A single banner with modular 3 and byId 0 is enough for the tap below to start
        // OneYuanActivity.
        standIn.answer("/api/banner/list", "{\"code\":200,\"data\":[{\"imgurl\":\"b1.png\",\"type\":1,\"modular\":3,\"byId\":0}]}");
        HomeFragment home = TrialCircleSellerJobTest.olderHome();
        // The first child of the banner view is taken as the container of its pages, and its first
        // page is the one clicked.
        ViewGroup pages = (ViewGroup) ((ViewGroup) home.getView().findViewById(R.id.banner)).getChildAt(0);
        click(laidOut(pages).getChildAt(0));
        // The screen is built from the started Intent with its controller kept, unlike next, so
        // browseHomeAndCategories can pause, stop and destroy it later.
        ActivityController<OneYuanActivity> opened = Robolectric.buildActivity(OneYuanActivity.class,
                shadowOf(home.getActivity()).getNextStartedActivity()).setup();
        // Called after setup, as after clicks elsewhere, before callers read the screen's lists.
        StandIn.idle();
        return opened;
    }

    /** 从一元夺宝首页点这个入口，返回它打开的页面 */
    private static <T extends Activity> T fromOneYuan(int entry) throws Exception {
        // Every call opens a new one yuan home through the banner, so seeWinnersAndPastRounds goes
        // through two separate home screens.
        OneYuanActivity home = oneYuan();
        click(home.findViewById(entry));
        return next(home);
    }

    /** 首页显示最新和人气商品；分类一级、二级、商品逐级打开；离开最新揭晓列表和首页时倒计时停下 */
    @Test
    public void browseHomeAndCategories() throws Exception {
        // time is the current time plus 90000 ms, about 90 seconds ahead, so the item is not drawn
        // yet and its countdown is still running when the screens are closed below.
        standIn.answer("//api/indiana/index", "{\"code\":200,\"data\":{\"one\":[{\"indianaId\":11,\"name\":\"口红\",\"img\":\"a.png\","
                + "\"time\":" + (System.currentTimeMillis() + 90000) + "}],\"two\":[{\"indianaId\":12,\"money\":\"99\",\"numberOne\":30,"
                + "\"numberTwo\":100,\"numberThere\":70,\"img\":\"b.png\"}]}}");
        standIn.answer("//api/indiana/soon", "{\"code\":200,\"data\":{\"list\":[{\"indianaId\":11,\"name\":\"口红\",\"money\":\"99\","
                + "\"time\":" + (System.currentTimeMillis() + 90000) + "}]}}");
        standIn.answer("//api/indiana/popularity", "{\"code\":200,\"data\":{\"list\":[{\"indianaId\":14,\"numberThere\":9}]}}");
        standIn.answer("//api/menu/level", "{\"code\":200,\"data\":[{\"menuId\":5,\"menuName\":\"美妆\"}]}");
        standIn.answer("//api/menu/son", "{\"code\":200,\"data\":[{\"menuId\":51,\"menuName\":\"口红\"}]}");
        standIn.answer("//api/indiana/bymenu", "{\"code\":200,\"data\":{\"list\":[{\"indianaId\":13,\"name\":\"豆沙色口红\","
                + "\"money\":\"199\",\"numberOne\":3,\"numberTwo\":199,\"numberThere\":196}]}}");
        ActivityController<OneYuanActivity> screen = oneYuanScreen();
        OneYuanActivity home = screen.get();

        assertEquals("口红", text(row(list(home, R.id.one_yuan_latest_product_rv), 0), R.id.one_yuan_latest_product_name));
        // The popular row shows numberThere, 70 here, and 9 in the popularity list below.
        assertEquals("70", text(row(list(home, R.id.one_yuan_people_tui_rv), 0), R.id.one_yuan_people_tui_there));
        // The one yuan home asks banner/list with menuId 3, the last banner request made before
        // this check.
        assertEquals("3", standIn.last("/api/banner/list").query.get("menuId"));

        click(home.findViewById(R.id.one_yuan_all_people_tui_ll));
        OneYuanListPeolpleTuiActivity popular = next(home);
        assertEquals("9", text(row(list(popular, R.id.list_people_tui_rv), 0), R.id.one_yuan_people_tui_there));

        click(home.findViewById(R.id.one_yuan_classification));
        ClassificationFirstActivity first = next(home);
        assertEquals("美妆", text(row(list(first, R.id.activity_classification_first_rv), 0), R.id.help_center_name));
        // Row 0 of the first level sends its menuId 5 to menu/son, and row 0 of the second level
        // sends 51 to indiana/bymenu.
        tap(list(first, R.id.activity_classification_first_rv), 0, 0);
        ClassificationSecondActivity second = next(first);
        assertEquals("5", standIn.last("//api/menu/son").query.get("menuId"));
        tap(list(second, R.id.activity_classification_second_rv), 0, 0);
        ClassificationDetailActivity detail = next(second);
        assertEquals("51", standIn.last("//api/indiana/bymenu").query.get("menuId"));
        assertEquals("豆沙色口红", text(row(list(detail, R.id.classification_detail_rv), 0), R.id.classification_detail_name));

        // 看最新揭晓列表，再离开它和一元夺宝首页（口红还没到开奖时间）：两页上它那一行的倒计时都停下
        click(home.findViewById(R.id.one_yuan_latest_all_product_ll));
        // Built with its controller, like the home screen, so this list can be destroyed too.
        ActivityController<OneYuanListLatestProductActivity> soon = Robolectric.buildActivity(OneYuanListLatestProductActivity.class,
                shadowOf(home).getNextStartedActivity()).setup();
        StandIn.idle();
        // Both time views are kept before the screens are destroyed so that their text can still
        // be read afterwards.
        TextView soonTime = row(list(soon.get(), R.id.list_latest_product_rv), 0).findViewById(R.id.list_latest_product_time);
        TextView time = row(list(home, R.id.one_yuan_latest_product_rv), 0).findViewById(R.id.one_yuan_latest_product_time);
        soon.pause().stop().destroy();
        screen.pause().stop().destroy();
        // The texts are read once after destroy and again after the main looper runs 2 seconds;
        // equal text shows no countdown tick updated either row after its screen was gone.
        String soonLeft = soonTime.getText().toString();
        String left = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(soonLeft, soonTime.getText().toString());
        assertEquals(left, time.getText().toString());
    }

    /** 商品详情显示参与情况和往期幸运者；选两份购买，订单交给支付宝，未支付 */
    @Test
    public void openAnItemAndBuyTickets() throws Exception {
        // The token tk1 set here is expected later as the token form field of the payment request.
        logIn("tk1");
        standIn.answer("//api/indiana/details", "{\"code\":200,\"data\":{\"name\":\"面膜\",\"img\":\"m.png\",\"money\":\"99\",\"numberOne\":30,"
                + "\"numberTwo\":100,\"numberThere\":70,\"count\":4,\"last\":[{\"nickname\":\"小美\",\"address\":\"上海\","
                + "\"timeOne\":\"2017-05-01\",\"timeTwo\":\"2017-04-30\",\"indianaCode\":\"10000023\",\"headUrl\":\"h.png\"}]}}");
        standIn.answer("//api/indiana/getIndianaUser", "{\"code\":200,\"data\":{\"list\":[{\"name\":\"阿花\",\"count\":3}]}}");
        standIn.answer("//api/indiana/indianaAliPay", "{\"code\":200,\"message\":\"ok\",\"data\":\"signed-order\"}");
        // The index reply has an empty one list and a single two item with id 12, so tapping
        // popular row 0 opens the detail of 12.
        standIn.answer("//api/indiana/index", "{\"code\":200,\"data\":{\"one\":[],\"two\":[{\"indianaId\":12,\"money\":\"99\"}]}}");
        OneYuanActivity home = oneYuan();
        tap(list(home, R.id.one_yuan_people_tui_rv), 0, 0);
        OneYuanPeopleDetailActivity detail = next(home);

        assertEquals("12", standIn.last("//api/indiana/details").query.get("indianaId"));
        assertEquals("价值：99", text(detail, R.id.people_detail_money));
        // The show count line takes count 4 from the details reply.
        assertEquals("商品晒单(4)", text(detail, R.id.people_detail_show));
        // The past winner row takes indianaCode from the last list of the details reply.
        assertEquals("幸运夺宝码：10000023", text(row(list(detail, R.id.people_detail_rv), 0), R.id.people_detail_indianaCode));

        click(detail.findViewById(R.id.people_detail_all_record));
        OneYuanAllRecordActivity records = next(detail);
        assertEquals("参与次数：3", text(row(list(records, R.id.feng_rv), 0), R.id.count));
        assertEquals("12", standIn.last("//api/indiana/getIndianaUser").query.get("indianaId"));

        click(detail.findViewById(R.id.people_detail_buy));
        PopupWindow buy = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // One click on one_yuan_jia before buying makes the number sent 2.
        click(buy.getContentView().findViewById(R.id.one_yuan_jia));
        click(buy.getContentView().findViewById(R.id.one_yuan_buy));
        StandIn.Seen sent = standIn.last("//api/indiana/indianaAliPay");
        assertEquals("2", sent.form.get("number"));
        assertEquals("12", sent.form.get("indianaId"));
        assertEquals("tk1", sent.form.get("token"));
        // The 取消支付 toast comes later than the request, so until keeps checking for it before the
        // assertion.
        until(() -> "取消支付".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
    }

    /** 中奖者列表；往期记录点开一期，显示本期幸运者和参与者 */
    @Test
    public void seeWinnersAndPastRounds() throws Exception {
        standIn.answer("//api/indiana/winning", "{\"code\":200,\"data\":{\"list\":[{\"userName\":\"阿花\",\"count\":3,"
                + "\"dbcode\":\"10000007\",\"time\":\"2017-05-02\"}]}}");
        standIn.answer("//api/indiana/indianahistory", "{\"code\":200,\"data\":{\"list\":[{\"indianaId\":8,\"name\":\"香水\",\"count\":120}]}}");
        standIn.answer("//api/indiana/getIndianaUserList", "{\"code\":200,\"data\":{\"top\":[{\"name\":\"阿花\",\"count\":3,"
                + "\"indCode\":\"10000007\",\"time\":\"t1\",\"endTime\":\"t2\"}],\"list\":[{\"name\":\"小美\",\"count\":2,\"time\":\"t3\"}]}}");
        // The winner row shows dbcode from the winning reply.
        OneYuanWinnerActivity winners = fromOneYuan(R.id.one_yuan_win_people);
        assertEquals("10000007", text(row(list(winners, R.id.winner_rv), 0), R.id.winner_dbcode));

        OneYuanSnatchRecordActivity rounds = fromOneYuan(R.id.one_yuan_snatch_record);
        assertEquals("香水", text(row(list(rounds, R.id.snatch_record_rv), 0), R.id.one_yuan_snatch_record_name));
        tap(list(rounds, R.id.snatch_record_rv), 0, 0);
        // Tapping the round with indianaId 8 asks getIndianaUserList for that id.
        OneYuanSnatchRecordDetailActivity round = next(rounds);
        assertEquals("8", standIn.last("//api/indiana/getIndianaUserList").query.get("indianaId"));
        assertEquals("本期幸运者 阿花", text(round, R.id.top_name));
        // The participant line uses count 2 from the list part of the reply, not count 3 from top.
        assertEquals("本期共参与2次", text(row(list(round, R.id.feng_rv), 0), R.id.count));
    }

    /** 晒单列表点赞；点开晒单看详情和评论，发一条评论 */
    @Test
    public void browseShowOrdersLikeAndComment() throws Exception {
        logIn("tk2");
        standIn.answer("//api/sunorder/list", "{\"code\":200,\"data\":{\"list\":[{\"sunId\":31,\"userName\":\"阿花\",\"content\":\"很好用\","
                + "\"dzcount\":5,\"plcount\":1}]}}");
        standIn.answer("//api/sunorder/liked", "{\"code\":200,\"message\":\"点赞成功\"}");
        standIn.answer("//api/sunorder/get", "{\"code\":200,\"data\":{\"infor\":[{\"name\":\"阿花\",\"number\":\"第8期\","
                + "\"productName\":\"香水\",\"infor\":\"很好用\",\"dz\":6,\"imgs\":[\"s1.png\"],\"head\":[\"h1.png\"]}]}}");
        standIn.answer("//api/sunorder/pllist", "{\"code\":200,\"data\":{\"list\":[{\"name\":\"小美\",\"infor\":\"羡慕\"}]}}");
        standIn.answer("//api/sunorder/comment", "{\"code\":200,\"message\":\"评论成功\"}");
        OneYuanShowActivity shows = fromOneYuan(R.id.one_yuan_show_order);
        RecyclerView rows = list(shows, R.id.one_yuan_show_rv);
        assertEquals("很好用", text(row(rows, 0), R.id.one_yuan_show_content));

        // Tapping the like view of row 0 sends liked with that row's sunId 31 and token tk2; after
        // 点赞成功 the row shows 6 where dzcount was 5.
        tap(rows, 0, R.id.one_yuan_show_dz);
        assertEquals("31", standIn.last("//api/sunorder/liked").query.get("sunId"));
        assertEquals("tk2", standIn.last("//api/sunorder/liked").query.get("token"));
        assertEquals("6", text(row(rows, 0), R.id.one_yuan_show_dz));

        tap(rows, 0, 0);
        OneYuanShowDetailActivity detail = next(shows);
        // The detail shows dz 6 from sunorder/get, not the list's count.
        assertEquals("6人赞过", text(detail, R.id.show_detail_dz));
        assertEquals("羡慕", text(row(list(detail, R.id.show_detail_comment_rv), 0), R.id.topics_detail_comment_content));
        ((EditText) detail.findViewById(R.id.topics_detail_editText)).setText("我也想要");
        // The comment goes out with the typed text and the sunId 31 of the opened show order;
        // after 评论成功 the input is empty again.
        click(detail.findViewById(R.id.topics_detail_button));
        StandIn.Seen sent = standIn.last("//api/sunorder/comment");
        assertEquals("我也想要", sent.form.get("content"));
        assertEquals("31", sent.form.get("sunId"));
        assertEquals("", text(detail, R.id.topics_detail_editText));
    }

    /** 没登录时点赞去登录，不发请求；服务器拒绝时显示它的话 */
    @Test
    public void likeNeedsLoginAndRefusalShowsTheMessage() throws Exception {
        standIn.answer("//api/sunorder/list", "{\"code\":200,\"data\":{\"list\":[{\"sunId\":32,\"dzcount\":1}]}}");
        OneYuanShowActivity shows = fromOneYuan(R.id.one_yuan_show_order);
        // The number of recorded requests before the tap is kept so that an equal count afterwards
        // shows the like sent nothing.
        int before = standIn.apiRequests().size();
        tap(list(shows, R.id.one_yuan_show_rv), 0, R.id.one_yuan_show_dz);
        assertEquals(LoginActivity.class.getName(), shadowOf(shows).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, standIn.apiRequests().size());

        // The latest list answers code 500, and its message appears as the toast when that screen
        // opens.
        standIn.answer("//api/indiana/soon", "{\"code\":500,\"message\":\"活动未开始\"}");
        fromOneYuan(R.id.one_yuan_latest_all_product_ll);
        assertEquals("活动未开始", ShadowToast.getTextOfLatestToast());
    }
}
