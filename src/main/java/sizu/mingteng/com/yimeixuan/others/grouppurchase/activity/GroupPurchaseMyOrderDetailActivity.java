/*
 * Shows one group-purchase order. init reads the user token and the order id from the intent, sets
 * up the toolbar, then sends the detail request with both. The JSON reply is parsed with Gson, and
 * only a code of 200 fills the product image, title, group size, price, buyer avatar, name, phone,
 * address, order time and order code. Any other code leaves the layout unchanged, and network
 * failures are handed to OkGoExceptionCheck.
 */
package sizu.mingteng.com.yimeixuan.others.grouppurchase.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.grouppurchase.GroupPurchaseMyOrderDetail;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.GroupPurchase;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.tools.OkGoExceptionCheck;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.YasuoImage;

/**
 * 联合购买我的订单详情界面
 */
public class GroupPurchaseMyOrderDetailActivity extends BaseActivity {

  @BindView(R.id.toolbar_group_purchase)
  Toolbar toolbarGroupPurchase;
  @BindView(R.id.iv_goods)
  SimpleDraweeView ivGoods;
  @BindView(R.id.tv_goods_title)
  TextView tvGoodsTitle;
  @BindView(R.id.tv_group_num)
  TextView tvGroupNum;
  @BindView(R.id.tv_price)
  TextView tvPrice;
  @BindView(R.id.iv_user_head)
  SimpleDraweeView ivUserHead;
  @BindView(R.id.tv_user_name)
  TextView tvUserName;
  @BindView(R.id.tv_phone)
  TextView tvPhone;
  @BindView(R.id.tv_address)
  TextView tvAddress;
  @BindView(R.id.tv_order_time)
  TextView tvOrderTime;
  @BindView(R.id.tv_order_code)
  TextView tvOrderCode;

  /**
   * Order id from the "OID" extra, or 0 if it is missing; it is passed to the request together
   * with the token.
   */
  private int mOid;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_group_purchase_my_order_detail);
    ButterKnife.bind(this);
    //android样式：状态栏浅色模式
    StatusBarUtil.StatusBarLightMode(this,StatusBarUtil.StatusBarLightMode(this));
    //miui样式：状态栏深色字体
    StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);

    init();
  }

  private void init() {
    // mToken is a field inherited from BaseActivity. Both it and mOid must be set before
    // requestMyOrderDetail, which passes them as request arguments.
    mToken = CachePreferences.getUserInfo().getToken();
    mOid = getIntent().getIntExtra("OID", 0);
    setToolbar();
    requestMyOrderDetail();
  }

  /**
   * 请求我的订单详情
   */
  private void requestMyOrderDetail() {
    GroupPurchase.requestMyOrderDetail(this, new StringCallback() {
      @Override
      public void onSuccess(String s, Call call, Response response) {
        // A new Gson is built for each reply, and the whole body maps onto
        // GroupPurchaseMyOrderDetail, whose code field decides whether anything is shown.
        GroupPurchaseMyOrderDetail myOrderDetail = new Gson().fromJson(s, GroupPurchaseMyOrderDetail.class);
        int code = myOrderDetail.getCode();
        if (200 == code) {
          GroupPurchaseMyOrderDetail.Data data = myOrderDetail.getData();

          // The image fields are appended to the image base URL from HttpUrl.getImag_Url() before
          // being parsed into a Uri.
          Uri goodsImg = Uri.parse(HttpUrl.getImag_Url() + data.getImg());
          Uri userHead = Uri.parse(HttpUrl.getImag_Url() + data.getUserImg());
          String title = data.getTitle();
          // Labels are built by string concatenation: for example, a group size of 5 gives "5人成团"
          // and a price of 39.9 gives "￥39.9".
          String num = data.getNumber() + "人成团";
          String price = "￥" + data.getPrice();
          String name = data.getName();
          String orderCode = "订单编码：" + data.getCode();
          String time = "订单时间：" + data.getCreateTime();
          String phone = data.getPhone();
          String address = "收货地址：" + data.getAddress();

          YasuoImage.load(goodsImg, ivGoods, 80, 80);
          YasuoImage.load(userHead, ivUserHead, 40, 40);
          tvGoodsTitle.setText(title);
          tvUserName.setText(name);
          tvPhone.setText(phone);
          tvGroupNum.setText(num);
          tvPrice.setText(price);
          tvOrderCode.setText(orderCode);
          tvOrderTime.setText(time);
          tvAddress.setText(address);
        }
      }

      @Override
      public void onError(Call call, Response response, Exception e) {
        // Only the exception is handed on, so the views keep their layout defaults.
        OkGoExceptionCheck.checkExceptionShowToast(GroupPurchaseMyOrderDetailActivity.this, e);
      }
    }, mToken, mOid);
  }

  //设置顶部bar
  private void setToolbar(){
    toolbarGroupPurchase.setTitle("");
    setSupportActionBar(toolbarGroupPurchase);
    toolbarGroupPurchase.setNavigationIcon(R.mipmap.black_back);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId()==android.R.id.home) {
      finish();
    }
    return super.onOptionsItemSelected(item);
  }
}
