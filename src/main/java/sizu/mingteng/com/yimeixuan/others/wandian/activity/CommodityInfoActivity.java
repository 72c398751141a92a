/*
 * Shows one commodity's detail screen: two fragments stacked in a drag layout, and a bottom bar
 * for add to cart, pay, favourite and chat. onCreate reads a commodity id and a source type from
 * the intent and builds the views. It then fetches the commodity and, for a nonzero id, the chat
 * account tied to it. The fetched data reaches the fragments only as an EventBus post. The
 * favourite state lives in the selected flag of the collect image, and both the fetch and the
 * toggle update it. The cart and pay buttons only post a message for subscribers to act on.
 */
package sizu.mingteng.com.yimeixuan.others.wandian.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.netease.nim.uikit.NimUIKit;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.main.shoppingcart.activity.ShopCartActivity;
import sizu.mingteng.com.yimeixuan.model.bean.HxUserBean;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.SimpleResultBean;
import sizu.mingteng.com.yimeixuan.model.bean.wandian.WandianCommodityInfoBean;
import sizu.mingteng.com.yimeixuan.model.network.Wandian;
import sizu.mingteng.com.yimeixuan.others.wandian.fragment.VerticalFragment1;
import sizu.mingteng.com.yimeixuan.others.wandian.fragment.VerticalFragment3;
import sizu.mingteng.com.yimeixuan.others.wandian.message.BackPressed;
import sizu.mingteng.com.yimeixuan.others.wandian.message.CollectSuccess;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianAddToCartMessage;
import sizu.mingteng.com.yimeixuan.others.wandian.message.WandianCommodityInfo;
import sizu.mingteng.com.yimeixuan.others.wandian.tools.ArgbAnimator;
import sizu.mingteng.com.yimeixuan.others.wandian.view.DragLayout;
import sizu.mingteng.com.yimeixuan.tools.ActivityUtils;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;

public class CommodityInfoActivity extends AppCompatActivity implements View.OnClickListener {

