/*
 * Binds views from an inflated home-screen layout to fields of a HomeFragment and routes their
 * clicks to the fragment's handler methods. The constructor runs once per inflated view tree: it
 * looks up each view by resource id, stores typed references on the fragment, and attaches click
 * listeners. For every view that gets a listener, it also keeps the plain View in a private field.
 * unbind() later uses those fields to null the fragment's references, detach every listener and
 * drop the fragment, so one instance is built, used, then unbound exactly once.
 */
package sizu.mingteng.com.yimeixuan.main.home.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.tools.RefreshLayout;

/**
 * Implements Unbinder so the fragment can release its views through a single unbind() call. The
 * type parameter lets a HomeFragment subclass reuse this binding and still have its own fields
 * written through target.
 */
public class HomeFragment_ViewBinding<T extends HomeFragment> implements Unbinder {
  /**
   * The fragment being bound. It stays non-null from construction until unbind(), and unbind()
   * uses a null value here to detect a second call.
   */
  protected T target;

  /**
   * Each of the 36 private View fields below holds a view that received a click listener in the
   * constructor. They exist so unbind() can reach those views to detach their listeners, even
   * where the fragment has no field for the view.
   */
  private View ivBigOneSearchGoodsHomeView;

  private View ivSmallOneSearchGoodsHome01View;

  private View ivSmallOneSearchGoodsHome02View;

  private View ivSmallOneSearchGoodsHome03View;

  private View ivSmallOneSearchGoodsHome04View;

  private View ivBigTwoSearchGoodsHomeView;

  private View ivSmallTwoSearchGoodsHome01View;

  private View ivSmallTwoSearchGoodsHome02View;

  private View ivSmallTwoSearchGoodsHome03View;

  private View ivSmallTwoSearchGoodsHome04View;

  private View ivBigThreeSearchGoodsHome01View;

  private View ivBigThreeSearchGoodsHome02View;

  private View ivSmallThreeSearchGoodsHome01View;

  private View ivSmallThreeSearchGoodsHome02View;

  private View ivSmallThreeSearchGoodsHome03View;

  private View ivSmallThreeSearchGoodsHome04View;

  /**
   * From here down to llSearchView, most views are looked up only to attach a listener and are not
   * stored on the fragment. Their only reference is kept here.
   */
  private View ivSignView;

  private View ivFriendsGroupView;

  private View ivGodLampView;

  private View ivGroupPurchaseView;

  private View ivTrialCenterView;

  private View ivOneYuanBuyView;

  private View ivSellerView;

  private View rlTouTiaoView;

  private View layoutGoDreamView;

  private View layoutGoGroupPurchaseView;

  private View layoutGoSearchGoodsView;

  private View layoutGoHotTopicView;

  private View layoutOneYuanBuyView;

  private View layoutOneYuanBuy01View;

  private View layoutOneYuanBuy02View;

  private View layoutOneYuanBuy03View;

  private View layoutOneYuanBuy04View;

  private View rlZhuceMeidaoView;

  /**
   * Holds the same view that is also assigned to target.tvNotReadSystemMsgNum. It is kept
   * separately so its listener can be cleared after the fragment field has been nulled.
   */
  private View tvNotReadSystemMsgNumView;

  private View llSearchView;

