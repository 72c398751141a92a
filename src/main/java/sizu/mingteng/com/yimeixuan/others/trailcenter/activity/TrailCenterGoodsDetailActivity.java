/*
 * Shows one trial product, fetched by the product id passed in the Intent, and lets the user apply
 * for it, visit its shop or share it. init reads the extras, hides the apply button when the isXin
 * flag is set, then requests the detail. A reply with code 200 fills the image, name, shop, tag,
 * price and HTML description views, and stores the name, image URL, price and shop id that the
 * click handlers use later. Applying opens the order screen when isLogin() is true and the login
 * screen otherwise, and sharing needs a cached user code.
 */
package sizu.mingteng.com.yimeixuan.others.trailcenter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.zzhoujay.richtext.RichText;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.pcenter.activity.LoginActivity;
import sizu.mingteng.com.yimeixuan.main.BaseActivity;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.bean.trailcenter.TrailCenterGoodsDetail;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.model.network.TrailCenter;
import sizu.mingteng.com.yimeixuan.others.wandian.activity.WandianShopHomeActivity;
import sizu.mingteng.com.yimeixuan.tools.StatusBarUtil;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class TrailCenterGoodsDetailActivity extends BaseActivity {
    @BindView(R.id.iv_image_goods_detail)
    SimpleDraweeView ivImageGoodsDetail;
    @BindView(R.id.tv_goods_name_detail_trail_center)
    TextView tvGoodsNameDetailTrailCenter;
    @BindView(R.id.tv_shop_name_detail_trail_center)
    TextView tvShopNameDetailTrailCenter;
    @BindView(R.id.tv_goods_tag_detail_trail_center)
    TextView tvGoodsTagDetailTrailCenter;
    @BindView(R.id.tv_goods_money_detail_trail_center)
    TextView tvGoodsMoneyDetailTrailCenter;
    @BindView(R.id.tool_bar_goods_detail_trail_center)
    Toolbar toolBarGoodsDetailTrailCenter;
    @BindView(R.id.iv_shop_head_detail_trail_center)
    SimpleDraweeView ivShopHeadDetailTrailCenter;
    @BindView(R.id.refresh_layout_goods_detail_trail_center)
    ScrollView scoll_view;
    @BindView(R.id.web_text)
    TextView textView;
    @BindView(R.id.btn_apply_goods_detail_trail_center)
    Button btnApplyGoodsDetailTrailCenter;

    private Action mAction;
    /**
     * Product id from the TRAIL_GOODS_DETAIL extra, 0 when absent; it drives the detail request,
     * the order screen and the share link.
     */
    private int mPid;
    /**
     * Shop id from the detail response, 0 until that response arrives.
     */
    private int mShopMid;
    private String mGoodsName;
    private String mGoodsImg;
    private String mGoodsMoney;
    /**
     * True when the isXin extra is set; the apply button is then hidden.
     */
    private boolean isXin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trail_center_goods_detail);
        // Binding happens before init because init changes the apply button's visibility.
        ButterKnife.bind(this);
        StatusBarUtil.StatusBarLightMode(this, StatusBarUtil.StatusBarLightMode(this));
        StatusBarUtil.MIUISetStatusBarLightMode(getWindow(), true);
        init();
    }

    private void init() {
        //获取前一个Activity的Intent
        Intent intent = getIntent();
        mPid = intent.getIntExtra("TRAIL_GOODS_DETAIL", 0);
        isXin = intent.getBooleanExtra("isXin", false);
        if (isXin){
            btnApplyGoodsDetailTrailCenter.setVisibility(View.GONE);
        }else {
            btnApplyGoodsDetailTrailCenter.setVisibility(View.VISIBLE);
        }
        mAction = new Action(this);
        
        initView();
        initData();
    }

    private void initView() {
        setToolbar();
    }

    private void initData() {
        requestGoodsDetailData();
    }

    private void setToolbar() {
        toolBarGoodsDetailTrailCenter.setTitle("");
        setSupportActionBar(toolBarGoodsDetailTrailCenter);
        toolBarGoodsDetailTrailCenter.setNavigationIcon(R.mipmap.black_back);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Kept so onDestroy can clear the rendered HTML description.
     */
    private RichText richText;
    private void requestGoodsDetailData() {
        TrailCenter.requestGoodsDetailData(this, new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                TrailCenterGoodsDetail goodsDetail = new Gson().fromJson(s, TrailCenterGoodsDetail.class);
                int code = goodsDetail.getCode();
                Log.e("onSuccess: ",s );
                // Any other code leaves every view and stored field unchanged, and no message is
                // shown.
                if (code == 200) {
                    TrailCenterGoodsDetail.Data data = goodsDetail.getData();
                    // Image paths in the response are prefixed with the shared image base URL;
                    // this full URL is also passed to the share action.
                    mGoodsImg = HttpUrl.getImag_Url() + data.getImg();
                    mGoodsName = data.getName();
                    String goodsTag = data.getTag();
                    // Example: a money value of 99 is stored and shown as ￥99, and this same text
                    // is passed to the share action.
                    mGoodsMoney = "￥" + data.getMoney();
                    String shopHead = HttpUrl.getImag_Url() + data.getShopImg();
                    String shopName = data.getShopName();
                    String detail=data.getHtmlContent();
                    mShopMid = data.getShop_mId();

                    ivImageGoodsDetail.setImageURI(mGoodsImg);
                    ivShopHeadDetailTrailCenter.setImageURI(shopHead);
                    tvGoodsNameDetailTrailCenter.setText(mGoodsName);
                    tvShopNameDetailTrailCenter.setText(shopName);
                    tvGoodsTagDetailTrailCenter.setText(goodsTag);
                    tvGoodsMoneyDetailTrailCenter.setText(mGoodsMoney);

                    // RichText parses the HTML description and renders it into the TextView; the
                    // returned instance is kept for cleanup.
                    assert textView != null;
                    richText = RichText.fromHtml(detail)
                                    .into(textView);
                }
            }
        }, mPid);
    }

    @OnClick(R.id.btn_apply_goods_detail_trail_center)
    public void onClick(View view) {
        // A logged-in user goes to the order screen with the product id and token; anyone else is
        // sent to the login screen instead.
        if (isLogin()) {
            Intent intent = new Intent(this, TrailCenterOrderActivity.class);
            intent.putExtra("TRAIL_GOODS", mPid);
            intent.putExtra("USER_TOKEN", mToken);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    /**
     * The shop avatar, the shop name and the enter-shop view all open the shop home page for
     * mShopMid, which is still 0 before the detail loads.
     */
    @OnClick({R.id.iv_shop_head_detail_trail_center, R.id.tv_shop_name_detail_trail_center, R.id.enter_shop_detail_trail_center})
    public void onShopClick(View view) {
        Intent intent = new Intent(this, WandianShopHomeActivity.class);
        intent.putExtra("mId",mShopMid);
        startActivity(intent);
    }

    /**
     * This overload with no parameters handles the share button; the one taking a View handles the
     * apply button.
     */
    @OnClick(R.id.iv_share)
    public void onClick() {
        String code = CachePreferences.getUserInfo().getCode();
        // A null cached user code is treated as not logged in, so no share is offered.
        if (code == null) {
            Toast.makeText(this, "请先登陆！", Toast.LENGTH_SHORT).show();
        } else {
            // The share link carries the user's code and the product id as query parameters; name,
            // price and image are still null if the detail reply has not arrived yet.
            mAction.setData(mGoodsName, mGoodsMoney, mGoodsImg, "http://www.trial-share.example//api/probation/ck2?code=" + code + "&pId=" + mPid);
            mAction.open();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a screen closed before a successful detail reply, when richText
        // was never built.
        if (richText != null) {
            richText.clear();
            richText = null;
        }
    }
}