  private VerticalFragment1 fragment1;
  private VerticalFragment3 fragment3;
  /**
   * Containers that initView fills with fragment1 and fragment3.
   */
  @BindView(R.id.first) FrameLayout first;
  @BindView(R.id.second) FrameLayout second;
  /**
   * A value of 0 means the intent carried no id, and then getHxId is not called from onCreate.
   */
  private int commodityId;
  private ArgbAnimator argb;
  @BindView(R.id.wandian_pay) Button pay;
  @BindView(R.id.chopLayout) LinearLayout chopLayout;
  @BindView(R.id.draglayout) DragLayout draglayout;
  @BindView(R.id.wandian_add_cart) Button addCart;
  @BindView(R.id.wandian_collect) ImageView collect;
  @BindView(R.id.wandian_chat) ImageView chat;
  private ActivityUtils activityUtils;
  /**
   * Set only by a successful getHxId response, and chat stays unavailable while it is null.
   */
  private String Accid;
  private String nickname;
  @BindView(R.id.wandian_commodity_info_toolbar) Toolbar toolbar;
  @BindView(R.id.iv_gwc) ImageView ivGwc;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    //修改这里改变沉浸式状态栏的字体颜色   將狀態列文字改成深色，亮色模式dark = true，暗色模式dark = false
    setContentView(R.layout.wandian_activity_commodity_info);
    ButterKnife.bind(this);
    StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));

    StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
    //判断是否小于6.0
    if (Build.VERSION.SDK_INT >= 23){


      // On API 23 and above the layout extends under the status bar, and the status bar icons are
      // drawn dark.
      getWindow().getDecorView().setSystemUiVisibility(
          View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    // A missing "fromType" gives 1, and only type 2 switches the bottom bar to the exchange
    // layout.
    commodityId = getIntent().getIntExtra("commodityId", 0);
    int type = getIntent().getIntExtra("fromType", 1);
    ButterKnife.bind(this);
    initView(type);
    if (commodityId != 0) {
      getHxId();
    }
    getDataFromNet();
  }

  /**
   * Asks the server for the chat account behind this commodity, sending the user's token and the
   * commodity id, and only when both are present. A response with code 200 stores the account and
   * nickname, and any other code leaves them as they were. The request is tagged with this
   * activity.
   */
  private void getHxId() {

    String token = CachePreferences.getUserInfo().getToken();


    if (token != null && commodityId != 0) {
      StringCallback callback = new StringCallback() {
        @Override public void onSuccess(String s, Call call, Response response) {
          Log.e("onSuccess: ", s);
          HxUserBean hxUserBean = new Gson().fromJson(s, HxUserBean.class);
          if (hxUserBean.getCode() == 200) {
            Accid = hxUserBean.getData().getAccid();
            nickname = hxUserBean.getData().getNickname();
          }
        }
      };
      OkGo.get("https://www.shop-api.example//api/ringLetter/toShopId").tag(this)
          .params("token", token)
          .params("cId", commodityId)
          .execute(callback);
    }
  }

  public void initView(int type) {

    // Type 2 hides the favourite icon and gives chat and pay equal weight-1 widths, and the pay
    // button is relabelled to a redeem action.
    if (type == 2) {
      collect.setVisibility(View.GONE);
      LinearLayout.LayoutParams params =
          new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f);
      chat.setLayoutParams(params);
      pay.setLayoutParams(params);
      pay.setText("立即兑换");
    }
    argb = new ArgbAnimator(getResources().getColor(R.color.touming),
        getResources().getColor(R.color.white));
    activityUtils = new ActivityUtils(this);
    fragment1 = VerticalFragment1.getInstance(type);
    fragment3 = new VerticalFragment3();
    getSupportFragmentManager().beginTransaction()
        .add(R.id.first, fragment1)
        .add(R.id.second, fragment3)
        .commit();
    // fragment3 builds its content only when the user drags to the second page, not when it is
    // added.
    DragLayout.ShowNextPageNotifier notifier = new DragLayout.ShowNextPageNotifier() {
      @Override public void onDragNext() {
        fragment3.initView();
      }
    };
    draglayout.setNextPageListener(notifier);

    addCart.setOnClickListener(this);
    collect.setOnClickListener(this);
    pay.setOnClickListener(this);
    chat.setOnClickListener(this);
  }

  /**
   * Loads the commodity with the user's token and broadcasts it as a WandianCommodityInfo event,
   * so the fragments never call the server for it themselves. On code 200 the collect icon's
   * selected flag is also set from the server's collection flag. Errors go no further than the
   * default callback handling.
   */
  public void getDataFromNet() {
    com.lzy.okgo.callback.StringCallback callback = new com.lzy.okgo.callback.StringCallback() {
      @Override public void onSuccess(String s, Call call, Response response) {
        Log.e("WandianCommodityInfo: ", s);
        WandianCommodityInfoBean bean = new Gson().fromJson(s, WandianCommodityInfoBean.class);
        if (bean.getCode() == 200) {
          EventBus.getDefault().post(new WandianCommodityInfo(bean));
          if (bean.getData().isIsCollection()) {
            collect.setSelected(true);
          } else {
            collect.setSelected(false);
          }
        }
      }

      @Override public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
      }
    };
    Log.e("OkGo", "请求前" + commodityId);
    Wandian.commodityGet_android(this, CachePreferences.getUserInfo().getToken(), commodityId, callback);
  }

  /**
   * Toggles the favourite on the server. The server's message is toasted whatever the code. On 200
   * the icon flips, and CollectSuccess carries -1 when it was selected (removed) or 1 when it was
   * not (added), which lets listeners adjust a count.
   */
  public void collect() {
    StringCallback callback = new StringCallback() {
      @Override public void onSuccess(String s, Call call, Response response) {
        SimpleResultBean bean = new Gson().fromJson(s, SimpleResultBean.class);
        Log.e("WandianCommodity: ", s);
        activityUtils.showToast(bean.getMessage());
        if (bean.getCode() == 200) {
          if (collect.isSelected()) {
            collect.setSelected(false);
            EventBus.getDefault().post(new CollectSuccess(-1));
          } else {
            collect.setSelected(true);
            EventBus.getDefault().post(new CollectSuccess(1));
          }
        }
      }
    };
    Wandian.collection(this, commodityId, CachePreferences.getUserInfo().getToken(), callback);
  }

  /**
   * The event is posted before the default handling so subscribers see it before the activity
   * finishes.
   */
  @Override public void onBackPressed() {
    EventBus.getDefault().post(new BackPressed());
    super.onBackPressed();
  }




  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_share:
        fragment1.shareCommodity();
        break;
      case R.id.wandian_collect:

        // Without a token the user gets a login prompt and no request is sent.
        String token = CachePreferences.getUserInfo().getToken();
        if (token==null) {
          ToastUtils.showMessage(this,"请先登陆");
        }else {
          collect();
        }

        break;
      case R.id.wandian_chat:
        // Without a token chat opens the login screen. If the chat account has not arrived yet, it
        // requests it again and asks the user to retry. Only with an account does it open a P2P
        // session.
        String token1 = CachePreferences.getUserInfo().getToken();
        if (token1 == null){
          startActivity(new Intent(this, LoginActivity.class));
        }else if (Accid == null) {
          getHxId();
          ToastUtils.showMessage(this,"请稍后再试");
        }else {
          NimUIKit.startP2PSession(this, Accid);
        }

        break;
      case R.id.wandian_add_cart:
        EventBus.getDefault().post(new WandianAddToCartMessage());
        break;
      // Pay posts the same message as add to cart, so any difference between them is left to the
      // subscriber.
      case R.id.wandian_pay:
        EventBus.getDefault().post(new WandianAddToCartMessage());
        break;
    }
  }


  /**
   * Bound by the generated binding rather than by initView: back closes this screen and the cart
   * icon opens the shopping cart.
   */
  @OnClick({
          R.id.info_back,
          R.id.iv_gwc
  })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.info_back:
        finish();
        break;

      case R.id.iv_gwc:
        startActivity(new Intent(this, ShopCartActivity.class));
        break;
    }
  }
}
