/*
 * Shows the details of one shop. onCreate reads the shop id and the start coordinates, sends one
 * GET request, and the success callback fills the banner, text fields, rating, comment and like
 * lists and both tag rows. Fields pass data between steps: the response stores the shop's city,
 * address, coordinates, phone numbers and share texts. The single click handler later reads these
 * to build navigation URIs and the share link, and the phone popup reads the numbers. The phone
 * popup dims the window until it is dismissed.
 */
package sizu.mingteng.com.yimeixuan.main.nearby.activity;

import android.Manifest;
import android.app.ActionBar;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hedgehog.ratingbar.RatingBar;
import com.hhl.library.FlowTagLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.youth.banner.Banner;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import sizu.mingteng.com.yimeixuan.R;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity.ShopClaimActivity;
import sizu.mingteng.com.yimeixuan.haoruanjian.underline.activity.ULineReceiveActivity;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.DetailsTagAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.FwxmAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.ShopCommentAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.ShopKeyTagAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.adapter.ShopLikeAdapter;
import sizu.mingteng.com.yimeixuan.main.nearby.bean.NearbyShopDetailsBean;
import sizu.mingteng.com.yimeixuan.main.nearby.tool.AMapUtil;
import sizu.mingteng.com.yimeixuan.model.bean.mine.CachePreferences;
import sizu.mingteng.com.yimeixuan.model.network.HttpUrl;
import sizu.mingteng.com.yimeixuan.others.wandian.tools.NoScrollListView;
import sizu.mingteng.com.yimeixuan.tools.BannerImageLoader;
import sizu.mingteng.com.yimeixuan.tools.FengSweetDialog;
import sizu.mingteng.com.yimeixuan.tools.GlideUtils;
import sizu.mingteng.com.yimeixuan.tools.NoScrollGridView;
import sizu.mingteng.com.yimeixuan.tools.ToastUtils;
import sizu.mingteng.com.yimeixuan.tools.share.Action;

public class ShopDetailsActivity extends AppCompatActivity {
    @BindView(R.id.shop_details_banner)
    Banner shopBanner;
    @BindView(R.id.txt_shop_name)
    TextView txtShopName;
    @BindView(R.id.nearby_shop_level)
    RatingBar nearbyShopLevel;
    @BindView(R.id.txt_shop_meter)
    TextView txtShopMeter;
    @BindView(R.id.txt_shop_details_address)
    TextView txtShopDetailsAddress;
    @BindView(R.id.shop_comment_listview)
    NoScrollListView mListView;
    @BindView(R.id.tag_flow_layout)
    FlowTagLayout tagFlowLayout;
    /**
     * Fed once from the response's tag list through clearAndAddAll, so each refresh replaces the
     * tags rather than appending to them.
     */
    private DetailsTagAdapter<NearbyShopDetailsBean.DataBean.TagsBean> TagAdapter;
    private ShopKeyTagAdapter<String> KeyAdapter;

    /**
     * Full image URLs built by prefixing each banner path from the response with the image host.
     * It is only appended to, and GetShopDetails runs once per onCreate, so it starts empty for
     * each load.
     */
    private List<String> mBannerImages = new ArrayList<>();

    private ShopCommentAdapter mShopCommentAdapter;
    private ShopLikeAdapter mShopLikeAdapter;
    @BindView(R.id.like_shop_listview)
    NoScrollListView likeShopListview;
    @BindView(R.id.txt_top_shop_name)
    TextView txtTopShopName;
    @BindView(R.id.txt_shop_jieshao)
    TextView txtShopJieshao;

    private PopupWindow window;
    private Context context;
    /**
     * Read from the launching intent in onCreate, with 0 when the extra is absent. It is sent with
     * the request and passed on as "shopId" or "coordinateShopId" to every screen opened from
     * here.
     */
    private int coordinateShopId;
    private String telphoneNum;
    /**
     * Starts as an empty string, so the call popup hides the second number button until a response
     * has set a non-empty value.
     */
    private String telphoneNum2="";