  /**
   * Must run on the main thread because it sets listeners on live views. source is the root that
   * every id is resolved against, and each lookup is required. If one id is missing or has the
   * wrong type, the constructor throws partway through, and fields assigned before that point stay
   * set on target.
   */
  @UiThread
  public HomeFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused scratch reference: each listener-bearing view is held here between its lookup, its
    // cast, its storage in a private field and setOnClickListener.
    View view;
    // findRequiredViewAsType finds the view under source and casts it to the given class in one
    // step, failing with an exception that quotes the description string if the view is absent or
    // of another type. The field location is filled from the id tv_address.
    target.location = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'location'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvHomHotTopic = Utils.findRequiredViewAsType(source, R.id.rv_hot_topic_home, "field 'rvHomHotTopic'", RecyclerView.class);
    target.rvHomeDream = Utils.findRequiredViewAsType(source, R.id.rv_dream_home, "field 'rvHomeDream'", RecyclerView.class);
    target.rvHomeGroupPurchase = Utils.findRequiredViewAsType(source, R.id.rv_group_purchase_home, "field 'rvHomeGroupPurchase'", RecyclerView.class);
    // Views that need both a typed fragment field and a listener are found untyped first, then
    // cast separately on the next line. The same View object can then go into the private field
    // and receive the listener. The description string names both handlers so a lookup failure
    // points at every binding that depends on this id.
    view = Utils.findRequiredView(source, R.id.iv_big_one_search_goods_home, "field 'ivBigOneSearchGoodsHome', method 'onOneClick', and method 'onTwoClick'");
    target.ivBigOneSearchGoodsHome = Utils.castView(view, R.id.iv_big_one_search_goods_home, "field 'ivBigOneSearchGoodsHome'", ImageView.class);
    // Stored so unbind() can detach the listener below; without it the listener, which captures
    // target, would keep the fragment reachable from this view.
    ivBigOneSearchGoodsHomeView = view;
    // ButterKnife's DebouncingOnClickListener calls doClick only when it is enabled. It disables
    // itself on a click and is re-enabled by a message posted to the main thread. Its enabled flag
    // is shared by every instance, so a second tap on any bound view before that message runs is
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Views in this first group of five run two handlers in this order for every tap. For
        // example, a tap on iv_small_one_search_goods_home_02 calls onOneClick(view) and then
        // onTwoClick(view) with the same view. Any state onOneClick sets is therefore visible to
        // onTwoClick.
        target.onOneClick(p0);
        target.onTwoClick(p0);
      }
    });
    // Same pattern as the big image above, for the first of four small images. Each one is cast to
    // ImageView, stored, and wired to call both onOneClick and onTwoClick.
    view = Utils.findRequiredView(source, R.id.iv_small_one_search_goods_home_01, "field 'ivSmallOneSearchGoodsHome01', method 'onOneClick', and method 'onTwoClick'");
    target.ivSmallOneSearchGoodsHome01 = Utils.castView(view, R.id.iv_small_one_search_goods_home_01, "field 'ivSmallOneSearchGoodsHome01'", ImageView.class);
    ivSmallOneSearchGoodsHome01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneClick(p0);
        target.onTwoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_one_search_goods_home_02, "field 'ivSmallOneSearchGoodsHome02', method 'onOneClick', and method 'onTwoClick'");
    target.ivSmallOneSearchGoodsHome02 = Utils.castView(view, R.id.iv_small_one_search_goods_home_02, "field 'ivSmallOneSearchGoodsHome02'", ImageView.class);
    ivSmallOneSearchGoodsHome02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneClick(p0);
        target.onTwoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_one_search_goods_home_03, "field 'ivSmallOneSearchGoodsHome03', method 'onOneClick', and method 'onTwoClick'");
    target.ivSmallOneSearchGoodsHome03 = Utils.castView(view, R.id.iv_small_one_search_goods_home_03, "field 'ivSmallOneSearchGoodsHome03'", ImageView.class);
    ivSmallOneSearchGoodsHome03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneClick(p0);
        target.onTwoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_one_search_goods_home_04, "field 'ivSmallOneSearchGoodsHome04', method 'onOneClick', and method 'onTwoClick'");
    target.ivSmallOneSearchGoodsHome04 = Utils.castView(view, R.id.iv_small_one_search_goods_home_04, "field 'ivSmallOneSearchGoodsHome04'", ImageView.class);
    ivSmallOneSearchGoodsHome04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneClick(p0);
        target.onTwoClick(p0);
      }
    });
    // The second group of five views calls only onTwoClick. Together with the first group,
    // onTwoClick receives taps from ten views, so it cannot assume the view comes from this group
    // alone.
    view = Utils.findRequiredView(source, R.id.iv_big_two_search_goods_home, "field 'ivBigTwoSearchGoodsHome' and method 'onTwoClick'");
    target.ivBigTwoSearchGoodsHome = Utils.castView(view, R.id.iv_big_two_search_goods_home, "field 'ivBigTwoSearchGoodsHome'", ImageView.class);
    ivBigTwoSearchGoodsHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwoClick(p0);
      }
    });
    // First of the four small images in the second group. Like the big one above, it is cast to
    // ImageView and wired to onTwoClick only.
    view = Utils.findRequiredView(source, R.id.iv_small_two_search_goods_home_01, "field 'ivSmallTwoSearchGoodsHome01' and method 'onTwoClick'");
    target.ivSmallTwoSearchGoodsHome01 = Utils.castView(view, R.id.iv_small_two_search_goods_home_01, "field 'ivSmallTwoSearchGoodsHome01'", ImageView.class);
    ivSmallTwoSearchGoodsHome01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_two_search_goods_home_02, "field 'ivSmallTwoSearchGoodsHome02' and method 'onTwoClick'");
    target.ivSmallTwoSearchGoodsHome02 = Utils.castView(view, R.id.iv_small_two_search_goods_home_02, "field 'ivSmallTwoSearchGoodsHome02'", ImageView.class);
    ivSmallTwoSearchGoodsHome02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_two_search_goods_home_03, "field 'ivSmallTwoSearchGoodsHome03' and method 'onTwoClick'");
    target.ivSmallTwoSearchGoodsHome03 = Utils.castView(view, R.id.iv_small_two_search_goods_home_03, "field 'ivSmallTwoSearchGoodsHome03'", ImageView.class);
    ivSmallTwoSearchGoodsHome03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwoClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_two_search_goods_home_04, "field 'ivSmallTwoSearchGoodsHome04' and method 'onTwoClick'");
    target.ivSmallTwoSearchGoodsHome04 = Utils.castView(view, R.id.iv_small_two_search_goods_home_04, "field 'ivSmallTwoSearchGoodsHome04'", ImageView.class);
    ivSmallTwoSearchGoodsHome04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTwoClick(p0);
      }
    });
    // The third group has six views: two big images and four small ones. All of them call
    // onThreeClick, which gets the tapped view and has to tell them apart by id.
    view = Utils.findRequiredView(source, R.id.iv_big_three_search_goods_home_01, "field 'ivBigThreeSearchGoodsHome01' and method 'onThreeClick'");
    target.ivBigThreeSearchGoodsHome01 = Utils.castView(view, R.id.iv_big_three_search_goods_home_01, "field 'ivBigThreeSearchGoodsHome01'", ImageView.class);
    ivBigThreeSearchGoodsHome01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_big_three_search_goods_home_02, "field 'ivBigThreeSearchGoodsHome02' and method 'onThreeClick'");
    target.ivBigThreeSearchGoodsHome02 = Utils.castView(view, R.id.iv_big_three_search_goods_home_02, "field 'ivBigThreeSearchGoodsHome02'", ImageView.class);
    ivBigThreeSearchGoodsHome02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeClick(p0);
      }
    });
    // First small image of the third group, bound like the two big ones: stored on the fragment as
    // an ImageView and routed to onThreeClick.
    view = Utils.findRequiredView(source, R.id.iv_small_three_search_goods_home_01, "field 'ivSmallThreeSearchGoodsHome01' and method 'onThreeClick'");
    target.ivSmallThreeSearchGoodsHome01 = Utils.castView(view, R.id.iv_small_three_search_goods_home_01, "field 'ivSmallThreeSearchGoodsHome01'", ImageView.class);
    ivSmallThreeSearchGoodsHome01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_three_search_goods_home_02, "field 'ivSmallThreeSearchGoodsHome02' and method 'onThreeClick'");
    target.ivSmallThreeSearchGoodsHome02 = Utils.castView(view, R.id.iv_small_three_search_goods_home_02, "field 'ivSmallThreeSearchGoodsHome02'", ImageView.class);
    ivSmallThreeSearchGoodsHome02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_three_search_goods_home_03, "field 'ivSmallThreeSearchGoodsHome03' and method 'onThreeClick'");
    target.ivSmallThreeSearchGoodsHome03 = Utils.castView(view, R.id.iv_small_three_search_goods_home_03, "field 'ivSmallThreeSearchGoodsHome03'", ImageView.class);
    ivSmallThreeSearchGoodsHome03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_small_three_search_goods_home_04, "field 'ivSmallThreeSearchGoodsHome04' and method 'onThreeClick'");
    target.ivSmallThreeSearchGoodsHome04 = Utils.castView(view, R.id.iv_small_three_search_goods_home_04, "field 'ivSmallThreeSearchGoodsHome04'", ImageView.class);
    ivSmallThreeSearchGoodsHome04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onThreeClick(p0);
      }
    });
    // These 25 lookups, through txtHomeInputTag, only assign typed fields on the fragment and
    // attach no listener. They get no private View field and are released in unbind() just by
    // nulling the fragment field.
    target.tvNewNumOneYuanBuyHome = Utils.findRequiredViewAsType(source, R.id.tv_new_num_one_yuan_buy_home, "field 'tvNewNumOneYuanBuyHome'", TextView.class);
    target.ivGoodsOneYuanBuy = Utils.findRequiredViewAsType(source, R.id.iv_goods_one_yuan_buy, "field 'ivGoodsOneYuanBuy'", ImageView.class);
    target.tvGoodsNameOneYuanBuy = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_one_yuan_buy, "field 'tvGoodsNameOneYuanBuy'", TextView.class);
    target.tvTimeCountDownOneYuanBuy = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down_one_yuan_buy, "field 'tvTimeCountDownOneYuanBuy'", TextView.class);
    // The four numbered item slots, 01 to 04, each bind an image, a name text and a countdown text
    // in the same order. The fragment can therefore fill slot n from the three fields that carry
    // that number.
    target.ivGoods01OneYuanBuyHome = Utils.findRequiredViewAsType(source, R.id.iv_goods_01_one_yuan_buy_home, "field 'ivGoods01OneYuanBuyHome'", ImageView.class);
    target.tvGoodsName01OneYuanBuyHome = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_01_one_yuan_buy_home, "field 'tvGoodsName01OneYuanBuyHome'", TextView.class);
    target.tvTimeCountDown01OneYuanBuy = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down_01_one_yuan_buy, "field 'tvTimeCountDown01OneYuanBuy'", TextView.class);
    target.ivGoods02OneYuanBuyHome = Utils.findRequiredViewAsType(source, R.id.iv_goods_02_one_yuan_buy_home, "field 'ivGoods02OneYuanBuyHome'", ImageView.class);
    target.tvGoodsName02OneYuanBuyHome = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_02_one_yuan_buy_home, "field 'tvGoodsName02OneYuanBuyHome'", TextView.class);
    target.tvTimeCountDown02OneYuanBuy = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down_02_one_yuan_buy, "field 'tvTimeCountDown02OneYuanBuy'", TextView.class);
    target.ivGoods03OneYuanBuyHome = Utils.findRequiredViewAsType(source, R.id.iv_goods_03_one_yuan_buy_home, "field 'ivGoods03OneYuanBuyHome'", ImageView.class);
    target.tvGoodsName03OneYuanBuyHome = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_03_one_yuan_buy_home, "field 'tvGoodsName03OneYuanBuyHome'", TextView.class);
    target.tvTimeCountDown03OneYuanBuy = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down_03_one_yuan_buy, "field 'tvTimeCountDown03OneYuanBuy'", TextView.class);
    target.ivGoods04OneYuanBuyHome = Utils.findRequiredViewAsType(source, R.id.iv_goods_04_one_yuan_buy_home, "field 'ivGoods04OneYuanBuyHome'", ImageView.class);
    target.tvGoodsName04OneYuanBuyHome = Utils.findRequiredViewAsType(source, R.id.tv_goods_name_04_one_yuan_buy_home, "field 'tvGoodsName04OneYuanBuyHome'", TextView.class);
    target.tvTimeCountDown04OneYuanBuy = Utils.findRequiredViewAsType(source, R.id.tv_time_count_down_04_one_yuan_buy, "field 'tvTimeCountDown04OneYuanBuy'", TextView.class);
    target.layoutLeftTwinHome = Utils.findRequiredViewAsType(source, R.id.layout_left_twin_home, "field 'layoutLeftTwinHome'", LinearLayout.class);
    target.layoutRightTwinHome = Utils.findRequiredViewAsType(source, R.id.layout_right_twin_home, "field 'layoutRightTwinHome'", LinearLayout.class);
    // Both side images are bound as CircleImageView, so the layout must declare that class at
    // these ids or the cast check throws.
    target.ivLeftTwinHome = Utils.findRequiredViewAsType(source, R.id.iv_left_twin_home, "field 'ivLeftTwinHome'", CircleImageView.class);
    target.ivRightTwinHome = Utils.findRequiredViewAsType(source, R.id.iv_right_twin_home, "field 'ivRightTwinHome'", CircleImageView.class);
    // Bound as a TextView here and looked up again by the same id further down to attach a click
    // listener. Both references point to the same view.
    target.tvNotReadSystemMsgNum = Utils.findRequiredViewAsType(source, R.id.tv_not_read_system_msg_num, "field 'tvNotReadSystemMsgNum'", TextView.class);
    target.mMonopolySubTitle = Utils.findRequiredViewAsType(source, R.id.monopoly_sub_title, "field 'mMonopolySubTitle'", TextView.class);
    target.swipeSy = Utils.findRequiredViewAsType(source, R.id.swipe_sy, "field 'swipeSy'", RefreshLayout.class);
    target.btnZhuceMeidao = Utils.findRequiredViewAsType(source, R.id.btn_zhuce_meidao, "field 'btnZhuceMeidao'", TextView.class);
    target.txtHomeInputTag = Utils.findRequiredViewAsType(source, R.id.txt_home_input_tag, "field 'txtHomeInputTag'", TextView.class);
    // This view gets no fragment field. The description mentions only the method, and the View is
    // kept only in ivSignView for unbind().
    view = Utils.findRequiredView(source, R.id.iv_sign, "method 'onClick'");
    ivSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All eight views, iv_sign through iv_seller and rl_tou_tiao, route to onClick(View), which has
    // to branch on the view id.
    view = Utils.findRequiredView(source, R.id.iv_friends_group, "method 'onClick'");
    ivFriendsGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_god_lamp, "method 'onClick'");
    ivGodLampView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_group_purchase, "method 'onClick'");
    ivGroupPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_trial_center, "method 'onClick'");
    ivTrialCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_one_yuan_buy, "method 'onClick'");
    ivOneYuanBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_seller, "method 'onClick'");
    ivSellerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_tou_tiao, "method 'onClick'");
    rlTouTiaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four layout containers share onHomeOthersClick(View). Like onClick, it receives the
    // tapped layout and must distinguish the four ids itself.
    view = Utils.findRequiredView(source, R.id.layout_go_dream, "method 'onHomeOthersClick'");
    layoutGoDreamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeOthersClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_go_group_purchase, "method 'onHomeOthersClick'");
    layoutGoGroupPurchaseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeOthersClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_go_search_goods, "method 'onHomeOthersClick'");
    layoutGoSearchGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeOthersClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_go_hot_topic, "method 'onHomeOthersClick'");
    layoutGoHotTopicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHomeOthersClick(p0);
      }
    });
    // Five one-yuan layouts, the main one and 01 to 04, plus rl_zhuce_meidao below, all call
    // onOneYuanBuyClick(View). That handler therefore sees six distinct ids.
    view = Utils.findRequiredView(source, R.id.layout_one_yuan_buy, "method 'onOneYuanBuyClick'");
    layoutOneYuanBuyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneYuanBuyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_one_yuan_buy_01, "method 'onOneYuanBuyClick'");
    layoutOneYuanBuy01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneYuanBuyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_one_yuan_buy_02, "method 'onOneYuanBuyClick'");
    layoutOneYuanBuy02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneYuanBuyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_one_yuan_buy_03, "method 'onOneYuanBuyClick'");
    layoutOneYuanBuy03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneYuanBuyClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_one_yuan_buy_04, "method 'onOneYuanBuyClick'");
    layoutOneYuanBuy04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneYuanBuyClick(p0);
      }
    });
    // rl_zhuce_meidao is routed to the same handler as the one-yuan layouts. Changing
    // onOneYuanBuyClick affects taps on this view as well.
    view = Utils.findRequiredView(source, R.id.rl_zhuce_meidao, "method 'onOneYuanBuyClick'");
    rlZhuceMeidaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOneYuanBuyClick(p0);
      }
    });
    // Second lookup of tv_not_read_system_msg_num. The field was already assigned at its first
    // lookup; this pass adds only the listener and keeps the view in its own private field.
    view = Utils.findRequiredView(source, R.id.tv_not_read_system_msg_num, "method 'onClick'");
    tvNotReadSystemMsgNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls the no-argument onClick() overload, not onClick(View). The tapped view p0 is
        // discarded, so this handler cannot tell which view fired it; renaming or removing that
        // overload breaks this call even if onClick(View) remains.
        target.onClick();
      }
    });
    // ll_search is wired like the message counter: the listener calls a no-argument handler,
    // onViewClicked(), and drops the view.
    view = Utils.findRequiredView(source, R.id.ll_search, "method 'onViewClicked'");
    llSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local so the null check and all field clears below use one value, before
    // this.target itself is cleared at the end.
    T target = this.target;
    // A second call finds target already null and throws here, so unbind() must be called exactly
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulls all 46 fragment fields assigned in the constructor, in the same order, so the fragment
    // keeps no references to views of a destroyed layout. Code in the fragment that reads these
    // fields after unbind() sees null.
    target.location = null;
    target.banner = null;
    target.rvHomHotTopic = null;
    target.rvHomeDream = null;
    target.rvHomeGroupPurchase = null;
    target.ivBigOneSearchGoodsHome = null;
    target.ivSmallOneSearchGoodsHome01 = null;
    target.ivSmallOneSearchGoodsHome02 = null;
    target.ivSmallOneSearchGoodsHome03 = null;
    target.ivSmallOneSearchGoodsHome04 = null;
    target.ivBigTwoSearchGoodsHome = null;
    target.ivSmallTwoSearchGoodsHome01 = null;
    target.ivSmallTwoSearchGoodsHome02 = null;
    target.ivSmallTwoSearchGoodsHome03 = null;
    target.ivSmallTwoSearchGoodsHome04 = null;
    target.ivBigThreeSearchGoodsHome01 = null;
    target.ivBigThreeSearchGoodsHome02 = null;
    target.ivSmallThreeSearchGoodsHome01 = null;
    target.ivSmallThreeSearchGoodsHome02 = null;
    target.ivSmallThreeSearchGoodsHome03 = null;
    target.ivSmallThreeSearchGoodsHome04 = null;
    target.tvNewNumOneYuanBuyHome = null;
    target.ivGoodsOneYuanBuy = null;
    target.tvGoodsNameOneYuanBuy = null;
    target.tvTimeCountDownOneYuanBuy = null;
    target.ivGoods01OneYuanBuyHome = null;
    target.tvGoodsName01OneYuanBuyHome = null;
    target.tvTimeCountDown01OneYuanBuy = null;
    target.ivGoods02OneYuanBuyHome = null;
    target.tvGoodsName02OneYuanBuyHome = null;
    target.tvTimeCountDown02OneYuanBuy = null;
    target.ivGoods03OneYuanBuyHome = null;
    target.tvGoodsName03OneYuanBuyHome = null;
    target.tvTimeCountDown03OneYuanBuy = null;
    target.ivGoods04OneYuanBuyHome = null;
    target.tvGoodsName04OneYuanBuyHome = null;
    target.tvTimeCountDown04OneYuanBuy = null;
    target.layoutLeftTwinHome = null;
    target.layoutRightTwinHome = null;
    target.ivLeftTwinHome = null;
    target.ivRightTwinHome = null;
    target.tvNotReadSystemMsgNum = null;
    target.mMonopolySubTitle = null;
    target.swipeSy = null;
    target.btnZhuceMeidao = null;
    target.txtHomeInputTag = null;

    // For each of the 36 stored views, the listener is removed before the reference is dropped.
    // Each listener captures target, so clearing it cuts the path from the view tree back to the
    // fragment.
    ivBigOneSearchGoodsHomeView.setOnClickListener(null);
    ivBigOneSearchGoodsHomeView = null;
    ivSmallOneSearchGoodsHome01View.setOnClickListener(null);
    ivSmallOneSearchGoodsHome01View = null;
    ivSmallOneSearchGoodsHome02View.setOnClickListener(null);
    ivSmallOneSearchGoodsHome02View = null;
    ivSmallOneSearchGoodsHome03View.setOnClickListener(null);
    ivSmallOneSearchGoodsHome03View = null;
    ivSmallOneSearchGoodsHome04View.setOnClickListener(null);
    ivSmallOneSearchGoodsHome04View = null;
    ivBigTwoSearchGoodsHomeView.setOnClickListener(null);
    ivBigTwoSearchGoodsHomeView = null;
    ivSmallTwoSearchGoodsHome01View.setOnClickListener(null);
    ivSmallTwoSearchGoodsHome01View = null;
    ivSmallTwoSearchGoodsHome02View.setOnClickListener(null);
    ivSmallTwoSearchGoodsHome02View = null;
    ivSmallTwoSearchGoodsHome03View.setOnClickListener(null);
    ivSmallTwoSearchGoodsHome03View = null;
    ivSmallTwoSearchGoodsHome04View.setOnClickListener(null);
    ivSmallTwoSearchGoodsHome04View = null;
    ivBigThreeSearchGoodsHome01View.setOnClickListener(null);
    ivBigThreeSearchGoodsHome01View = null;
    ivBigThreeSearchGoodsHome02View.setOnClickListener(null);
    ivBigThreeSearchGoodsHome02View = null;
    ivSmallThreeSearchGoodsHome01View.setOnClickListener(null);
    ivSmallThreeSearchGoodsHome01View = null;
    ivSmallThreeSearchGoodsHome02View.setOnClickListener(null);
    ivSmallThreeSearchGoodsHome02View = null;
    ivSmallThreeSearchGoodsHome03View.setOnClickListener(null);
    ivSmallThreeSearchGoodsHome03View = null;
    ivSmallThreeSearchGoodsHome04View.setOnClickListener(null);
    ivSmallThreeSearchGoodsHome04View = null;
    ivSignView.setOnClickListener(null);
    ivSignView = null;
    ivFriendsGroupView.setOnClickListener(null);
    ivFriendsGroupView = null;
    ivGodLampView.setOnClickListener(null);
    ivGodLampView = null;
    ivGroupPurchaseView.setOnClickListener(null);
    ivGroupPurchaseView = null;
    ivTrialCenterView.setOnClickListener(null);
    ivTrialCenterView = null;
    ivOneYuanBuyView.setOnClickListener(null);
    ivOneYuanBuyView = null;
    ivSellerView.setOnClickListener(null);
    ivSellerView = null;
    rlTouTiaoView.setOnClickListener(null);
    rlTouTiaoView = null;
    layoutGoDreamView.setOnClickListener(null);
    layoutGoDreamView = null;
    layoutGoGroupPurchaseView.setOnClickListener(null);
    layoutGoGroupPurchaseView = null;
    layoutGoSearchGoodsView.setOnClickListener(null);
    layoutGoSearchGoodsView = null;
    layoutGoHotTopicView.setOnClickListener(null);
    layoutGoHotTopicView = null;
    layoutOneYuanBuyView.setOnClickListener(null);
    layoutOneYuanBuyView = null;
    layoutOneYuanBuy01View.setOnClickListener(null);
    layoutOneYuanBuy01View = null;
    layoutOneYuanBuy02View.setOnClickListener(null);
    layoutOneYuanBuy02View = null;
    layoutOneYuanBuy03View.setOnClickListener(null);
    layoutOneYuanBuy03View = null;
    layoutOneYuanBuy04View.setOnClickListener(null);
    layoutOneYuanBuy04View = null;
    rlZhuceMeidaoView.setOnClickListener(null);
    rlZhuceMeidaoView = null;
    // The message counter's listener is cleared through this private field because
    // target.tvNotReadSystemMsgNum was already nulled above.
    tvNotReadSystemMsgNumView.setOnClickListener(null);
    tvNotReadSystemMsgNumView = null;
    llSearchView.setOnClickListener(null);
    llSearchView = null;

    // Done last so the guard at the top only trips once everything above has run.
    this.target = null;
  }
}