    /**
     * Share title, text and image path, taken from the response's sharing block. They stay null
     * until the request succeeds.
     */
    private String outLookUrl;
    private String outLookContent;
    private String outLookName;
    @BindView(R.id.gridview_fwxm)
    NoScrollGridView gridviewFwxm;
    private FwxmAdapter adapter;
    @BindView(R.id.ll_upload_comment)
    LinearLayout llUploadComment;
    @BindView(R.id.rl_receive)
    RelativeLayout rlReceive;
    @BindView(R.id.iv_uline)
    ImageView iv_goShop;
    @BindView(R.id.btn_claim)
    Button btnClaim;
    @BindView(R.id.shop_key_flow_layout)
    FlowTagLayout shopKeyFlowLayout;
    @BindView(R.id.txt_duihuan)
    TextView txtDuihuan;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_details);
        ButterKnife.bind(this);
        // Both cached coordinates must be non-empty before parsing. Otherwise dlat and dlon keep
        // their 0.0 initial values, an error dialog is shown, and the request still goes out with
        // zeros.
        if(!TextUtils.isEmpty(CachePreferences.getUserInfo().getLat())&&!TextUtils.isEmpty(CachePreferences.getUserInfo().getLng())){
           // The intent's "lat"/"lng" extras win. The cached user position is only the default
           // when the extras are missing.
           dlat=getIntent().getDoubleExtra("lat",Double.parseDouble(CachePreferences.getUserInfo().getLat()));
            dlon=getIntent().getDoubleExtra("lng",Double.parseDouble(CachePreferences.getUserInfo().getLng()));
        }else {
            FengSweetDialog.showError(this,"定位失败，请您确保访问位置权限打开的情况下，再点击左上角的当前位置，重新定位！");
        }
        // slat/slon are always the user's cached position and act as the route origin. dlat/dlon
        // start as the intent position and are replaced by the shop's own coordinates on success.
        if (!TextUtils.isEmpty(CachePreferences.getUserInfo().getLat()) && !TextUtils.isEmpty(CachePreferences.getUserInfo().getLng())){
            slat=Double.parseDouble(CachePreferences.getUserInfo().getLat());
            slon=Double.parseDouble(CachePreferences.getUserInfo().getLng());
        }

        context = this;
        coordinateShopId = getIntent().getIntExtra("coordinateShopId", 0);
        // The request is only queued here. The callback uses the adapters that initview creates
        // next, so it depends on the response arriving after onCreate has returned.
        GetShopDetails();
        initview();
    }

    private void initview() {
        // Making the embedded lists non-focusable keeps them from taking focus when their data
        // arrives.
        mListView.setFocusable(false);
        likeShopListview.setFocusable(false);
        adapter = new FwxmAdapter(context, R.layout.item_fwxm);
        gridviewFwxm.setAdapter(adapter);
        mShopCommentAdapter = new ShopCommentAdapter(context, R.layout.item_shop_comment);
        mShopLikeAdapter = new ShopLikeAdapter(context, R.layout.item_listview_like_goods_list);
        mListView.setAdapter(mShopCommentAdapter);
        likeShopListview.setAdapter(mShopLikeAdapter);
        TagAdapter = new DetailsTagAdapter<>(ShopDetailsActivity.this);
        tagFlowLayout.setAdapter(TagAdapter);
        KeyAdapter = new ShopKeyTagAdapter<>(ShopDetailsActivity.this);
        shopKeyFlowLayout.setAdapter(KeyAdapter);
    }


    /**
     * Sends the token, the shop id, the destination pair (latitude/longitude) and the origin pair
     * (lat/lng), always for page 1. Tagging with this activity groups the request under the
     * activity instance.
     */
    private void GetShopDetails() {
        OkGo.get("https://www.api-host.example//api/coordinateRecord/getShop")
                .tag(this)
                .params("token", CachePreferences.getUserInfo().getToken())
                .params("coordinateShopId", coordinateShopId)
                .params("latitude",dlat)
                .params("longitude",dlon)
                .params("lat",slat)
                .params("lng",slon)
                .params("page", 1)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        NearbyShopDetailsBean bean = new Gson().fromJson(s, NearbyShopDetailsBean.class);
                        // Only code 200 updates anything. Any other code leaves the screen in its
                        // initial state, with no message to the user.
                        if (bean.getCode() == 200) {
                            city=bean.getData().getShop().getCity();
                            dname=bean.getData().getShop().getDetailedAddress();
                            // The shop's coordinates replace the intent values, so navigation
                            // targets the shop's stored position.
                            dlat=bean.getData().getShop().getLatitude();
                            dlon=bean.getData().getShop().getLongitude();
                            for (String d : bean.getData().getShop().getBanners()) {
                                mBannerImages.add(HttpUrl.getImag_Url() + d);
                            }
                            // An isReceiveCommodity value of 0 hides both receive entry points,
                            // the row and the image. Any other value shows both and loads the
                            // image from getReceiveImg.
                            if (bean.getData().getShop().getIsReceiveCommodity() == 0) {
                                rlReceive.setVisibility(View.GONE);
                                iv_goShop.setVisibility(View.GONE);
                            } else {
                                rlReceive.setVisibility(View.VISIBLE);
                                iv_goShop.setVisibility(View.VISIBLE);
                                GlideUtils.loadImageViewDiskCache(iv_goShop.getContext(), HttpUrl.getImag_Url() + bean.getData().getReceiveImg(), iv_goShop);
                            }
                            // Show the claim button only when the response's isUpdateUser flag is
                            // true.
                            if (bean.getData().isUpdateUser()==true){
                                btnClaim.setVisibility(View.VISIBLE);
                            }else{btnClaim.setVisibility(View.GONE);}
                            outLookUrl = bean.getData().getSharing().getImg();
                            outLookName = bean.getData().getSharing().getName();
                            outLookContent = bean.getData().getSharing().getContent();

                            // The banner starts only after all URLs are collected, so it never
                            // starts with a partial list.
                            setBanner(mBannerImages);
                            setShopInfo(bean.getData());
                            mShopCommentAdapter.setList(bean.getData().getCoordinateComment());
                            mShopLikeAdapter.setList(bean.getData().getShops().getList());
                            TagAdapter.clearAndAddAll(bean.getData().getTags());
                            KeyAdapter.clearAndAddAll(bean.getData().getMss().getShopTagMenu());
                        }
                    }
                });
    }

    /**
     * Copies the phone numbers into fields for the call popup, then writes the name to both the
     * body and the top bar and fills the sales count, stars, distance, address and introduction.
     */
    private void setShopInfo(NearbyShopDetailsBean.DataBean bean) {
        telphoneNum = bean.getShop().getTelephone();
        telphoneNum2 = bean.getShop().getTelephone2();
        txtShopName.setText(bean.getShop().getName());
        txtTopShopName.setText(bean.getShop().getName());
        txtDuihuan.setText("已售"+bean.getShop().getSalesReceive());
        nearbyShopLevel.setStarCount(5);
        nearbyShopLevel.halfStar(false);
        // The cast drops the fraction and half stars are off, so a level of 4.7 shows 4 of 5
        // stars.
        nearbyShopLevel.setStar((int) bean.getShop().getStarLevel());
        DecimalFormat df = new DecimalFormat("0.0");
        // Distances over 1000 are shown in km with one decimal and over 100000 as ">100km";
        // anything else is whole metres. Examples: 2500 gives "2.5km", 150000 gives ">100km", and
        // 850.7 is truncated to "850m". Exactly 1000 still shows "1000m".
        if (bean.getMeter() > 1000) {
            if (bean.getMeter() > 100000.0) {
                txtShopMeter.setText(">100km");
            } else {
                txtShopMeter.setText(df.format(bean.getMeter() / 1000.0) + "km");
            }
        } else {
            txtShopMeter.setText((int) bean.getMeter() + "m");
        }
        txtShopDetailsAddress.setText(bean.getShop().getDetailedAddress());
        txtShopJieshao.setText(bean.getShop().getShopIntroduce());
    }

    /**
     * Autoplay moves to the next image every 2500 ms. start must come after the loader and images
     * are set.
     */
    private void setBanner(final List<String> images) {
        //设置图片加载器
        shopBanner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        shopBanner.setImages(images);
        //设置自动轮播
        shopBanner.isAutoPlay(true);
        //设置轮播时间
        shopBanner.setDelayTime(2500);
        shopBanner.start();
    }
    /**
     * Route endpoints and region for the navigation intents. sname is a fixed label for the user's
     * position, and the others are filled by onCreate and the response.
     */
    private String sname = "我的位置";
    private String dname = "";
    private String city="";
    private double slat = 0.0;
    private double slon = 0.0;
    private double dlat = 0.0;
    private double dlon = 0.0;
    /**
     * One handler for every clickable element. Most cases start another screen with the shop id.
     * The rest share, call, navigate, or close the screen.
     */
    @OnClick({R.id.rl_telphone_img, R.id.rl_daohang_dizhi, R.id.rl_receive,R.id.iv_uline, R.id.btn_jiucuo, R.id.rl_shop_all_comment, R.id.ll_upload_comment, R.id.info_share, R.id.btn_claim, R.id.rl_store_up, R.id.info_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_share:
                String code=CachePreferences.getUserInfo().getCode();
                // A null user code means no login. A toast is shown, and the share link is not
                // built, because the code is part of it.
                if (code==null){ToastUtils.showMessage(context,"请先登陆");break;}
                Action action=new Action(ShopDetailsActivity.this);
                // The image path is prefixed with the image host. The link carries the user code
                // and shop id as query parameters.
                action.setData(outLookName, outLookContent,HttpUrl.getImag_Url()+outLookUrl,"http://www.api-host.example//api/coordinateRecord/sharing?code="+code+"&coordinateShopId="+coordinateShopId);
                action.open();
                break;
            case R.id.rl_telphone_img:
                showPopupWindowspcs();
                break;
            case R.id.rl_daohang_dizhi:
                Intent intent = new Intent();
                // Two route URIs are built from the same fields. The first targets the direction
                // scheme using names and the city as region. The second uses the route scheme with
                // both coordinate pairs and names.
                intent.setData(Uri.parse("baidumap://map/direction?"+"origin="+sname+"&"+"destination="+dname+"&"+"mode=driving&region="+city));
                Intent intent11 = new Intent();
                intent11.setData(Uri.parse("androidamap://route?sourceApplication=softname" +
                        "&slat=" +slat
                        + "&slon=" + slon
                        + "&sname=" + sname
                        + "&dlat=" + dlat
                        + "&dlon=" + dlon
                        + "&dname=" + dname
                        + "&dev=0&m=0&t=1&showType=1"));
                // The route-scheme app is tried first and the direction-scheme app second. With
                // neither package installed, only an error dialog is shown.
                if (AMapUtil.isInstallByRead("com.autonavi.minimap")) {
                    startActivity(intent11);
                } else if (AMapUtil.isInstallByRead("com.baidu.BaiduMap")) {
                    startActivity(intent);
                } else {
                    FengSweetDialog.showError(this, "您没有安装高德地图或者百度地图客户端！");
                }
                break;
            case R.id.rl_receive:
                Intent uintent=new Intent(ShopDetailsActivity.this, ULineReceiveActivity.class);
                uintent.putExtra("shopId",coordinateShopId);
                startActivity(uintent);
                break;
            // Same target and extra as the receive row, so the image and the row act as two entry
            // points to one screen.
            case R.id.iv_uline:
                Intent uintent1=new Intent(ShopDetailsActivity.this, ULineReceiveActivity.class);
                uintent1.putExtra("shopId",coordinateShopId);
                startActivity(uintent1);
                break;
            case R.id.btn_jiucuo:
                Intent intent3 = new Intent(ShopDetailsActivity.this, StoreUploadActivity.class);
                intent3.putExtra("shopId", coordinateShopId);
                startActivity(intent3);
                break;
            case R.id.btn_claim:
                Intent intentcla=new Intent(ShopDetailsActivity.this, ShopClaimActivity.class);
                intentcla.putExtra("shopId",coordinateShopId);
                startActivity(intentcla);
                break;
            case R.id.rl_shop_all_comment:
                Intent intent4 = new Intent(context, AllCommentsActivity.class);
                intent4.putExtra("coordinateShopId", coordinateShopId);
                startActivity(intent4);
                break;
            case R.id.ll_upload_comment:
                Intent intent2 = new Intent(context, UploadCommentActivity.class);
                intent2.putExtra("coordinateShopId", coordinateShopId);
                startActivity(intent2);
                break;
            case R.id.rl_store_up:
                startActivity(new Intent(context, CombinationActivity.class));
                break;
            case R.id.info_back:
                finish();
                break;
        }
    }


    //Popwindow方法。
    public void showPopupWindowspcs() {
        //显示popwindow
        initPopupWindowspcs();//初始化popwindow的view及子view的点击事件
        // The window is rebuilt on every tap and anchored to the bottom of the screen. The window
        // is then dimmed to half alpha, and the dismiss listener restores it.
        window.showAtLocation((View) findViewById(R.id.txt_top_shop_name), Gravity.BOTTOM, 0, 0);
        backgroundAlpha(0.5f);
    }

    /**
     * 设置添加屏幕的背景透明度
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    private void initPopupWindowspcs() {
        View popupView = LayoutInflater.from(this).inflate(R.layout.window_telephone, null);
        // The last argument makes the popup focusable, so it takes key and touch input while
        // shown.
        window = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, true);
        window.setAnimationStyle(R.style.mypopwindow_anim_style);
        Button phone1 = popupView.findViewById(R.id.btn_telephone);
        Button phone2 = popupView.findViewById(R.id.btn_telephone2);
        Button disniss = popupView.findViewById(R.id.btn_cancel);
        // An empty second number hides its button. Otherwise the button shows that number after a
        // label.
        if(TextUtils.isEmpty(telphoneNum2)){
            phone2.setVisibility(View.GONE);
        }else {
            phone2.setText("电话：    "+telphoneNum2);
        }
        phone1.setText("电话：    "+ telphoneNum);
        phone1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + telphoneNum);
                intent3.setData(data);
                // ACTION_CALL needs the CALL_PHONE permission. Without it the tap returns silently
                // and no call or prompt follows.
                if (ActivityCompat.checkSelfPermission(ShopDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent3);
            }
        });
        phone2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent3 = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + telphoneNum2);
                intent3.setData(data);
                if (ActivityCompat.checkSelfPermission(ShopDetailsActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent3);
            }
        });
        disniss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });
        popupView.setFocusable(true);//获取焦点
        // Touches outside the popup dismiss it. The fully transparent background gives the window
        // a background without changing how it looks.
        window.setOutsideTouchable(true);
        window.setBackgroundDrawable(new ColorDrawable(0x00ff0000));
        // Every way of closing the popup, by the cancel button or an outside touch, restores the
        // window alpha to 1.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });
    }
}
